// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.hook;

import com.espertech.esper.client.EventBean;

import java.util.Iterator;

/** A named window whose data lives outside the engine. */
public interface VirtualDataWindow extends Iterable<EventBean> {
    VirtualDataWindowLookup getLookup(VirtualDataWindowLookupContext desc);
    void handleEvent(VirtualDataWindowEvent theEvent);
    void update(EventBean[] newData, EventBean[] oldData);
    void destroy();
    Iterator<EventBean> iterator();
}
