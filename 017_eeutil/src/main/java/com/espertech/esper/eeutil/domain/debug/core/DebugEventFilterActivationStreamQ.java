/*
 * Pairs an event type name with a stream number as a DebugEventQ; both are set by the constructor
 * or by setters.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventFilterActivationStreamQ implements DebugEventQ {
    private String eventTypeName;
    /**
     * Taken as given with no range check; 0 is also its value after the no-argument constructor.
     */
    private int streamNumber;

    public DebugEventFilterActivationStreamQ(String eventTypeName, int streamNumber) {
        this.eventTypeName = eventTypeName;
        this.streamNumber = streamNumber;
    }

    public DebugEventFilterActivationStreamQ() {

    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public int getStreamNumber() {
        return streamNumber;
    }

    public void setStreamNumber(int streamNumber) {
        this.streamNumber = streamNumber;
    }
}
