/*
 * Describes a time event for one statement agent instance as a DebugEventQ. It carries the thread
 * id, statement id and name, epl text, agent instance id and engine time as a String, plus a
 * separate long _cpObjectId. The six-argument constructor fills every field except _cpObjectId,
 * which can only be given a value afterwards through set_cpObjectId.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventTimeCPQ implements DebugEventQ
{
    public DebugEventTimeCPQ(long threadId, int statementId, String statementName, String epl, int agentInstanceId, String engineTime)
    {
        this.threadId = threadId;
        this.statementId = statementId;
        this.statementName = statementName;
        this.epl = epl;
        this.agentInstanceId = agentInstanceId;
        this.engineTime = engineTime;
    }

    /**
     * Leaves every field at its Java default: 0 for the thread id, statement id, agent instance id
     * and _cpObjectId, and null for the statement name, epl and engine time.
     */
    public DebugEventTimeCPQ()
    {
    }

    private long threadId;
    private int statementId;
    private String statementName;
    private String epl;
    private int agentInstanceId;
    private String engineTime;

    public String getStatementName()
    {
        return statementName;
    }

    public void setStatementName(String statementName)
    {
        this.statementName = statementName;
    }

    public String getEpl()
    {
        return epl;
    }

    public void setEpl(String epl)
    {
        this.epl = epl;
    }

    public int getAgentInstanceId()
    {
        return agentInstanceId;
    }

    public void setAgentInstanceId(int agentInstanceId)
    {
        this.agentInstanceId = agentInstanceId;
    }

    public String getEngineTime()
    {
        return engineTime;
    }

    public void setEngineTime(String engineTime)
    {
        this.engineTime = engineTime;
    }

    public long getThreadId()
    {
        return threadId;
    }

    public void setThreadId(long threadId)
    {
        this.threadId = threadId;
    }

    /**
     * This field is not among the constructor parameters, so it stays 0 unless set_cpObjectId is
     * called. Its accessors keep the leading underscore in their names exactly as written.
     */
    private long _cpObjectId;

    public long get_cpObjectId()
    {
        return _cpObjectId;
    }

    public void set_cpObjectId(long _cpObjectId)
    {
        this._cpObjectId = _cpObjectId;
    }

    public int getStatementId()
    {
        return statementId;
    }

    public void setStatementId(int statementId)
    {
        this.statementId = statementId;
    }
}
