/*
 * Carries one boolean, eventWasRouted, for a split-stream record; it is false after the
 * no-argument constructor and holds whatever the constructor or the setter last stored.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

/**
 * split-stream
 */
public class DebugEventSplitStreamA implements DebugEventA {
    private boolean eventWasRouted;

    public DebugEventSplitStreamA(boolean eventWasRouted) {
        this.eventWasRouted = eventWasRouted;
    }

    public DebugEventSplitStreamA() {
    }

    public boolean isEventWasRouted() {
        return eventWasRouted;
    }

    public void setEventWasRouted(boolean eventWasRouted) {
        this.eventWasRouted = eventWasRouted;
    }
}
