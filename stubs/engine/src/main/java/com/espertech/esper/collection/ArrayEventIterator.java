// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.collection;

import com.espertech.esper.client.EventBean;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates an event array, which may be null. */
public class ArrayEventIterator implements Iterator<EventBean> {
    private final EventBean[] events;
    private int position;

    public ArrayEventIterator(EventBean[] events) { this.events = events; }

    public boolean hasNext() { return events != null && position < events.length; }

    public EventBean next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return events[position++];
    }
}
