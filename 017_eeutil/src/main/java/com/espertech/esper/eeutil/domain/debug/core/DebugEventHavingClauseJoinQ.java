/*
 * Holds a DebugEventDetail array named eventsPerStream, set by the constructor or the setter. The
 * getter returns that same array reference.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventHavingClauseJoinQ implements DebugEventQ
{
    private DebugEventDetail[] eventsPerStream;

    public DebugEventHavingClauseJoinQ(DebugEventDetail[] eventsPerStream)
    {
        this.eventsPerStream = eventsPerStream;
    }

    /**
     * Leaves the array null until setEventsPerStream is called.
     */
    public DebugEventHavingClauseJoinQ()
    {
    }

    public DebugEventDetail[] getEventsPerStream()
    {
        return eventsPerStream;
    }

    public void setEventsPerStream(DebugEventDetail[] eventsPerStream)
    {
        this.eventsPerStream = eventsPerStream;
    }
}
