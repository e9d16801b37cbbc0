/*
 * Pairs one DebugEventDetail with an updated flag as a DebugEventA entry. Both values can come
 * from the constructor or from the setters.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventUpdateIStreamA implements DebugEventA
{
    public DebugEventUpdateIStreamA(DebugEventDetail updatedEvent, boolean updated)
    {
        this.updatedEvent = updatedEvent;
        this.updated = updated;
    }

    /**
     * The flag starts false and updatedEvent starts null, so an empty instance reads as not
     * updated until setUpdated(true) is called.
     */
    public DebugEventUpdateIStreamA()
    {
    }

    private DebugEventDetail updatedEvent;
    private boolean updated;

    public DebugEventDetail getUpdatedEvent()
    {
        return updatedEvent;
    }

    public void setUpdatedEvent(DebugEventDetail updatedEvent)
    {
        this.updatedEvent = updatedEvent;
    }

    public boolean isUpdated()
    {
        return updated;
    }

    public void setUpdated(boolean updated)
    {
        this.updated = updated;
    }
}
