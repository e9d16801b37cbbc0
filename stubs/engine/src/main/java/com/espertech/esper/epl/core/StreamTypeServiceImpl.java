// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.core;

import com.espertech.esper.client.EventType;

/**
 * A single stream.
 */
public class StreamTypeServiceImpl implements StreamTypeService {
    private final EventType[] eventTypes;

    public StreamTypeServiceImpl(EventType eventType, String streamName, boolean isStreamZeroUnambigous, String engineURI) {
        this.eventTypes = new EventType[] {eventType};
    }

    public EventType[] getEventTypes() {
        return eventTypes;
    }
}
