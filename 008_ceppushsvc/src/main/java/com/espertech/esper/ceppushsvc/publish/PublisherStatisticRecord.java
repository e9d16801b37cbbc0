/*
 * Accumulates publishing figures. add() sums the byte, message, event and manifest counts, but it
 * overwrites time with the latest value instead of summing it. numRow is set only through the
 * constructor and add never changes it. add and getCopy are synchronized, so a copy is a
 * consistent snapshot, while the plain getters are not.
 */
package com.espertech.esper.ceppushsvc.publish;

public class PublisherStatisticRecord {
    private long numRow;
    private long time;
    private long numBytes;
    private long numMsgs;
    private long numEvents;
    private long numManifests;

    public PublisherStatisticRecord() {
    }

    public PublisherStatisticRecord(long numRow, long time, long numBytes, long numMsgs, long numEvents, long numManifests) {
        this.numRow = numRow;
        this.time = time;
        this.numBytes = numBytes;
        this.numMsgs = numMsgs;
        this.numEvents = numEvents;
        this.numManifests = numManifests;
    }

    public long getNumRow() {
        return numRow;
    }

    public long getTime() {
        return time;
    }

    public long getNumBytes() {
        return numBytes;
    }

    public long getNumMsgs() {
        return numMsgs;
    }

    public long getNumEvents() {
        return numEvents;
    }

    public long getNumManifests() {
        return numManifests;
    }

    public synchronized PublisherStatisticRecord getCopy() {
        return new PublisherStatisticRecord(numRow, time, numBytes, numMsgs, numEvents, numManifests);
    }

    /**
     * The int arguments are widened to long before they are added, so the totals can exceed the
     * int range. Example: with numBytes 100, add(t, 50, 2, 3, 1) leaves numBytes at 150 and time
     * at t.
     */
    public synchronized void add(long time, int numBytes, int numMsgs, long numEvents, long numManifests) {
        this.time = time;
        this.numBytes += (long) numBytes;
        this.numMsgs += (long) numMsgs;
        this.numEvents += numEvents;
        this.numManifests += numManifests;
    }
}
