/*
 * Primitive boolean written as one bare boolean with no null flag, so the argument must be
 * non-null or unboxing fails.
 */
package com.espertech.esper.eeutil.io;

public class ByteSerializerBooleanPrimitive implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf)
	{
		buf.writeBoolean((Boolean) object);
	}

	public Object deserialize(FastByteArrayStoreInputStream buf)
	{
		return buf.readBoolean();
	}

	public Class getDeserializedClass()
	{
		return boolean.class;
	}
}
