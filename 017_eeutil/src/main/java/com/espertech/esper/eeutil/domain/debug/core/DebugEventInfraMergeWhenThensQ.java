/*
 * Pairs a triggering DebugEventDetail with an int count, numWhenThens, and gives each a getter and
 * setter.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventInfraMergeWhenThensQ implements DebugEventQ
{
    private DebugEventDetail triggeringEvent;
    /**
     * A plain int, so it is 0 after the empty constructor, and nothing rejects negative values.
     */
    private int numWhenThens;

    public DebugEventInfraMergeWhenThensQ(DebugEventDetail triggeringEvent, int numWhenThens)
    {
        this.triggeringEvent = triggeringEvent;
        this.numWhenThens = numWhenThens;
    }

    /**
     * triggeringEvent stays null until setTriggeringEvent runs.
     */
    public DebugEventInfraMergeWhenThensQ()
    {
    }

    public DebugEventDetail getTriggeringEvent()
    {
        return triggeringEvent;
    }

    public void setTriggeringEvent(DebugEventDetail triggeringEvent)
    {
        this.triggeringEvent = triggeringEvent;
    }

    public int getNumWhenThens()
    {
        return numWhenThens;
    }

    public void setNumWhenThens(int numWhenThens)
    {
        this.numWhenThens = numWhenThens;
    }
}
