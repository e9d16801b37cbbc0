// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event.arr;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.event.BaseEventType;
import com.espertech.esper.event.EventBeanCopyMethod;
import com.espertech.esper.event.EventTypeMetadata;
import com.espertech.esper.event.ObjectArrayEventBean;

import java.util.Map;

/** An event type whose events are Object[] rows, one value per property in declared order. */
public class ObjectArrayEventType extends BaseEventType {
    public ObjectArrayEventType(EventTypeMetadata metadata, Map<String, Class> types) {
        super(metadata, Object[].class);
        propertyTypes.putAll(types);
    }

    /** The position of the property in the row, or -1. */
    public int indexOf(String propertyName) {
        int i = 0;
        for (String name : propertyTypes.keySet()) {
            if (name.equals(propertyName)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    protected Object getSimpleValue(Object underlying, String propertyName) {
        int index = indexOf(propertyName);
        Object[] row = (Object[]) underlying;
        return index < 0 || index >= row.length ? null : row[index];
    }

    public EventBeanCopyMethod getCopyMethod(String[] properties) {
        return new EventBeanCopyMethod() {
            public EventBean copy(EventBean theEvent) {
                return new ObjectArrayEventBean(((Object[]) theEvent.getUnderlying()).clone(), ObjectArrayEventType.this);
            }
        };
    }
}
