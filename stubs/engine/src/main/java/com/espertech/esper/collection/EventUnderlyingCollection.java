// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.collection;

import com.espertech.esper.client.EventBean;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/** A collection of events seen as their underlying objects. */
public class EventUnderlyingCollection extends AbstractCollection<Object> {
    private final Collection<EventBean> events;

    public EventUnderlyingCollection(Collection<EventBean> events) { this.events = events == null ? Collections.<EventBean>emptyList() : events; }

    public int size() { return events.size(); }

    public Iterator<Object> iterator() {
        final Iterator<EventBean> it = events.iterator();
        return new Iterator<Object>() {
            public boolean hasNext() { return it.hasNext(); }
            public Object next() { return it.next().getUnderlying(); }
        };
    }
}
