/*
 * Adds the operator text to the expression held by the base question record.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprBitwiseQ extends DebugEventExprBaseQ {
    private String op;

    public DebugEventExprBitwiseQ(String expression, String op) {
        super(expression);
        this.op = op;
    }

    public DebugEventExprBitwiseQ() {
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }
}
