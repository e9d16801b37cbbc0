// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

import com.espertech.esper.client.EventType;

/** Every event type the engine hands out is one of these. */
public interface EventTypeSPI extends EventType {
    EventTypeMetadata getMetadata();
    /** A way to copy events of this type, or null if they cannot be copied. */
    EventBeanCopyMethod getCopyMethod(String[] properties);
    EventType[] getSuperTypes();
    boolean isProperty(String propertyExpression);
}
