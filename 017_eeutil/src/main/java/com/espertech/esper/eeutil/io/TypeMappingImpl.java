package com.espertech.esper.eeutil.io;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Map-backed type mapping; safe for the message listener and request threads alike.
 */
public class TypeMappingImpl implements TypeMapping
{
	private final Map<Integer, TypeMapEntry> types = new ConcurrentHashMap<Integer, TypeMapEntry>();

	public Map<Integer, TypeMapEntry> getTypes()
	{
		return types;
	}

	public void addType(int typeId, EventByteDeserializer deserializer, String targetXML)
	{
		types.put(typeId, new TypeMapEntry(deserializer, targetXML));
	}
}
