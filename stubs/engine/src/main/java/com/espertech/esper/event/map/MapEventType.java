// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event.map;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.event.BaseEventBean;
import com.espertech.esper.event.BaseEventType;
import com.espertech.esper.event.EventBeanCopyMethod;
import com.espertech.esper.event.EventTypeMetadata;

import java.util.LinkedHashMap;
import java.util.Map;

/** An event type whose events are Maps of property name to value. */
public class MapEventType extends BaseEventType {
    public MapEventType(EventTypeMetadata metadata, Map<String, Class> types) {
        super(metadata, Map.class);
        propertyTypes.putAll(types);
    }

    protected Object getSimpleValue(Object underlying, String propertyName) {
        return ((Map) underlying).get(propertyName);
    }

    public EventBeanCopyMethod getCopyMethod(String[] properties) {
        return new EventBeanCopyMethod() {
            public EventBean copy(EventBean theEvent) {
                return new BaseEventBean(new LinkedHashMap<Object, Object>((Map) theEvent.getUnderlying()), MapEventType.this);
            }
        };
    }
}
