/*
 * Boxed Float with a leading presence flag; a null writes only false, and a read that finds a
 * false flag returns null without consuming further bytes.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerFloatBoxed implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
		buf.writeBoolean(object != null);
        if (object != null)
        {
            buf.writeFloat((Float) object);
        }
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
        boolean hasValue = buf.readBoolean();
        if (!hasValue)
        {
            return null;
        }
		return buf.readFloat();
	}

	public Class getDeserializedClass() {
		return Float.class;
	}
}
