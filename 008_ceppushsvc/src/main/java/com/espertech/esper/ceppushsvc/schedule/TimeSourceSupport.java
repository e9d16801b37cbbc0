package com.espertech.esper.ceppushsvc.schedule;

import java.util.Calendar;

/**
 * Supporting time source used in testing.
 */
public class TimeSourceSupport implements TimeSource
{
    private Calendar current;

    public void setTime(long setTime)
    {
        // Each setter replaces the Calendar, so one returned earlier by getTime keeps its old
        // time.
        current = Calendar.getInstance();
        current.setTimeInMillis(setTime);
    }

    /**
     * Ctor.
     * @param currentTime is the time to set the time source to
     */
    public TimeSourceSupport(long currentTime)
    {
        current = Calendar.getInstance();
        current.setTimeInMillis(currentTime);
    }

    /**
     * Constructor initializes time of day.
     * @param hour is 0-23
     * @param min is 0-59
     * @param sec is 0-59
     */
    public TimeSourceSupport(int hour, int min, int sec)
    {
        setTime(hour, min, sec);
    }

    public void setTime(int hour, int min, int sec)
    {
        current = Calendar.getInstance();
        current.set(2009, 03, 02, hour, min, sec);
        // Calendar.set leaves the millisecond taken from getInstance, so it is zeroed for
        // repeatable results.
        current.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Returns the current time.
     * @return current time
     */
    public Calendar getTime()
    {
        // Returns the live Calendar; changing it changes what getTimeInMillis reports.
        return current;
    }

    public long getTimeInMillis()
    {
        return current.getTimeInMillis();
    }
}
