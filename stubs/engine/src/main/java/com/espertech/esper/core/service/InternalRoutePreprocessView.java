// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

/** The view an update-istream statement's result passes through. */
public class InternalRoutePreprocessView {
    private final StatementResultService statementResultService;

    public InternalRoutePreprocessView(StatementResultService statementResultService) { this.statementResultService = statementResultService; }

    public StatementResultService getStatementResultService() { return statementResultService; }
}
