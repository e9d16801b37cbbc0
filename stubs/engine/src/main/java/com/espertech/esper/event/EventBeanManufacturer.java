// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

import com.espertech.esper.client.EventBean;

/** Makes events of one type from property values in a fixed order. */
public interface EventBeanManufacturer {
    EventBean make(Object[] properties);
    Object makeUnderlying(Object[] properties);
}
