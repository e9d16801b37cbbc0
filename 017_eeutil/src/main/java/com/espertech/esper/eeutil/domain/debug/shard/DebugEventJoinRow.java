/*
 * Mutable shard for one join result row: a row number plus one entry per stream. get_st reports
 * the JOIN tag, and the JOIN summary "Row %d" uses only the row value.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

public class DebugEventJoinRow implements DebugSharedMarker {
    /**
     * Ordinal of JOIN, fixed at construction.
     */
    private final int _st = DebugShardEnum.JOIN.ordinal();
    private int row;
    /**
     * Holds one DebugEventPerStream per stream in the row, stored by reference.
     */
    private DebugEventPerStream[] eventsPerStream;

    public DebugEventJoinRow(int row, DebugEventPerStream[] eventsPerStream) {
        this.row = row;
        this.eventsPerStream = eventsPerStream;
    }

    public DebugEventJoinRow() {
    }

    @Override
    public int get_st() {
        return _st;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public DebugEventPerStream[] getEventsPerStream() {
        return eventsPerStream;
    }

    public void setEventsPerStream(DebugEventPerStream[] eventsPerStream) {
        this.eventsPerStream = eventsPerStream;
    }
}
