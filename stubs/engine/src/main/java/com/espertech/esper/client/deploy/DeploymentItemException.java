// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.deploy;

public class DeploymentItemException extends DeploymentException {
    private final String expression;
    private final Exception inner;
    private final int lineNumber;

    public DeploymentItemException(String message, String expression, Exception inner, int lineNumber) {
        super(message, inner);
        this.expression = expression;
        this.inner = inner;
        this.lineNumber = lineNumber;
    }

    public String getExpression() { return expression; }
    public Exception getInner() { return inner; }
    public int getLineNumber() { return lineNumber; }
}
