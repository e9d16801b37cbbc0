// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

/** Identifies the statement whose output a view delivers. */
public class StatementResultService {
    private final int statementId;
    private final String statementName;

    public StatementResultService(int statementId, String statementName) {
        this.statementId = statementId;
        this.statementName = statementName;
    }

    public int getStatementId() { return statementId; }
    public String getStatementName() { return statementName; }
}
