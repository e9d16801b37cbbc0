/*
 * Holds an array of DebugEventDetail as a mutable DebugEventQ value.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventRegExOutQ implements DebugEventQ
{
    private DebugEventDetail[] events;

    public DebugEventRegExOutQ()
    {
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show through
     * getEvents; a null array is accepted.
     */
    public DebugEventRegExOutQ(DebugEventDetail[] events)
    {
        this.events = events;
    }

    public DebugEventDetail[] getEvents()
    {
        return events;
    }

    public void setEvents(DebugEventDetail[] events)
    {
        this.events = events;
    }
}
