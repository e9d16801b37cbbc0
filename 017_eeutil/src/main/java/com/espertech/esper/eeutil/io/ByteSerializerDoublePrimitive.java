/*
 * Primitive double written and read with no null flag; getDeserializedClass reports Double.TYPE,
 * the same Class object as double.class.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerDoublePrimitive implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
		buf.writeDouble((Double) object);
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
		return buf.readDouble();
	}

	public Class getDeserializedClass() {
		return Double.TYPE;
	}
}
