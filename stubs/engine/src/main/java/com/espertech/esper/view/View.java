// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.view;

import com.espertech.esper.client.EventBean;

/** A view sits under a parent and receives its inserted and removed events. */
public interface View extends Viewable {
    Viewable getParent();
    void setParent(Viewable parent);
    void update(EventBean[] newData, EventBean[] oldData);
}
