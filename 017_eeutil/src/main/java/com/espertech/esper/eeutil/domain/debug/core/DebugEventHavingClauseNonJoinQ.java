/*
 * Wraps a single DebugEventDetail, set through the constructor or setEvent; the empty constructor
 * leaves it null.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventHavingClauseNonJoinQ implements DebugEventQ
{
    /**
     * One detail, in contrast to the array that DebugEventHavingClauseJoinQ keeps.
     */
    private DebugEventDetail event;

    public DebugEventHavingClauseNonJoinQ(DebugEventDetail event)
    {
        this.event = event;
    }

    public DebugEventHavingClauseNonJoinQ()
    {
    }

    public DebugEventDetail getEvent()
    {
        return event;
    }

    public void setEvent(DebugEventDetail event)
    {
        this.event = event;
    }
}
