/*
 * Stores a nullable Calendar as a flag that is true for null, then its epoch milliseconds. Reading
 * creates a new Calendar.getInstance() in the default zone and locale and sets that instant, so
 * only the instant survives and the original zone is lost.
 */
package com.espertech.esper.eeutil.io;

import java.util.Calendar;

public class ByteSerializerCalendar implements ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf)
	{
		buf.writeBoolean(object == null);
		if (object != null)
		{
			Calendar cal = (Calendar) object;
			buf.writeLong(cal.getTimeInMillis());
		}
	}

	public Object deserialize(FastByteArrayStoreInputStream buf)
	{
		if (buf.readBoolean())
		{
			return null;
		}
		long time = buf.readLong();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		return cal;
	}

	public Class getDeserializedClass()
	{
		return Calendar.class;
	}
}
