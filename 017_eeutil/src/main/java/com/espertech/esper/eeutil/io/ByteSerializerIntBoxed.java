/*
 * Boxed Integer with a presence flag: 5 is written as true and then int 5, null as false only, and
 * reading follows the same order.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerIntBoxed implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf) {

		buf.writeBoolean(object != null);
		if (object != null)
		{
			buf.writeInt((Integer) object);
		}
	}

	public Object deserialize(FastByteArrayStoreInputStream buf) {
		boolean hasValue = buf.readBoolean();
		if (!hasValue)
		{
			return null;
		}
		return buf.readInt();
	}

	public Class getDeserializedClass() {
		return Integer.class;
	}
}
