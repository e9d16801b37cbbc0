// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event.vaevent;

import com.espertech.esper.client.EventType;

/** Merges events of several types into one revision or variant type. */
public interface ValueAddEventProcessor {
    EventType getValueAddEventType();
}
