// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.type;

public enum BitWiseOpEnum {
    BAND("&"),
    BOR("|"),
    BXOR("^");

    private final String expressionText;

    BitWiseOpEnum(String expressionText) { this.expressionText = expressionText; }

    public String getExpressionText() { return expressionText; }
}
