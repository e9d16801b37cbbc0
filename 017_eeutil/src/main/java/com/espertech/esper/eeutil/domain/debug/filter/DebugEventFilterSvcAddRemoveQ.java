/*
 * Holds an event type name and a two-level array of DebugFilterParameter in a DebugEventQ bean. It
 * is built whole, or empty and filled through setters.
 */
package com.espertech.esper.eeutil.domain.debug.filter;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugFilterParameter;

public class DebugEventFilterSvcAddRemoveQ implements DebugEventQ {
    private String eventTypeName;
    /**
     * An array of arrays kept by reference as passed in. Inner arrays may differ in length, and
     * either level may be null.
     */
    private DebugFilterParameter[][] parameters;

    public DebugEventFilterSvcAddRemoveQ(String eventTypeName, DebugFilterParameter[][] parameters) {
        this.eventTypeName = eventTypeName;
        this.parameters = parameters;
    }

    public DebugEventFilterSvcAddRemoveQ() {
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public DebugFilterParameter[][] getParameters() {
        return parameters;
    }

    public void setParameters(DebugFilterParameter[][] parameters) {
        this.parameters = parameters;
    }
}
