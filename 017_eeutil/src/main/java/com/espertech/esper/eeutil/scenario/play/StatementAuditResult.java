/*
 * Pairs a statement name with its audit text, as used for the per-statement entries of
 * ScenarioRunResult.
 */
package com.espertech.esper.eeutil.scenario.play;

public class StatementAuditResult {
    private String statementName;
    private String auditInfo;

    public StatementAuditResult(String statementName, String auditInfo) {
        this.statementName = statementName;
        this.auditInfo = auditInfo;
    }

    /**
     * The no-arg form lets a binding framework create the object and fill it through the setters.
     */
    public StatementAuditResult() {
    }

    public String getStatementName() {
        return statementName;
    }

    public void setStatementName(String statementName) {
        this.statementName = statementName;
    }

    public String getAuditInfo() {
        return auditInfo;
    }

    public void setAuditInfo(String auditInfo) {
        this.auditInfo = auditInfo;
    }
}
