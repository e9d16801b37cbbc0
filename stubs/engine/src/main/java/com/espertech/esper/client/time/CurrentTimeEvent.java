// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.time;

/** Sets the engine time to the given milliseconds. */
public final class CurrentTimeEvent {
    private long timeInMillis;

    public CurrentTimeEvent(long timeInMillis) { this.timeInMillis = timeInMillis; }

    public long getTimeInMillis() { return timeInMillis; }
    public void setTimeInMillis(long timeInMillis) { this.timeInMillis = timeInMillis; }
}
