// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.deploy;

import java.util.List;

public class DeploymentActionException extends DeploymentException {
    private final List<DeploymentItemException> exceptions;

    public DeploymentActionException(String message, List<DeploymentItemException> exceptions) {
        super(message);
        this.exceptions = exceptions;
    }

    public List<DeploymentItemException> getExceptions() { return exceptions; }

    /** One line per failed statement: its line number, message and text. */
    public String getDetail() {
        StringBuilder detail = new StringBuilder();
        int count = 0;
        for (DeploymentItemException item : exceptions) {
            if (count++ > 0) {
                detail.append(System.lineSeparator());
            }
            detail.append("Exception #").append(count).append(" (line ").append(item.getLineNumber()).append("): ")
                  .append(item.getInner() == null ? item.getMessage() : item.getInner().getMessage())
                  .append(" [").append(item.getExpression()).append(']');
        }
        return detail.toString();
    }
}
