package com.espertech.esper.ceppushsvc.schedule;

/**
 * Interface for returning the current time.
 */
public interface TimeSource
{
    /**
     * Returns the timestamp to be used by Engine instances.
     * @return current time
     */
    public long getTimeInMillis();
}
