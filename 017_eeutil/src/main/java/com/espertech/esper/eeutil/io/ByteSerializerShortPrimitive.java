/*
 * Primitive short written and read bare, with no null flag.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerShortPrimitive implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
		buf.writeShort((Short) object);
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
		return buf.readShort();
	}

	public Class getDeserializedClass() {
		return short.class;
	}
}
