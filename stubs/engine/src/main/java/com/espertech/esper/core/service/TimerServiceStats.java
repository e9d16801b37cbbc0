// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

/**
 * Statistics of the internal timer. The stand-in has no timer thread: engine time follows the wall clock
 * or the time events sent, so there are no invocations or drift to count; the counters stay zero.
 */
public class TimerServiceStats {
    private volatile boolean statsEnabled;
    private long invocationCount;
    private long totalDrift;
    private long maxDrift;
    private long lastDrift;

    public void enableStats() { statsEnabled = true; }
    public void disableStats() { statsEnabled = false; invocationCount = 0; totalDrift = 0; maxDrift = 0; lastDrift = 0; }
    public boolean isStatsEnabled() { return statsEnabled; }
    public long getInvocationCount() { return invocationCount; }
    public long getTotalDrift() { return totalDrift; }
    public long getMaxDrift() { return maxDrift; }
    public long getLastDrift() { return lastDrift; }
}
