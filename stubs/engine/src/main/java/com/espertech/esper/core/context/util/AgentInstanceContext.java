// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.context.util;

import com.espertech.esper.core.service.StatementContext;
import com.espertech.esper.epl.expression.core.ExprEvaluatorContext;

/** The context one agent instance (context partition) of a statement runs in. */
public class AgentInstanceContext implements ExprEvaluatorContext {
    private final StatementContext statementContext;
    private final EPStatementAgentInstanceHandle epStatementAgentInstanceHandle;
    private final int agentInstanceId;
    private final Object agentInstanceFilterProxy;
    private final Object agentInstanceProperties;
    private final Object agentInstanceScriptContext;

    public AgentInstanceContext(StatementContext statementContext, EPStatementAgentInstanceHandle epStatementAgentInstanceHandle, int agentInstanceId,
                                Object agentInstanceFilterProxy, Object agentInstanceProperties, Object agentInstanceScriptContext) {
        this.statementContext = statementContext;
        this.epStatementAgentInstanceHandle = epStatementAgentInstanceHandle;
        this.agentInstanceId = agentInstanceId;
        this.agentInstanceFilterProxy = agentInstanceFilterProxy;
        this.agentInstanceProperties = agentInstanceProperties;
        this.agentInstanceScriptContext = agentInstanceScriptContext;
    }

    public StatementContext getStatementContext() { return statementContext; }
    public EPStatementAgentInstanceHandle getEpStatementAgentInstanceHandle() { return epStatementAgentInstanceHandle; }
    public int getAgentInstanceId() { return agentInstanceId; }
    public Object getAgentInstanceProperties() { return agentInstanceProperties; }
    public String getStatementName() { return statementContext.getStatementName(); }
    public String getEngineURI() { return statementContext.getEngineURI(); }
    public int getStatementId() { return statementContext.getStatementId(); }
    public long getTime() { return statementContext.getTimeProvider() == null ? System.currentTimeMillis() : statementContext.getTimeProvider().getTime(); }
}
