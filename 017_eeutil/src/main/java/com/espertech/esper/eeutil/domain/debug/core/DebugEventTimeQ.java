/*
 * Holds a thread id, the engine time as both a String and a long, and an event id String as a
 * DebugEventQ entry.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventTimeQ implements DebugEventQ
{
    public DebugEventTimeQ()
    {
    }

    /**
     * Covers three of the four fields. eventId is not a parameter and remains null until
     * setEventId is called.
     */
    public DebugEventTimeQ(long threadId, String engineTime, long engineTimeLong)
    {
        this.threadId = threadId;
        this.engineTime = engineTime;
        this.engineTimeLong = engineTimeLong;
    }

    private long threadId;
    private String engineTime;
    private long engineTimeLong;
    /**
     * Held as text, unlike the numeric thread id and engineTimeLong, and null when never set.
     */
    private String eventId;

    public String getEngineTime()
    {
        return engineTime;
    }

    public void setEngineTime(String engineTime)
    {
        this.engineTime = engineTime;
    }

    public long getEngineTimeLong()
    {
        return engineTimeLong;
    }

    public void setEngineTimeLong(long engineTimeLong)
    {
        this.engineTimeLong = engineTimeLong;
    }

    public long getThreadId()
    {
        return threadId;
    }

    public void setThreadId(long threadId)
    {
        this.threadId = threadId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
