/*
 * Carries one expression string in a DebugEventQ bean. It is null until set when the bean is built
 * through the no-arg constructor.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventPatternGuardGuardQuitQ implements DebugEventQ {
    private String expression;

    public DebugEventPatternGuardGuardQuitQ(String expression) {
        this.expression = expression;
    }

    public DebugEventPatternGuardGuardQuitQ() {
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }
}
