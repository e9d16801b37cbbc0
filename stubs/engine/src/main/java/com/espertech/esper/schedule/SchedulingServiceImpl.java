// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.schedule;

/**
 * Engine time. With the internal timer on, time follows the wall clock until a time event sets it;
 * from then on, and always with the timer off, it is the time last set. The stand-in schedules nothing,
 * so the handle counts are zero.
 */
public class SchedulingServiceImpl implements SchedulingService {
    private volatile boolean wallClock;
    private volatile long time;

    public SchedulingServiceImpl(boolean internalTimerEnabled) {
        this.wallClock = internalTimerEnabled;
        this.time = System.currentTimeMillis();
    }

    public long getTime() { return wallClock ? System.currentTimeMillis() : time; }

    public void setTime(long timestamp) {
        wallClock = false;
        time = timestamp;
    }

    public int getScheduleHandleCount() { return 0; }
    public int getTimeHandleCount() { return 0; }
    public Long getFurthestTimeHandle() { return null; }
}
