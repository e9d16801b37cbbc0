/*
 * Captures, as a DebugEventQ, a statement name, an expression string and an agent instance id for
 * a context partition allocation, with plain getters and setters.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventContextPartitionAllocateQ implements DebugEventQ {
    private String statementName;
    private String expression;
    /**
     * Defaults to 0 when the no-argument constructor is used, so 0 alone cannot show that the id
     * was never set.
     */
    private int agentInstanceId;

    public DebugEventContextPartitionAllocateQ(String statementName, String expression, int agentInstanceId) {
        this.statementName = statementName;
        this.expression = expression;
        this.agentInstanceId = agentInstanceId;
    }

    /**
     * Leaves both strings null until they are set.
     */
    public DebugEventContextPartitionAllocateQ() {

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
