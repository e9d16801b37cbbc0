// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.hook;

import com.espertech.esper.client.EventBean;

/** Lets a virtual data window post inserted and removed events to the statements consuming the named window. */
public interface VirtualDataWindowOutStream {
    void update(EventBean[] newData, EventBean[] oldData);
}
