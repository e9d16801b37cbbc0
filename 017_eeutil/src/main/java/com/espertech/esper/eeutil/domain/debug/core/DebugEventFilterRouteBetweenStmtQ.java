/*
 * Holds a routed event as a DebugEventDetail, plus an addToFront flag, as a DebugEventQ.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventFilterRouteBetweenStmtQ implements DebugEventQ {
    private DebugEventDetail insertedEvent;
    /**
     * Only recorded here as the caller passed it; this class does not act on it.
     */
    private boolean addToFront;

    public DebugEventFilterRouteBetweenStmtQ(DebugEventDetail insertedEvent, boolean addToFront) {
        this.insertedEvent = insertedEvent;
        this.addToFront = addToFront;
    }

    /**
     * insertedEvent is null and addToFront is false until the setters run.
     */
    public DebugEventFilterRouteBetweenStmtQ() {

    }

    public DebugEventDetail getInsertedEvent() {
        return insertedEvent;
    }

    public void setInsertedEvent(DebugEventDetail insertedEvent) {
        this.insertedEvent = insertedEvent;
    }

    public boolean isAddToFront() {
        return addToFront;
    }

    public void setAddToFront(boolean addToFront) {
        this.addToFront = addToFront;
    }
}
