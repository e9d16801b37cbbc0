/*
 * Pairs the group-by expressions, kept as text, with the per-stream event details for one
 * group-key record.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

/**
 * result set
 */
public class DebugEventResultSetGroupKeyQ implements DebugEventQ {

    /**
     * The constructor takes the expressions first and the events second. Both arrays are kept by
     * reference, not copied, and their lengths are not tied to each other.
     */
    private String[] groupByExpressions;
    private DebugEventDetail[] eventsPerStream;

    public DebugEventResultSetGroupKeyQ(String[] groupByExpressions, DebugEventDetail[] eventsPerStream) {
        this.groupByExpressions = groupByExpressions;
        this.eventsPerStream = eventsPerStream;
    }

    /**
     * Leaves both arrays null until the setters are called.
     */
    public DebugEventResultSetGroupKeyQ() {
    }

    public DebugEventDetail[] getEventsPerStream() {
        return eventsPerStream;
    }

    public void setEventsPerStream(DebugEventDetail[] eventsPerStream) {
        this.eventsPerStream = eventsPerStream;
    }

    public String[] getGroupByExpressions() {
        return groupByExpressions;
    }

    public void setGroupByExpressions(String[] groupByExpressions) {
        this.groupByExpressions = groupByExpressions;
    }

}
