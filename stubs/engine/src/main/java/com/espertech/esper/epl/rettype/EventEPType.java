// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.rettype;

import com.espertech.esper.client.EventType;

/**
 * An expression result that is a single event of the given type.
 */
public class EventEPType implements EPType {
    private final EventType type;

    public EventEPType(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }
}
