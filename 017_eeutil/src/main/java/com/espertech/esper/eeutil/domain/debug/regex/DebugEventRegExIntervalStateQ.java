/*
 * Bundles a DebugRegExStateEntry, two time values kept as strings and a long delta into one
 * mutable DebugEventQ value. The four-argument constructor fills every field; the no-argument one
 * leaves the references null and delta at 0 for the setters to fill.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugRegExStateEntry;

public class DebugEventRegExIntervalStateQ implements DebugEventQ
{
    private DebugRegExStateEntry debugRegExStateEntry;
    /**
     * Kept as a String rather than a number, so no arithmetic happens here; delta is passed in by
     * the caller and is never computed from matchBeginTime and engineTime.
     */
    private String matchBeginTime;
    private String engineTime;
    private long delta;

    public DebugEventRegExIntervalStateQ() {
    }

    public DebugEventRegExIntervalStateQ(DebugRegExStateEntry debugRegExStateEntry, String matchBeginTime, String engineTime, long delta) {
        this.debugRegExStateEntry = debugRegExStateEntry;
        this.matchBeginTime = matchBeginTime;
        this.engineTime = engineTime;
        this.delta = delta;
    }

    public DebugRegExStateEntry getDebugRegExStateEntry()
    {
        return debugRegExStateEntry;
    }

    public String getMatchBeginTime()
    {
        return matchBeginTime;
    }

    public String getEngineTime()
    {
        return engineTime;
    }

    public long getDelta()
    {
        return delta;
    }

    public void setDebugRegExStateEntry(DebugRegExStateEntry debugRegExStateEntry)
    {
        this.debugRegExStateEntry = debugRegExStateEntry;
    }

    public void setMatchBeginTime(String matchBeginTime)
    {
        this.matchBeginTime = matchBeginTime;
    }

    public void setEngineTime(String engineTime)
    {
        this.engineTime = engineTime;
    }

    public void setDelta(long delta)
    {
        this.delta = delta;
    }
}
