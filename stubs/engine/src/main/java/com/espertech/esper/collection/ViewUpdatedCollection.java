// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.collection;

/** The buffer a view keeps of the events it posts. */
public interface ViewUpdatedCollection {
    int getNumEventsInsertBuf();
    void update(com.espertech.esper.client.EventBean[] newData, com.espertech.esper.client.EventBean[] oldData);
    void destroy();
}
