/*
 * Shard that pairs a stream number with one event detail and reports the EPS tag.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

public class DebugEventPerStream implements DebugSharedMarker {
    /**
     * Ordinal of EPS; the EPS summary "(Stream %d) %s" is filled from streamNum, then event.
     */
    private final int _st = DebugShardEnum.EPS.ordinal();
    private int streamNum;
    private DebugEventDetail event;

    public DebugEventPerStream(int streamNum, DebugEventDetail event) {
        this.streamNum = streamNum;
        this.event = event;
    }

    public DebugEventPerStream() {
    }

    public int getStreamNum() {
        return streamNum;
    }

    public void setStreamNum(int streamNum) {
        this.streamNum = streamNum;
    }

    /**
     * There is no setter, so event can only be given through the constructor.
     */
    public DebugEventDetail getEvent() {
        return event;
    }

    @Override
    public int get_st() {
        return _st;
    }
}
