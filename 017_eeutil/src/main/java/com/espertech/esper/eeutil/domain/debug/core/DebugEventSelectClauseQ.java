/*
 * Records the input of one select-clause step: the event details per stream plus two flags,
 * newData and synthesize. The full constructor sets all three together, or the setters set them
 * one by one.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

/**
 * select-clause
 */
public class DebugEventSelectClauseQ implements DebugEventQ {
    /**
     * Kept as the caller's reference, not copied.
     */
    private DebugEventDetail[] eventsPerStream;
    /**
     * Both flags default to false under the no-argument constructor, and nothing here links their
     * values.
     */
    private boolean newData;
    private boolean synthesize;

    public DebugEventSelectClauseQ(DebugEventDetail[] eventsPerStream, boolean newData, boolean synthesize) {
        this.eventsPerStream = eventsPerStream;
        this.newData = newData;
        this.synthesize = synthesize;
    }

    public DebugEventSelectClauseQ() {
    }

    public DebugEventDetail[] getEventsPerStream() {
        return eventsPerStream;
    }

    public void setEventsPerStream(DebugEventDetail[] eventsPerStream) {
        this.eventsPerStream = eventsPerStream;
    }

    public boolean isNewData() {
        return newData;
    }

    public void setNewData(boolean newData) {
        this.newData = newData;
    }

    public boolean isSynthesize() {
        return synthesize;
    }

    public void setSynthesize(boolean synthesize) {
        this.synthesize = synthesize;
    }
}
