/*
 * Primitive long written and read bare, with no null flag, unlike the boxed Long form.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerLongPrimitive implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
		buf.writeLong((Long) object);
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
		return buf.readLong();
	}

	public Class getDeserializedClass() {
		return long.class;
	}
}
