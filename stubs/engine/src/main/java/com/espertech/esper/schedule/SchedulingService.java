// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.schedule;

public interface SchedulingService extends TimeProvider {
    long getTime();
    void setTime(long timestamp);
    int getScheduleHandleCount();
    int getTimeHandleCount();
    Long getFurthestTimeHandle();
}
