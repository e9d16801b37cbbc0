/*
 * Passes a BigInteger straight to the stream's own BigInteger write and read, adding no null flag,
 * so null handling is whatever writeBigInteger and readBigInteger do.
 */
package com.espertech.esper.eeutil.io;

import java.math.BigInteger;

public class ByteSerializerBigInteger implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf)
	{
		buf.writeBigInteger((BigInteger) object);
	}

	public Object deserialize(FastByteArrayStoreInputStream buf)
	{
		return buf.readBigInteger();
	}

	public Class getDeserializedClass()
	{
		return BigInteger.class;
	}
}
