/*
 * Boxed Boolean with a leading presence flag: true followed by the value, or only false for null,
 * so a read takes one or two booleans.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerBooleanBoxed implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf)
	{
		buf.writeBoolean(object != null);
		if (object != null)
		{
			buf.writeBoolean((Boolean) object);
		}
	}

	public Object deserialize(FastByteArrayStoreInputStream buf)
	{
		boolean hasValue = buf.readBoolean();
		if (!hasValue)
		{
			return null;
		}
		return buf.readBoolean();
	}

	public Class getDeserializedClass()
	{
		return Boolean.class;
	}
}
