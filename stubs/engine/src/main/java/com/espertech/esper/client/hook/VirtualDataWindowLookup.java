// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.hook;

import com.espertech.esper.client.EventBean;

import java.util.Set;

public interface VirtualDataWindowLookup {
    Set<EventBean> lookup(Object[] keys, EventBean[] eventsPerStream);
}
