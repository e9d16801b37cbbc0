/*
 * Holds one named-window debug record as a mutable bean. The full constructor fills every field
 * except _cpObjectId. The no-argument constructor plus the setters let a record be built field by
 * field instead. The getters and setters only read and write the fields, with no checks, copies or
 * derived values.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

/**
 * named window
 */
public class DebugEventNamedWindowCPQ implements DebugEventQ {
    private long threadId;
    private int statementId;
    private String statementName;
    private String epl;
    private int agentInstanceId;
    private String namedWindowName;
    /**
     * Both arrays are kept as the caller's references, not copied, so later changes the caller
     * makes to an array show through getNewData and getOldData; nothing here rejects null.
     */
    private DebugEventDetail[] newData;
    private DebugEventDetail[] oldData;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String engineTime;
    /**
     * This is not a parameter of the full constructor, so it stays 0 until set_cpObjectId is
     * called, whichever constructor built the object.
     */
    private long _cpObjectId;

    public DebugEventNamedWindowCPQ(long threadId, int statementId, String statementName, String epl, int agentInstanceId, String namedWindowName, DebugEventDetail[] newData, DebugEventDetail[] oldData, String engineTime) {
        this.threadId = threadId;
        this.statementId = statementId;
        this.statementName = statementName;
        this.epl = epl;
        this.agentInstanceId = agentInstanceId;
        this.namedWindowName = namedWindowName;
        this.newData = newData;
        this.oldData = oldData;
        this.engineTime = engineTime;
    }

    /**
     * Leaves every reference field null and every number 0, for callers that fill the record
     * through the setters.
     */
    public DebugEventNamedWindowCPQ() {
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public String getStatementName() {
        return statementName;
    }

    public void setStatementName(String statementName) {
        this.statementName = statementName;
    }

    public String getEpl() {
        return epl;
    }

    public void setEpl(String epl) {
        this.epl = epl;
    }

    public int getAgentInstanceId() {
        return agentInstanceId;
    }

    public void setAgentInstanceId(int agentInstanceId) {
        this.agentInstanceId = agentInstanceId;
    }

    public String getNamedWindowName() {
        return namedWindowName;
    }

    public void setNamedWindowName(String namedWindowName) {
        this.namedWindowName = namedWindowName;
    }

    public DebugEventDetail[] getNewData() {
        return newData;
    }

    public void setNewData(DebugEventDetail[] newData) {
        this.newData = newData;
    }

    public DebugEventDetail[] getOldData() {
        return oldData;
    }

    public void setOldData(DebugEventDetail[] oldData) {
        this.oldData = oldData;
    }

    public String getEngineTime() {
        return engineTime;
    }

    public void setEngineTime(String engineTime) {
        this.engineTime = engineTime;
    }

    public long get_cpObjectId() {
        return _cpObjectId;
    }

    public void set_cpObjectId(long _cpObjectId) {
        this._cpObjectId = _cpObjectId;
    }

    public int getStatementId() {
        return statementId;
    }

    public void setStatementId(int statementId) {
        this.statementId = statementId;
    }
}
