/*
 * Snapshot, as a DebugEventQ, of an event at a context partition: thread id, statement id and
 * name, EPL text, agent instance id, event type name, a DebugEventDetail for the event, and engine
 * time kept as a string. The eight-argument constructor sets all of these, while a ninth field,
 * _cpObjectId, can be reached only through its own accessors.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventEventCPQ implements DebugEventQ {
    private long threadId;
    private int statementId;
    private String statementName;
    private String epl;
    private int agentInstanceId;
    private String eventTypeName;
    /**
     * Stored by reference as passed, without copying.
     */
    private DebugEventDetail event;
    /**
     * Kept as text, so any formatting of the time must happen before it is passed in.
     */
    private String engineTime;
    /**
     * Not a constructor parameter: it stays 0 until set_cpObjectId is called, so callers that need
     * it must set it after construction.
     */
    private long _cpObjectId;

    public DebugEventEventCPQ(long threadId, int statementId, String statementName, String epl, int agentInstanceId, String eventTypeName, DebugEventDetail event, String engineTime) {
        this.threadId = threadId;
        this.statementId = statementId;
        this.statementName = statementName;
        this.epl = epl;
        this.agentInstanceId = agentInstanceId;
        this.eventTypeName = eventTypeName;
        this.event = event;
        this.engineTime = engineTime;
    }

    /**
     * All fields hold Java defaults (0 and null) until setters fill them.
     */
    public DebugEventEventCPQ() {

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

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public DebugEventDetail getEvent() {
        return event;
    }

    public void setEvent(DebugEventDetail event) {
        this.event = event;
    }

    public String getEngineTime() {
        return engineTime;
    }

    public void setEngineTime(String engineTime) {
        this.engineTime = engineTime;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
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
