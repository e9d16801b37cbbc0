// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

public class EPStatementException extends EPException {
    private final String expression;

    public EPStatementException(String message, String expression) {
        super(expression == null ? message : message + " [" + expression + "]");
        this.expression = expression;
    }

    public String getExpression() { return expression; }
}
