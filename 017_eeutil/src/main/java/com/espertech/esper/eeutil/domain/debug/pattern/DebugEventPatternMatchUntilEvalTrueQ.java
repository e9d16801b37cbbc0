/*
 * Pairs an expression text with a DebugPatternMatchEventDetail in a DebugEventQ bean. It is filled
 * through the two-argument constructor, or through setters after empty construction.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugPatternMatchEventDetail;

public class DebugEventPatternMatchUntilEvalTrueQ implements DebugEventQ {
    private String expression;
    /**
     * Stored by reference as given, and null in an instance built empty, so callers of getMatch
     * must allow for null.
     */
    private DebugPatternMatchEventDetail match;

    public DebugEventPatternMatchUntilEvalTrueQ(String expression, DebugPatternMatchEventDetail match) {
        this.expression = expression;
        this.match = match;
    }

    public DebugEventPatternMatchUntilEvalTrueQ() {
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
