/*
 * Describes one split-stream record: a text mode in allOrFirst, the single event detail involved,
 * and a count of insert-into clauses.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

/**
 * split-stream
 */
public class DebugEventSplitStreamQ implements DebugEventQ {
    /**
     * Kept as free text; no code here limits it to particular values.
     */
    private String allOrFirst;
    private DebugEventDetail event;
    /**
     * A plain int with no range check. The no-argument constructor leaves it 0 and leaves the
     * event and the mode null.
     */
    private int numInsertIntoClauses;

    public DebugEventSplitStreamQ(String allOrFirst, DebugEventDetail event, int numInsertIntoClauses) {
        this.allOrFirst = allOrFirst;
        this.event = event;
        this.numInsertIntoClauses = numInsertIntoClauses;
    }

    public DebugEventSplitStreamQ() {
    }

    public String getAllOrFirst() {
        return allOrFirst;
    }

    public void setAllOrFirst(String allOrFirst) {
        this.allOrFirst = allOrFirst;
    }

    public DebugEventDetail getEvent() {
        return event;
    }

    public void setEvent(DebugEventDetail event) {
        this.event = event;
    }

    public int getNumInsertIntoClauses() {
        return numInsertIntoClauses;
    }

    public void setNumInsertIntoClauses(int numInsertIntoClauses) {
        this.numInsertIntoClauses = numInsertIntoClauses;
    }
}
