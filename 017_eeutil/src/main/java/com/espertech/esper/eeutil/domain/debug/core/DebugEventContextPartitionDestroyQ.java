/*
 * Holds the same three values as the allocate query class beside it (statement name, expression
 * and agent instance id) for a context partition being destroyed.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventContextPartitionDestroyQ implements DebugEventQ {
    private String statementName;
    private String expression;
    /**
     * A primitive int, so an object built without arguments reports 0 rather than null.
     */
    private int agentInstanceId;

    public DebugEventContextPartitionDestroyQ(String statementName, String expression, int agentInstanceId) {
        this.statementName = statementName;
        this.expression = expression;
        this.agentInstanceId = agentInstanceId;
    }

    /**
     * The strings remain null until their setters are called.
     */
    public DebugEventContextPartitionDestroyQ() {

    }

    public String getStatementName() {
        return statementName;
    }

    public void setStatementName(String statementName) {
        this.statementName = statementName;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public int getAgentInstanceId() {
        return agentInstanceId;
    }

    public void setAgentInstanceId(int agentInstanceId) {
        this.agentInstanceId = agentInstanceId;
    }
}
