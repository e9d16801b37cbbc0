/*
 * A question record for a statement-management stimulant. It holds the acting thread, the target
 * state, the statement's id, name and EPL, and the engine time. It is built with every field at
 * once, or empty and filled through setters.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

/**
 * A statement-management stimulant: the statement's target state in lower case (started, stopped) and the engine time as text and as a long.
 */
public class DebugEventStimulantMgmtQ implements DebugEventQ {
    /**
     * Long, matching Java thread ids.
     */
    private long threadId;
    private String state;
    private int statementId;
    private String statementName;
    private String epl;
    /**
     * engineTime and engineTimeLong hold the same time in two forms; the constructor takes both as
     * given and does not check that they agree.
     */
    private String engineTime;
    private long engineTimeLong;

    /**
     * Parameters follow the field order: thread, state, statement id, name, EPL, then the time as
     * text and as a number.
     */
    public DebugEventStimulantMgmtQ(long threadId, String state, int statementId, String statementName, String epl, String engineTime, long engineTimeLong) {
        this.threadId = threadId;
        this.state = state;
        this.statementId = statementId;
        this.statementName = statementName;
        this.epl = epl;
        this.engineTime = engineTime;
        this.engineTimeLong = engineTimeLong;
    }

    public DebugEventStimulantMgmtQ() {
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getStatementId() {
        return statementId;
    }

    public void setStatementId(int statementId) {
        this.statementId = statementId;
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

    public String getEngineTime() {
        return engineTime;
    }

    public void setEngineTime(String engineTime) {
        this.engineTime = engineTime;
    }

    public long getEngineTimeLong() {
        return engineTimeLong;
    }

    public void setEngineTimeLong(long engineTimeLong) {
        this.engineTimeLong = engineTimeLong;
    }
}
