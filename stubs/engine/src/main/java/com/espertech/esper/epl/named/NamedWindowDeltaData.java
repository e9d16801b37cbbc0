// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.named;

import com.espertech.esper.client.EventBean;

public class NamedWindowDeltaData {
    private final EventBean[] newData;
    private final EventBean[] oldData;

    public NamedWindowDeltaData(EventBean[] newData, EventBean[] oldData) {
        this.newData = newData;
        this.oldData = oldData;
    }

    public EventBean[] getNewData() {
        return newData;
    }

    public EventBean[] getOldData() {
        return oldData;
    }
}
