/*
 * Pairs a variable name String with one DebugRegExStateEntry in a mutable DebugEventQ value; the
 * two-argument constructor sets both, and each setter replaces one field without touching the
 * other.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugRegExStateEntry;

public class DebugEventRegExStateQ implements DebugEventQ
{
    private String variableName;
    private DebugRegExStateEntry stateEntry;

    /**
     * Leaves both fields null until they are set, so either getter may return null.
     */
    public DebugEventRegExStateQ()
    {
    }

    public DebugEventRegExStateQ(String variableName, DebugRegExStateEntry stateEntry)
    {
        this.variableName = variableName;
        this.stateEntry = stateEntry;
    }

    public String getVariableName()
    {
        return variableName;
    }

    public void setVariableName(String variableName)
    {
        this.variableName = variableName;
    }

    public DebugRegExStateEntry getStateEntry()
    {
        return stateEntry;
    }

    public void setStateEntry(DebugRegExStateEntry stateEntry)
    {
        this.stateEntry = stateEntry;
    }
}
