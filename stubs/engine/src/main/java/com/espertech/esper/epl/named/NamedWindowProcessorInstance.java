// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.named;

import com.espertech.esper.client.EventBean;

public class NamedWindowProcessorInstance {
    private final Iterable<EventBean> contents;

    public NamedWindowProcessorInstance(Iterable<EventBean> contents) {
        this.contents = contents;
    }

    public long getCountDataWindow() {
        long count = 0;
        for (EventBean ignored : contents) {
            count++;
        }
        return count;
    }
}
