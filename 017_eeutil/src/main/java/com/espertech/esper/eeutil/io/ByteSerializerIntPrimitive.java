/*
 * Primitive int written and read as a bare int with no null flag; a null argument fails when it is
 * unboxed.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerIntPrimitive implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
		buf.writeInt((Integer) object);
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
		return buf.readInt();
	}

	public Class getDeserializedClass() {
		return int.class;
	}
}
