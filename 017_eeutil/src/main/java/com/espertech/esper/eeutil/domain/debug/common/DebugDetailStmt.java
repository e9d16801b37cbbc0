/*
 * A plain bean for one statement of a trace, filled either all at once by the full constructor or
 * field by field through setters.
 */
package com.espertech.esper.eeutil.domain.debug.common;

/**
 * A statement of a trace: its id, name and EPL, and the line it is shown at (-1 until assigned).
 */
public class DebugDetailStmt {
    private int statementId;
    private String statementName;
    private String epl;
    /**
     * The no-argument constructor leaves line at 0, not -1, and the id at 0, so callers that use
     * it must set both.
     */
    private int line;

    public DebugDetailStmt(int statementId, String statementName, String epl, int line) {
        this.statementId = statementId;
        this.statementName = statementName;
        this.epl = epl;
        this.line = line;
    }

    public DebugDetailStmt() {
    }

    public int getStatementId() {
        return statementId;
    }

    public void setStatementId(int statementId) {
        this.statementId = statementId;
    }

    public String getStatementName() {
        return statementName;
    }

    public void setStatementName(String statementName) {
        this.statementName = statementName;
    }

    public String getEpl() {
        return epl;
    }

    public void setEpl(String epl) {
        this.epl = epl;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }
}
