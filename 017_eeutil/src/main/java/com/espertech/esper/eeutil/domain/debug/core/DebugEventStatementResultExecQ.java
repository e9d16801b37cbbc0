/*
 * Records one statement result execution as a DebugEventQ. The insert and remove stream detail
 * arrays go to the DebugEventGenericIRQBase superclass. This class keeps the statement id,
 * statement name, agent instance id and thread id, each of which can also be replaced through its
 * setter.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventStatementResultExecQ extends DebugEventGenericIRQBase
{
    public DebugEventStatementResultExecQ(DebugEventDetail[] insertStream, DebugEventDetail[] removeStream, int statementId, String statementName, int agentInstanceId, long threadId)
    {
        super(insertStream, removeStream);
        this.statementId = statementId;
        this.statementName = statementName;
        this.agentInstanceId = agentInstanceId;
        this.threadId = threadId;
    }

    /**
     * Runs the superclass no-argument constructor implicitly. It leaves the two int ids and the
     * thread id at 0 and the statement name null.
     */
    public DebugEventStatementResultExecQ()
    {
    }

    private int statementId;
    private String statementName;
    private int agentInstanceId;
    /**
     * Unlike the int statement id and agent instance id, the thread id is held as a long, so it
     * takes the full long range.
     */
    private long threadId;

    public int getStatementId()
    {
        return statementId;
    }

    public void setStatementId(int statementId)
    {
        this.statementId = statementId;
    }

    public String getStatementName()
    {
        return statementName;
    }

    public void setStatementName(String statementName)
    {
        this.statementName = statementName;
    }

    public int getAgentInstanceId()
    {
        return agentInstanceId;
    }

    public void setAgentInstanceId(int agentInstanceId)
    {
        this.agentInstanceId = agentInstanceId;
    }

    public long getThreadId()
    {
        return threadId;
    }

    public void setThreadId(long threadId)
    {
        this.threadId = threadId;
    }

}
