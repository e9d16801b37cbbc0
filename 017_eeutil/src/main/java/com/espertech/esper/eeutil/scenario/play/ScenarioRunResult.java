/*
 * JAXB root element returned from a scenario run, holding the observed results as
 * ScenarioObservedDate entries, an overall audit text, one StatementAuditResult per statement and
 * the name of a trace file. It has only the implicit constructor, so every field stays null until
 * its setter is called.
 */
package com.espertech.esper.eeutil.scenario.play;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ScenarioRunResult {
    private List<ScenarioObservedDate> level1s;
    private String auditInfo;
    /**
     * Each entry pairs a statement name with that statement's own audit text.
     */
    private List<StatementAuditResult> auditInfoPerStatement;
    private String traceFileName;

    public List<ScenarioObservedDate> getLevel1s() {
        return level1s;
    }

    public void setLevel1s(List<ScenarioObservedDate> level1s) {
        this.level1s = level1s;
    }

    public String getAuditInfo() {
        return auditInfo;
    }

    public void setAuditInfo(String auditInfo) {
        this.auditInfo = auditInfo;
    }

    public List<StatementAuditResult> getAuditInfoPerStatement() {
        return auditInfoPerStatement;
    }

    public void setAuditInfoPerStatement(List<StatementAuditResult> auditInfoPerStatement) {
        this.auditInfoPerStatement = auditInfoPerStatement;
    }

    public String getTraceFileName() {
        return traceFileName;
    }

    public void setTraceFileName(String traceFileName) {
        this.traceFileName = traceFileName;
    }
}
