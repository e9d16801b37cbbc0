// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.ops;

public enum MathArithTypeEnum {
    ADD("+"),
    SUBTRACT("-"),
    MULTIPLY("*"),
    DIVIDE("/"),
    MODULO("%");

    private final String expressionText;

    MathArithTypeEnum(String expressionText) {
        this.expressionText = expressionText;
    }

    public String getExpressionText() {
        return expressionText;
    }
}
