/*
 * Adds an operator string to the expression text that the DebugEventExprBaseQ constructor
 * receives. The no-arg constructor leaves op null.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprMathQ extends DebugEventExprBaseQ {
    private String op;

    public DebugEventExprMathQ(String expression, String op) {
        super(expression);
        this.op = op;
    }

    public DebugEventExprMathQ() {
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }
}
