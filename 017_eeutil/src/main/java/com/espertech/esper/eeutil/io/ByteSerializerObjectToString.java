/*
 * Fallback that writes any object as its toString text and passes null to writeString as a null
 * String. Reading returns that String, so the original type is not restored.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerObjectToString implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
		if (object == null)
		{
			buf.writeString((String) null);
		}
		else
		{
			buf.writeString(object.toString());
		}
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
		return buf.readString();
	}

	public Class getDeserializedClass() {
		return String.class;
	}
}
