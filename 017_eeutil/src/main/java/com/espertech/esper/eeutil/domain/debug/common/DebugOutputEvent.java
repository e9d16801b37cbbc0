/*
 * Mutable record of one output. It holds an input event id, a statement id and name, an agent
 * instance id, and two arrays of DebugEventDetail named insert and remove.
 */
package com.espertech.esper.eeutil.domain.debug.common;

import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugOutputEvent {
    private String inputEventId;
    /**
     * These are primitive ints, so a no-arg instance reports statement 0 and agent instance 0,
     * which cannot be told apart from real zero ids.
     */
    private int statementId;
    private String statementName;
    private int agentInstanceId;
    /**
     * Both arrays are stored and returned by reference without copying, and a no-arg instance
     * leaves them null, so readers must handle null as well as empty arrays.
     */
    private DebugEventDetail[] insert;
    private DebugEventDetail[] remove;

    public DebugOutputEvent() {
    }

    public DebugOutputEvent(String inputEventId, int statementId, String statementName, int agentInstanceId, DebugEventDetail[] insert, DebugEventDetail[] remove) {
        this.inputEventId = inputEventId;
        this.statementId = statementId;
        this.statementName = statementName;
        this.agentInstanceId = agentInstanceId;
        this.insert = insert;
        this.remove = remove;
    }

    public DebugEventDetail[] getInsert() {
        return insert;
    }

    public void setInsert(DebugEventDetail[] insert) {
        this.insert = insert;
    }

    public DebugEventDetail[] getRemove() {
        return remove;
    }

    public void setRemove(DebugEventDetail[] remove) {
        this.remove = remove;
    }

    public String getInputEventId() {
        return inputEventId;
    }

    public void setInputEventId(String inputEventId) {
        this.inputEventId = inputEventId;
    }

    public int getStatementId() {
        return statementId;
    }

    public void setStatementId(int statementId) {
        this.statementId = statementId;
    }

    public int getAgentInstanceId() {
        return agentInstanceId;
    }

    public void setAgentInstanceId(int agentInstanceId) {
        this.agentInstanceId = agentInstanceId;
    }

    public String getStatementName() {
        return statementName;
    }

    public void setStatementName(String statementName) {
        this.statementName = statementName;
    }
}
