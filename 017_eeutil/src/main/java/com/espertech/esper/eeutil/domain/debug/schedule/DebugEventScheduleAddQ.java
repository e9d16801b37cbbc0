/*
 * Mutable holder, passed as a DebugEventQ, that bundles two time strings with a millisecond count.
 * The full constructor sets all three values at once. The no-argument constructor leaves the
 * strings null and the count 0 until the setters fill them.
 */
package com.espertech.esper.eeutil.domain.debug.schedule;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventScheduleAddQ implements DebugEventQ {
    private String engineTime;
    /**
     * Primitive long, so an unset value reads as 0 rather than null.
     */
    private long afterMsec;
    private String targetTime;

    public DebugEventScheduleAddQ(String engineTime, long afterMsec, String targetTime) {
        this.engineTime = engineTime;
        this.afterMsec = afterMsec;
        this.targetTime = targetTime;
    }

    public DebugEventScheduleAddQ() {
    }

    public String getEngineTime() {
        return engineTime;
    }

    public void setEngineTime(String engineTime) {
        this.engineTime = engineTime;
    }

    public long getAfterMsec() {
        return afterMsec;
    }

    public void setAfterMsec(long afterMsec) {
        this.afterMsec = afterMsec;
    }

    public String getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(String targetTime) {
        this.targetTime = targetTime;
    }
}
