/*
 * Stores a nullable Date as a flag, true meaning null, then its getTime() milliseconds; reading
 * builds new Date(time). The flag's sense is the reverse of the boxed number serializers' presence
 * flag.
 */
package com.espertech.esper.eeutil.io;

import java.util.Date;

public class ByteSerializerDate implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf)
	{
		buf.writeBoolean(object == null);
		if (object != null)
		{
			Date cal = (Date) object;
			buf.writeLong(cal.getTime());
		}
	}

	public Object deserialize(FastByteArrayStoreInputStream buf)
	{
		if (buf.readBoolean())
		{
			return null;
		}
		long time = buf.readLong();
		return new Date(time);
	}

	public Class getDeserializedClass()
	{
		return Date.class;
	}
}
