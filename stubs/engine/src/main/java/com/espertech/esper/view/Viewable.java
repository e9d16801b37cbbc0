// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.view;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;

import java.util.Iterator;

/** Something that posts events to child views. */
public interface Viewable extends Iterable<EventBean> {
    EventType getEventType();
    Iterator<EventBean> iterator();
}
