/*
 * Boxed Long prefixed by a presence flag that is true when a long follows; reading returns null on
 * a false flag, so a stored null takes only the flag.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerLongBoxed implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {

        buf.writeBoolean(object != null);
		if (object != null)
        {
		    buf.writeLong((Long) object);
        }
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
        boolean hasValue = buf.readBoolean();
        if (!hasValue)
        {
            return null;
        }
		return buf.readLong();
	}

	public Class getDeserializedClass() {
		return Long.class;
	}
}
