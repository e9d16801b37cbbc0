/*
 * Boxed Byte prefixed by a presence flag that is true when a byte follows; deserialize reads the
 * flag first and returns null when it is false, so writes and reads must keep this order.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerByteBoxed implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
        buf.writeBoolean(object != null);
		if (object != null)
        {
		    buf.writeByte((Byte) object);
        }
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
        boolean hasValue = buf.readBoolean();
        if (!hasValue)
        {
            return null;
        }
		return buf.readByte();
	}

	public Class getDeserializedClass() {
		return Byte.class;
	}
}
