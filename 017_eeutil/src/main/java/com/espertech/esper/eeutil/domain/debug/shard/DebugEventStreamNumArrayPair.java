/*
 * Shard that groups an array of event details under one stream number and reports the ESNP tag.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

public class DebugEventStreamNumArrayPair implements DebugSharedMarker {
    /**
     * Ordinal of ESNP; its summary "Events for stream %d" uses only streamNum.
     */
    private final int _st = DebugShardEnum.ESNP.ordinal();
    private int streamNum;
    /**
     * Array stored by reference; it may be null after the no-argument constructor.
     */
    private DebugEventDetail[] events;

    public DebugEventStreamNumArrayPair() {
    }

    public DebugEventStreamNumArrayPair(int streamNum, DebugEventDetail[] events) {
        this.streamNum = streamNum;
        this.events = events;
    }

    public int getStreamNum() {
        return streamNum;
    }

    public void setStreamNum(int streamNum) {
        this.streamNum = streamNum;
    }

    public DebugEventDetail[] getEvents() {
        return events;
    }

    public void setEvents(DebugEventDetail[] events) {
        this.events = events;
    }

    @Override
    public int get_st() {
        return _st;
    }
}
