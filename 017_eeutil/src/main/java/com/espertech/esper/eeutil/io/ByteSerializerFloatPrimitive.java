/*
 * Primitive float written and read bare, without the null flag that the boxed Float serializer
 * writes.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerFloatPrimitive implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
		buf.writeFloat((Float) object);
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
		return buf.readFloat();
	}

	public Class getDeserializedClass() {
		return float.class;
	}
}
