/*
 * Holds a single expression string in a DebugEventQ bean, supplied by the constructor or
 * setExpression and null otherwise.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventPatternMatchUntilEvalFalseQ implements DebugEventQ {
    private String expression;

    public DebugEventPatternMatchUntilEvalFalseQ(String expression) {
        this.expression = expression;
    }

    public DebugEventPatternMatchUntilEvalFalseQ() {
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }
}
