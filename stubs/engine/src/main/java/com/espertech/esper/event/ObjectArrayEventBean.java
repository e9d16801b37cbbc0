// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

import com.espertech.esper.client.EventType;

public class ObjectArrayEventBean extends BaseEventBean implements ObjectArrayBackedEventBean {
    public ObjectArrayEventBean(Object[] properties, EventType eventType) { super(properties, eventType); }

    public Object[] getProperties() { return (Object[]) getUnderlying(); }
}
