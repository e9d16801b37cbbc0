/*
 * Boxed Short with a leading presence flag that is true when a short follows; a false flag reads
 * back as null without consuming a value.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerShortBoxed implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
        buf.writeBoolean(object != null);
		if (object != null)
        {
		    buf.writeShort((Short) object);
        }
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
        boolean hasValue = buf.readBoolean();
        if (!hasValue)
        {
            return null;
        }
		return buf.readShort();
	}

	public Class getDeserializedClass() {
		return Short.class;
	}
}
