/*
 * Primitive byte written and read bare, without a null flag, so its layout differs from the boxed
 * Byte serializer's.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerBytePrimitive implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
		buf.writeByte((Byte) object);
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
		return buf.readByte();
	}

	public Class getDeserializedClass() {
		return byte.class;
	}
}
