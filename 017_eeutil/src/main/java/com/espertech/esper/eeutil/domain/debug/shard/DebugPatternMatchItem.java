/*
 * Shard that holds the events bound to one pattern tag, with a flag, and reports the
 * PATTERNMATCHITEM tag.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

public class DebugPatternMatchItem implements DebugSharedMarker {
    private final int _st = DebugShardEnum.PATTERNMATCHITEM.ordinal();
    /**
     * Boxed Boolean, so it has three states: true, false, or null when unset.
     */
    private Boolean array;
    /**
     * Stored by reference; PATTERNMATCHITEM has no summary in DebugShardEnum.
     */
    private DebugEventDetail[] events;

    public DebugPatternMatchItem(Boolean array, DebugEventDetail[] events) {
        this.array = array;
        this.events = events;
    }

    public DebugPatternMatchItem() {
    }

    @Override
    public int get_st() {
        return _st;
    }

    public Boolean getArray() {
        return array;
    }

    public void setArray(Boolean array) {
        this.array = array;
    }

    public DebugEventDetail[] getEvents() {
        return events;
    }

    public void setEvents(DebugEventDetail[] events) {
        this.events = events;
    }
}
