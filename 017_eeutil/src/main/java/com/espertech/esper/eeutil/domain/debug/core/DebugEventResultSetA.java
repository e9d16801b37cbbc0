/*
 * Holds the new and old event-detail arrays of one result-set record; the constructor takes them
 * in that order, new first.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

/**
 * result set
 */
public class DebugEventResultSetA implements DebugEventA {

    /**
     * The arrays are stored by reference, not copied, and may be null, which is also the default
     * after the no-argument constructor.
     */
    private DebugEventDetail[] newEvents;
    private DebugEventDetail[] oldEvents;

    public DebugEventResultSetA(DebugEventDetail[] newEvents, DebugEventDetail[] oldEvents) {
        this.newEvents = newEvents;
        this.oldEvents = oldEvents;
    }

    public DebugEventResultSetA() {
    }

    public DebugEventDetail[] getNewEvents() {
        return newEvents;
    }

    public void setNewEvents(DebugEventDetail[] newEvents) {
        this.newEvents = newEvents;
    }

    public DebugEventDetail[] getOldEvents() {
        return oldEvents;
    }

    public void setOldEvents(DebugEventDetail[] oldEvents) {
        this.oldEvents = oldEvents;
    }
}
