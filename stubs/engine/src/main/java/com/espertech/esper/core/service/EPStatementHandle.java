// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

/** Identifies a statement to the engine's internals. */
public class EPStatementHandle {
    private final int statementId;
    private final String statementName;
    private final String epl;

    public EPStatementHandle(int statementId, String statementName, String epl) {
        this.statementId = statementId;
        this.statementName = statementName;
        this.epl = epl;
    }

    public int getStatementId() { return statementId; }
    public String getStatementName() { return statementName; }
    public String getEPL() { return epl; }
}
