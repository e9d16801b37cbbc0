/*
 * Pairs the per-stream event details with the order-by expressions for one order-by record. The
 * constructor takes the events first, and both arrays are kept as the caller's references, not
 * copied.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;
import com.espertech.esper.eeutil.domain.debug.shard.DebugOrderByExpression;

/**
 * order by
 */
public class DebugEventOrderByQ implements DebugEventQ {
    /**
     * Nothing ties the length of this array to expressions, since the two are set independently.
     */
    private DebugEventDetail[] eventsPerStream;
    private DebugOrderByExpression[] expressions;

    public DebugEventOrderByQ(DebugEventDetail[] eventsPerStream, DebugOrderByExpression[] expressions) {
        this.eventsPerStream = eventsPerStream;
        this.expressions = expressions;
    }

    /**
     * Leaves both arrays null until setEventsPerStream and setExpressions are called.
     */
    public DebugEventOrderByQ() {
    }

    public DebugOrderByExpression[] getExpressions() {
        return expressions;
    }

    public void setExpressions(DebugOrderByExpression[] expressions) {
        this.expressions = expressions;
    }

    public DebugEventDetail[] getEventsPerStream() {
        return eventsPerStream;
    }

    public void setEventsPerStream(DebugEventDetail[] eventsPerStream) {
        this.eventsPerStream = eventsPerStream;
    }
}
