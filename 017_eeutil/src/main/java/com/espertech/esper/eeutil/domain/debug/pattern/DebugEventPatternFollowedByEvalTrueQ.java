/*
 * Holds an expression text, a DebugPatternMatchEventDetail and an index in a DebugEventQ bean. It
 * is built whole, or empty and filled through setters.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugPatternMatchEventDetail;

public class DebugEventPatternFollowedByEvalTrueQ implements DebugEventQ {
    private String expression;
    private DebugPatternMatchEventDetail match;
    /**
     * An Integer object rather than an int, so it may be null as well as any number, and it is
     * null in an instance built empty. Unboxing a null here into an int throws
     * NullPointerException.
     */
    private Integer index;

    public DebugEventPatternFollowedByEvalTrueQ(String expression, DebugPatternMatchEventDetail match, Integer index) {
        this.expression = expression;
        this.match = match;
        this.index = index;
    }

    public DebugEventPatternFollowedByEvalTrueQ() {
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public DebugPatternMatchEventDetail getMatch() {
        return match;
    }

    public void setMatch(DebugPatternMatchEventDetail match) {
        this.match = match;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
