/*
 * Holds a thread id, an event type name and one DebugEventDetail as a DebugEventQ entry. These are
 * set either through the three-argument constructor or one field at a time through the setters.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventStimulantEventQ implements DebugEventQ
{
    public DebugEventStimulantEventQ()
    {
    }

    public DebugEventStimulantEventQ(long threadId, String eventTypeName, DebugEventDetail event)
    {
        this.threadId = threadId;
        this.eventTypeName = eventTypeName;
        this.event = event;
    }

    private long threadId;
    private String eventTypeName;
    /**
     * The constructor and setEvent store the caller's DebugEventDetail reference without copying
     * it. No null check is made, so null is stored as given.
     */
    private DebugEventDetail event;

    public String getEventTypeName()
    {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName)
    {
        this.eventTypeName = eventTypeName;
    }

    public long getThreadId()
    {
        return threadId;
    }

    public void setThreadId(long threadId)
    {
        this.threadId = threadId;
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
