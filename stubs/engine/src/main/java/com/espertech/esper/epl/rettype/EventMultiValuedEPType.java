// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.rettype;

import com.espertech.esper.client.EventType;

/**
 * An expression result that is a collection of events of the given type.
 */
public class EventMultiValuedEPType implements EPType {
    private final EventType component;

    public EventMultiValuedEPType(EventType component) {
        this.component = component;
    }

    public EventType getComponent() {
        return component;
    }
}
