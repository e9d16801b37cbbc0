// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.view;

import com.espertech.esper.client.EventBean;

/** The root of a view chain: the stream of events of one type. */
public interface EventStream extends Viewable {
    void insert(EventBean theEvent);
}
