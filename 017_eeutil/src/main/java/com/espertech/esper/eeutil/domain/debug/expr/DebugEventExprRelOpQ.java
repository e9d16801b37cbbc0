/*
 * Pairs a relational operator string with the expression text handed to DebugEventExprBaseQ. The
 * no-arg constructor leaves op null.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprRelOpQ extends DebugEventExprBaseQ {
    private String op;

    public DebugEventExprRelOpQ(String expression, String op) {
        super(expression);
        this.op = op;
    }

    public DebugEventExprRelOpQ() {
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }
}
