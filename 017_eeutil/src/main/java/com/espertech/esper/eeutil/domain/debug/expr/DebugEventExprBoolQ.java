/*
 * Extends the expression base with an array of per-stream event entries, which the constructor or
 * a setter supplies.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.shard.DebugEventPerStream;

public class DebugEventExprBoolQ extends DebugEventExprBaseQ {

    /**
     * Stored as given with no null or length check, so callers see the same array they passed in.
     */
    private DebugEventPerStream[] eventPerStream;

    public DebugEventExprBoolQ(String expression, DebugEventPerStream[] eventPerStream) {
        super(expression);
        this.eventPerStream = eventPerStream;
    }

    public DebugEventExprBoolQ() {
    }

    public DebugEventPerStream[] getEventPerStream() {
        return eventPerStream;
    }

    public void setEventPerStream(DebugEventPerStream[] eventPerStream) {
        this.eventPerStream = eventPerStream;
    }
}
