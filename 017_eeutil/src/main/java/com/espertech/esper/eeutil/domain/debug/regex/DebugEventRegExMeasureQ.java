/*
 * Wraps a single DebugRegExStateEntry, endState, as a mutable DebugEventQ value; the getter
 * returns the same reference that the constructor or setter stored, without copying it.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugRegExStateEntry;

public class DebugEventRegExMeasureQ implements DebugEventQ
{
    private DebugRegExStateEntry endState;

    public DebugEventRegExMeasureQ()
    {
    }

    public DebugEventRegExMeasureQ(DebugRegExStateEntry endState)
    {
        this.endState = endState;
    }

    public DebugRegExStateEntry getEndState()
    {
        return endState;
    }

    public void setEndState(DebugRegExStateEntry endState)
    {
        this.endState = endState;
    }
}
