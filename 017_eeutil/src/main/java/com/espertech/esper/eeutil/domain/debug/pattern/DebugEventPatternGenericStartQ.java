/*
 * Holds an expression text and a DebugPatternMatchEventDetail named beginState in a DebugEventQ
 * bean. It is built whole, or empty and filled through setters.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugPatternMatchEventDetail;

public class DebugEventPatternGenericStartQ implements DebugEventQ {
    private String expression;
    /**
     * Kept by reference without copying, so changes made to that object after construction show
     * through getBeginState.
     */
    private DebugPatternMatchEventDetail beginState;

    public DebugEventPatternGenericStartQ(String expression, DebugPatternMatchEventDetail beginState) {
        this.expression = expression;
        this.beginState = beginState;
    }

    public DebugEventPatternGenericStartQ() {
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public DebugPatternMatchEventDetail getBeginState() {
        return beginState;
    }

    public void setBeginState(DebugPatternMatchEventDetail beginState) {
        this.beginState = beginState;
    }
}
