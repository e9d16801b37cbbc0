/*
 * Pairs one DebugEventDetail with an applied flag as a DebugEventA entry, filled either through
 * the two-argument constructor or through the setters.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventUpdateIStreamApplyA implements DebugEventA
{
    public DebugEventUpdateIStreamApplyA(DebugEventDetail updatedEvent, boolean applied)
    {
        this.updatedEvent = updatedEvent;
        this.applied = applied;
    }

    /**
     * Leaves updatedEvent null and applied false, so isApplied returns false until
     * setApplied(true) is called.
     */
    public DebugEventUpdateIStreamApplyA()
    {
    }

    private DebugEventDetail updatedEvent;
    private boolean applied;

    public DebugEventDetail getUpdatedEvent()
    {
        return updatedEvent;
    }

    public void setUpdatedEvent(DebugEventDetail updatedEvent)
    {
        this.updatedEvent = updatedEvent;
    }

    public boolean isApplied()
    {
        return applied;
    }

    public void setApplied(boolean applied)
    {
        this.applied = applied;
    }
}
