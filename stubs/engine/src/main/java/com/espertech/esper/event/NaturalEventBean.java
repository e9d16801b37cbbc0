// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;

/** A row given as natural values, optionally with the event it was made from. */
public class NaturalEventBean implements EventBean {
    private final EventType eventBeanType;
    private final Object[] natural;
    private final EventBean optionalSynthetic;

    public NaturalEventBean(EventType eventBeanType, Object[] natural, EventBean optionalSynthetic) {
        this.eventBeanType = eventBeanType;
        this.natural = natural;
        this.optionalSynthetic = optionalSynthetic;
    }

    public EventType getEventType() { return eventBeanType; }

    public Object get(String property) {
        if (optionalSynthetic != null) {
            return optionalSynthetic.get(property);
        }
        String[] names = eventBeanType.getPropertyNames();
        for (int i = 0; i < names.length && i < natural.length; i++) {
            if (names[i].equals(property)) {
                return natural[i];
            }
        }
        return null;
    }

    public Object getUnderlying() { return optionalSynthetic == null ? natural : optionalSynthetic.getUnderlying(); }
    public Object[] getNatural() { return natural; }
    public EventBean getOptionalSynthetic() { return optionalSynthetic; }
}
