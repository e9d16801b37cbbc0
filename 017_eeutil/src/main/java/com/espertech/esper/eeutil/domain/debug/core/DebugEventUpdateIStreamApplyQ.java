/*
 * Records an update count with the statement name, statement id and thread id as a DebugEventQ
 * entry. It is filled either by the four-argument constructor or field by field through the
 * setters.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventUpdateIStreamApplyQ implements DebugEventQ
{
    /**
     * Argument order is count, name, statement id, thread id. numUpdate and statementId are both
     * int, so passing them swapped still compiles and stores each in the other's field.
     */
    public DebugEventUpdateIStreamApplyQ(int numUpdate, String statementName, int statementId, long threadId)
    {
        this.numUpdate = numUpdate;
        this.statementName = statementName;
        this.statementId = statementId;
        this.threadId = threadId;
    }

    public DebugEventUpdateIStreamApplyQ()
    {
    }

    private int numUpdate;
    private String statementName;
    private int statementId;
    /**
     * The only long field; it stays 0 after the no-argument constructor until setThreadId is
     * called.
     */
    private long threadId;

    public String getStatementName()
    {
        return statementName;
    }

    public void setStatementName(String statementName)
    {
        this.statementName = statementName;
    }

    public int getStatementId()
    {
        return statementId;
    }

    public void setStatementId(int statementId)
    {
        this.statementId = statementId;
    }

    public int getNumUpdate()
    {
        return numUpdate;
    }

    public void setNumUpdate(int numUpdate)
    {
        this.numUpdate = numUpdate;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }
}
