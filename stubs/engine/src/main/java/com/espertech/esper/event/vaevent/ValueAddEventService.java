// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event.vaevent;

/** Revision and variant streams by name. */
public interface ValueAddEventService {
    ValueAddEventProcessor getValueAddProcessor(String name);
    String[] getNames();
}
