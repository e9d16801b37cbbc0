/*
 * Primitive char written and read bare with no null flag, unlike the boxed Character serializer.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerCharPrimitive implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
		buf.writeChar((Character) object);
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
		return buf.readChar();
	}

	public Class getDeserializedClass() {
		return char.class;
	}
}
