/*
 * A mutable record of five long counters plus a time kept as text. It fills both the totals slot
 * and each recent-record slot of a PushInfoAuditStatEntry. It does no arithmetic, so each counter
 * is set as a whole value.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * One statistics record: its time as text and the counters of bytes, messages, events,
 * manifests and rows.
 */
public class PushInfoAuditStatItem {
    private String time;
    /**
     * Counters are primitive longs, so a default-constructed item reads all zeros rather than
     * null, and negative values are not rejected.
     */
    private long numBytes;
    private long numMsgs;
    private long numEvents;
    private long numManifests;
    private long numRow;

    public PushInfoAuditStatItem() {
    }

    /**
     * Arguments go bytes, messages, events, manifests, rows; all are longs, so a swapped pair
     * compiles without error.
     */
    public PushInfoAuditStatItem(String time, long numBytes, long numMsgs, long numEvents, long numManifests, long numRow) {
        this.time = time;
        this.numBytes = numBytes;
        this.numMsgs = numMsgs;
        this.numEvents = numEvents;
        this.numManifests = numManifests;
        this.numRow = numRow;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getNumBytes() {
        return numBytes;
    }

    public void setNumBytes(long numBytes) {
        this.numBytes = numBytes;
    }

    public long getNumMsgs() {
        return numMsgs;
    }

    public void setNumMsgs(long numMsgs) {
        this.numMsgs = numMsgs;
    }

    public long getNumEvents() {
        return numEvents;
    }

    public void setNumEvents(long numEvents) {
        this.numEvents = numEvents;
    }

    public long getNumManifests() {
        return numManifests;
    }

    public void setNumManifests(long numManifests) {
        this.numManifests = numManifests;
    }

    public long getNumRow() {
        return numRow;
    }

    public void setNumRow(long numRow) {
        this.numRow = numRow;
    }
}
