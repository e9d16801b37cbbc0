/*
 * Holds one updatedEvent DebugEventDetail, passed to the constructor or set later, and null after
 * the empty constructor.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventInfraUpdateA implements DebugEventA
{
    /**
     * Stored by reference, so later changes to the detail object show through getUpdatedEvent.
     */
    private DebugEventDetail updatedEvent;

    public DebugEventInfraUpdateA(DebugEventDetail updatedEvent)
    {
        this.updatedEvent = updatedEvent;
    }

    public DebugEventInfraUpdateA()
    {
    }

    public DebugEventDetail getUpdatedEvent()
    {
        return updatedEvent;
    }

    public void setUpdatedEvent(DebugEventDetail updatedEvent)
    {
        this.updatedEvent = updatedEvent;
    }
}
