/*
 * Casts to String and hands it to the stream's own string write and read, leaving null handling to
 * those methods.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerString implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
		buf.writeString((String) object);
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
		return buf.readString();
	}

	public Class getDeserializedClass() {
		return String.class;
	}
}
