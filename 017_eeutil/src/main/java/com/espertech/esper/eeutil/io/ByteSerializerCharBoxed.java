/*
 * Boxed Character with a presence flag that is true when a char follows; a false flag reads back
 * as null, and the reads follow the same order as the writes.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerCharBoxed implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {
		buf.writeBoolean(object != null);
		if (object != null)
		{
	    	buf.writeChar((Character) object);
		}
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
        boolean hasValue = buf.readBoolean();
        if (!hasValue)
        {
            return null;
        }
		return buf.readChar();
	}

	public Class getDeserializedClass() {
		return Character.class;
	}
}
