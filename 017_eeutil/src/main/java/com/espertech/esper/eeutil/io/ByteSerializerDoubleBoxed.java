/*
 * Boxed Double preceded by a presence flag that is true when a double follows; reading checks the
 * flag before reading the value and returns null when it is false.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerDoubleBoxed implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
		buf.writeBoolean(object != null);
		if (object != null)
		{
		    buf.writeDouble((Double) object);
		}
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
        boolean hasValue = buf.readBoolean();
        if (!hasValue)
        {
            return null;
        }
		return buf.readDouble();
	}

	public Class getDeserializedClass() {
		return Double.class;
	}
}
