// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.time;

/** Advances the engine time to the given milliseconds. */
public final class CurrentTimeSpanEvent {
    private long targetTimeInMillis;

    public CurrentTimeSpanEvent(long targetTimeInMillis) { this.targetTimeInMillis = targetTimeInMillis; }

    public long getTargetTimeInMillis() { return targetTimeInMillis; }
    public void setTargetTimeInMillis(long targetTimeInMillis) { this.targetTimeInMillis = targetTimeInMillis; }
}
