// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

public interface EventBean {
    EventType getEventType();
    Object get(String propertyExpression);
    Object getUnderlying();
}
