// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventPropertyGetter;
import com.espertech.esper.client.EventType;

/** An event: an underlying object (bean, Map or Object[]) and its type. */
public class BaseEventBean implements EventBean {
    private final Object underlying;
    private final EventType eventType;

    public BaseEventBean(Object underlying, EventType eventType) {
        this.underlying = underlying;
        this.eventType = eventType;
    }

    public EventType getEventType() { return eventType; }
    public Object getUnderlying() { return underlying; }

    public Object get(String propertyExpression) {
        EventPropertyGetter getter = eventType.getGetter(propertyExpression);
        if (getter == null) {
            throw new com.espertech.esper.client.EPException("Property named '" + propertyExpression + "' is not a valid property name for this type");
        }
        return getter.get(this);
    }

    public String toString() { return eventType.getName() + " " + EventBeanUtility.summarizeUnderlying(underlying); }
}
