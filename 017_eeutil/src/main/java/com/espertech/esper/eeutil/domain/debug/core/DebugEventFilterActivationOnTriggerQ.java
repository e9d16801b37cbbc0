/*
 * Stores only an event type name as a DebugEventQ, passed to the constructor or set afterwards.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventFilterActivationOnTriggerQ implements DebugEventQ {
    private String eventTypeName;

    public DebugEventFilterActivationOnTriggerQ(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    /**
     * The name stays null until setEventTypeName is called.
     */
    public DebugEventFilterActivationOnTriggerQ() {

    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }
}
