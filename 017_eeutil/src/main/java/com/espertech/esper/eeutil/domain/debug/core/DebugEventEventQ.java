/*
 * Describes, as a DebugEventQ, an event with its thread id, a providedBySendEvent flag as supplied
 * by the caller, its event type name and a DebugEventDetail, each reachable through a getter and
 * setter pair.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventEventQ implements DebugEventQ {
    private long threadId;
    /**
     * Set only from the caller's argument or setter; nothing here derives it from the event.
     */
    private boolean providedBySendEvent;
    private String eventTypeName;
    private DebugEventDetail event;

    /**
     * Unlike most classes here, the no-argument constructor comes first; it leaves threadId 0, the
     * flag false and both references null.
     */
    public DebugEventEventQ() {
    }

    public DebugEventEventQ(long threadId, boolean providedBySendEvent, String eventTypeName, DebugEventDetail event) {
        this.threadId = threadId;
        this.providedBySendEvent = providedBySendEvent;
        this.eventTypeName = eventTypeName;
        this.event = event;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public boolean isProvidedBySendEvent() {
        return providedBySendEvent;
    }

    public void setProvidedBySendEvent(boolean providedBySendEvent) {
        this.providedBySendEvent = providedBySendEvent;
    }

    public DebugEventDetail getEvent() {
        return event;
    }

    public void setEvent(DebugEventDetail event) {
        this.event = event;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }
}
