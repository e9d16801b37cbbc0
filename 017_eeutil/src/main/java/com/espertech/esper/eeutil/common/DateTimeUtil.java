package com.espertech.esper.eeutil.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Prints times as "yyyy-MM-dd HH:mm:ss.SSS" in the default time zone; a null date or calendar
 * prints as null.
 */
public class DateTimeUtil
{
    private final static String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    public static String print(long millis)
    {
        return new SimpleDateFormat(FORMAT).format(new Date(millis));
    }

    public static String print(Date date)
    {
        return date == null ? null : print(date.getTime());
    }

    public static String print(Calendar calendar)
    {
        return calendar == null ? null : print(calendar.getTimeInMillis());
    }
}
