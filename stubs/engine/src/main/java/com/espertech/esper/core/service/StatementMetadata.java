// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

public class StatementMetadata {
    private final StatementType statementType;

    public StatementMetadata(StatementType statementType) { this.statementType = statementType; }

    public StatementType getStatementType() { return statementType; }
}
