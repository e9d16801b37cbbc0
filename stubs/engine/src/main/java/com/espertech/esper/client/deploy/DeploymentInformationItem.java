// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.deploy;

import java.io.Serializable;

public class DeploymentInformationItem implements Serializable {
    private final String statementName;
    private final String expression;

    public DeploymentInformationItem(String statementName, String expression) {
        this.statementName = statementName;
        this.expression = expression;
    }

    public String getStatementName() { return statementName; }
    public String getExpression() { return expression; }
}
