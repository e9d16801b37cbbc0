package com.espertech.esper.eeutil.io;

import java.util.Map;

/**
 * The deserializers of the published types, by type id.
 */
public interface TypeMapping
{
	public Map<Integer, TypeMapEntry> getTypes();

	public void addType(int typeId, EventByteDeserializer deserializer, String targetXML);
}
