// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

import com.espertech.esper.client.deploy.EPDeploymentAdmin;

public interface EPAdministrator {
    EPStatement createEPL(String eplStatement);
    EPStatement createEPL(String eplStatement, String statementName);
    EPStatement createPattern(String onExpression);
    EPStatement createPattern(String onExpression, String statementName);
    /** Checks the text against the accepted statement forms without creating a statement. */
    void compileEPL(String eplStatement);
    EPStatement getStatement(String name);
    String[] getStatementNames();
    void startAllStatements();
    void stopAllStatements();
    void destroyAllStatements();
    EPDeploymentAdmin getDeploymentAdmin();
    ConfigurationOperations getConfiguration();
}
