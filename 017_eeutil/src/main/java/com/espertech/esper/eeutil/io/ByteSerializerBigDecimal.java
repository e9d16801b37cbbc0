/*
 * Writes a nullable BigDecimal as a flag that is true for null, then its int scale and unscaled
 * BigInteger; reading rebuilds it with new BigDecimal(unscaled, scale). For example, 12.34 is
 * stored as scale 2 and unscaled 1234.
 */
package com.espertech.esper.eeutil.io;

import java.math.BigDecimal;
import java.math.BigInteger;

public class ByteSerializerBigDecimal implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf)
	{
		boolean isNull = object == null;
		buf.writeBoolean(isNull);

		if (!isNull)
		{
			BigDecimal bigDecimal = (BigDecimal) object;
			buf.writeInt(bigDecimal.scale());
			buf.writeBigInteger(bigDecimal.unscaledValue());
		}
	}

	public Object deserialize(FastByteArrayStoreInputStream buf)
	{
		boolean isNull = buf.readBoolean();
		if (isNull)
		{
			return null;
		}

		int scale = buf.readInt();
		BigInteger bigInt = buf.readBigInteger();
		return new BigDecimal(bigInt, scale);
	}

	public Class getDeserializedClass()
	{
		return BigDecimal.class;
	}
}
