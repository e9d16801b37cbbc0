/*
 * Pairs an int state count with one DebugEventDetail in a mutable DebugEventQ value, both set
 * together by the two-argument constructor or separately by the setters.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventRegExQ implements DebugEventQ
{
    private int numStates;
    private DebugEventDetail newEvent;

    /**
     * Starts with numStates at 0 and newEvent null.
     */
    public DebugEventRegExQ() {
    }

    public DebugEventRegExQ(int numStates, DebugEventDetail newEvent) {
        this.numStates = numStates;
        this.newEvent = newEvent;
    }

    public int getNumStates()
    {
        return numStates;
    }

    public void setNumStates(int numStates)
    {
        this.numStates = numStates;
    }

    public DebugEventDetail getNewEvent()
    {
        return newEvent;
    }

    public void setNewEvent(DebugEventDetail newEvent)
    {
        this.newEvent = newEvent;
    }
}
