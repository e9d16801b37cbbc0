/*
 * Keeps one expression string in a DebugEventQ bean. It is given through the constructor or
 * setExpression, and is null when the bean is built empty.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventPatternGenericQuitOrEvalFalseQ implements DebugEventQ {
    private String expression;

    public DebugEventPatternGenericQuitOrEvalFalseQ(String expression) {
        this.expression = expression;
    }

    public DebugEventPatternGenericQuitOrEvalFalseQ() {
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }
}
