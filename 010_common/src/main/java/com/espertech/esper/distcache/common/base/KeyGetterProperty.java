/*
 * Reads the key from a named event property through the event type's property getter, and reports
 * the property's declared type and name.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.ConfigurationException;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventPropertyGetter;
import com.espertech.esper.client.EventType;

public class KeyGetterProperty implements KeyGetter {

    private final String propertyName;
    private final EventPropertyGetter getter;
    private final Class keyReturnType;

    public KeyGetterProperty(String propertyName, EventType eventType) throws ConfigurationException {
        this.propertyName = propertyName;
        getter = eventType.getGetter(propertyName);

        // Checking here makes an unknown property fail at configuration time instead of at the
        // first getKey call.
        if (getter == null) {
            throw new ConfigurationException("Failed to find property '" + propertyName + "' among properties of event type '" + eventType.getName() + "'");
        }

        // Looked up once here, so getKeyReturnType never needs the event type again.
        keyReturnType = eventType.getPropertyType(propertyName);
    }

    public Class getKeyReturnType() {
        return keyReturnType;
    }

    public String getKeyName() {
        return propertyName;
    }

    public Object getKey(EventBean bean) {
        return getter.get(bean);
    }
}
