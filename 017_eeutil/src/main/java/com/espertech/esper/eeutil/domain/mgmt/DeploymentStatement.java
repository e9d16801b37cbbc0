/*
 * Pairs a statement name with its EPL text as one element of a deployment's statement array.
 */
package com.espertech.esper.eeutil.domain.mgmt;

public class DeploymentStatement {
    private String statementName;
    private String epl;

    public DeploymentStatement(String statementName, String epl) {
        this.statementName = statementName;
        this.epl = epl;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public DeploymentStatement() {}

    public String getStatementName() {
        return statementName;
    }

    public String getEpl() {
        return epl;
    }

    public void setStatementName(String statementName) {
        this.statementName = statementName;
    }

    public void setEpl(String epl) {
        this.epl = epl;
    }
}
