// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.core;

import com.espertech.esper.client.EventType;

public interface StreamTypeService {
    /**
     * The types of the streams, in stream order; property names resolve against them.
     */
    EventType[] getEventTypes();
}
