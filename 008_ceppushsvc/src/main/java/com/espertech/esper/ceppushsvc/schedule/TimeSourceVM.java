package com.espertech.esper.ceppushsvc.schedule;

import java.util.Calendar;

/**
 * Time source returning virtual machine's time.
 */
public class TimeSourceVM implements TimeSource
{
    /**
     * Current time.
     * @return time
     */
    public Calendar getTime()
    {
        return Calendar.getInstance();
    }

    public long getTimeInMillis()
    {
        // A fresh Calendar per call, so each read reflects the current system clock.
        return Calendar.getInstance().getTimeInMillis();
    }
}
