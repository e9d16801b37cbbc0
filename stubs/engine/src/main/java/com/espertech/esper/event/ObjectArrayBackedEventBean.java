// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

import com.espertech.esper.client.EventBean;

public interface ObjectArrayBackedEventBean extends EventBean {
    Object[] getProperties();
}
