/*
 * Serializable snapshot of engine-wide figures: engine time in milliseconds, statement and handle
 * counts, and long totals for events sent, evaluated and routed internally or externally. Values
 * are set once through the constructor and read through getters. The fields are also public and
 * can still be assigned directly.
 */
package com.espertech.esper.ceppushsvc.event;

import java.io.Serializable;

public class EngineMetricEvent implements Serializable
{

    public long engineTimeMillis;
    public int statementCount;
    public int scheduleHandleCount;
    public int timeHandleCount;
    /**
     * Boxed, unlike every other field, so it can hold null; getFurthestTimeHandle returns it
     * unchanged, and unboxing a null result to long would throw.
     */
    public Long furthestTimeHandle;

    /**
     * These four counters are long rather than int like the counts above, so they can hold totals
     * beyond the int range.
     */
    public long sendCount;
    public long evaluatedCount;
    public long routedInternalCount;
    public long routedExternalCount;

    public EngineMetricEvent(long engineTimeMillis, int statementCount, int scheduleHandleCount, int timeHandleCount, Long furthestTimeHandle, long sendCount, long evaluatedCount, long routedInternalCount, long routedExternalCount)
    {
        this.engineTimeMillis = engineTimeMillis;
        this.statementCount = statementCount;
        this.scheduleHandleCount = scheduleHandleCount;
        this.timeHandleCount = timeHandleCount;
        this.furthestTimeHandle = furthestTimeHandle;
        this.sendCount = sendCount;
        this.evaluatedCount = evaluatedCount;
        this.routedInternalCount = routedInternalCount;
        this.routedExternalCount = routedExternalCount;
    }

    public long getEngineTimeMillis()
    {
        return engineTimeMillis;
    }

    public int getStatementCount()
    {
        return statementCount;
    }

    public int getScheduleHandleCount()
    {
        return scheduleHandleCount;
    }

    public int getTimeHandleCount()
    {
        return timeHandleCount;
    }

    public Long getFurthestTimeHandle()
    {
        return furthestTimeHandle;
    }

    public long getSendCount()
    {
        return sendCount;
    }

    public long getEvaluatedCount()
    {
        return evaluatedCount;
    }

    public long getRoutedInternalCount()
    {
        return routedInternalCount;
    }

    public long getRoutedExternalCount()
    {
        return routedExternalCount;
    }
}
