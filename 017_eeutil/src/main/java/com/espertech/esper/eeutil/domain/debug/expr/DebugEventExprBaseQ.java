/*
 * Abstract base that stores the expression text shared by the expression records, settable through
 * either the constructor or setExpression.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public abstract class DebugEventExprBaseQ implements DebugEventQ {

    private String expression;

    /**
     * Subclasses with an expression call this constructor; their no-argument constructors rely on
     * the protected empty one instead.
     */
    public DebugEventExprBaseQ(String expression) {
        this.expression = expression;
    }

    protected DebugEventExprBaseQ() {
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }
}
