/*
 * Pairs an expression text with a DebugPatternMatchEventDetail in a DebugEventQ bean. It is built
 * through the two-argument constructor, or empty and filled through setters.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugPatternMatchEventDetail;

/**
 * Shared by the and, or, every and guard nodes; the record's enum constant tells them apart.
 */
public class DebugEventPatternGenericEvalTrueQ implements DebugEventQ {
    private String expression;
    /**
     * Held by reference as passed, and null until set when the no-arg constructor is used.
     */
    private DebugPatternMatchEventDetail match;

    /**
     * Takes the expression first and the match second, storing each without checks, so null is
     * accepted for either.
     */
    public DebugEventPatternGenericEvalTrueQ(String expression, DebugPatternMatchEventDetail match) {
        this.expression = expression;
        this.match = match;
    }

    public DebugEventPatternGenericEvalTrueQ() {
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
}
