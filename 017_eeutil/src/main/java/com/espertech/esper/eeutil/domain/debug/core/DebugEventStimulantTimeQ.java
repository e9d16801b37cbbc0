/*
 * Holds a thread id plus the engine time in two forms, a String and a long, as a DebugEventQ
 * entry. The two time forms are set independently, and nothing here checks that they agree.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventStimulantTimeQ implements DebugEventQ
{
    public DebugEventStimulantTimeQ()
    {
    }

    /**
     * threadId and engineTimeLong are both long, so passing them in swapped order still compiles
     * and silently stores each in the other's field.
     */
    public DebugEventStimulantTimeQ(long threadId, String engineTime, long engineTimeLong)
    {
        this.threadId = threadId;
        this.engineTime = engineTime;
        this.engineTimeLong = engineTimeLong;
    }

    private long threadId;
    private String engineTime;
    private long engineTimeLong;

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
}
