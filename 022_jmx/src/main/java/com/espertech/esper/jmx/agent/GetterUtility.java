package com.espertech.esper.jmx.agent;

import com.espertech.esper.client.EventPropertyGetter;
import com.espertech.esper.client.EventType;

/**
 * Utility for getting event property getters for a given event type.
 */
public class GetterUtility {

    /**
     * Returns the array of getters for fetching the properties of the underlying event
     * based on the event type.
     *
     * @param eventType type of event.
     * @return array of getters
     */
    public static EventPropertyGetter[] getGetters(EventType eventType)
    {
        String[] propertyNames = eventType.getPropertyNames();
        // getters[i] belongs to propertyNames[i], in the order returned by getPropertyNames. A
        // type without properties yields an empty array.
        EventPropertyGetter[] getters = new EventPropertyGetter[propertyNames.length];
        for (int i = 0; i < propertyNames.length; i++)
        {
            getters[i] = eventType.getGetter(propertyNames[i]);
        }

        return getters;
    }
}
