// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.context.util;

import com.espertech.esper.core.service.EPStatementHandle;
import com.espertech.esper.core.service.StatementAgentInstanceFilterVersion;

/** A statement's handle for one agent instance (context partition). */
public class EPStatementAgentInstanceHandle {
    private final EPStatementHandle statementHandle;
    private final StatementAgentInstanceLock statementAgentInstanceLock;
    private final int agentInstanceId;
    private final StatementAgentInstanceFilterVersion statementFilterVersion;
    private final Object filterFaultHandlerFactory;

    public EPStatementAgentInstanceHandle(EPStatementHandle statementHandle, StatementAgentInstanceLock statementAgentInstanceLock, int agentInstanceId,
                                          StatementAgentInstanceFilterVersion statementFilterVersion, Object filterFaultHandlerFactory) {
        this.statementHandle = statementHandle;
        this.statementAgentInstanceLock = statementAgentInstanceLock;
        this.agentInstanceId = agentInstanceId;
        this.statementFilterVersion = statementFilterVersion;
        this.filterFaultHandlerFactory = filterFaultHandlerFactory;
    }

    public EPStatementHandle getStatementHandle() { return statementHandle; }
    public StatementAgentInstanceLock getStatementAgentInstanceLock() { return statementAgentInstanceLock; }
    public int getAgentInstanceId() { return agentInstanceId; }
    public int getStatementId() { return statementHandle.getStatementId(); }
    public StatementAgentInstanceFilterVersion getStatementFilterVersion() { return statementFilterVersion; }
}
