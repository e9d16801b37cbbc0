// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.hook;

/** Tells a virtual data window that its named window is stopped. */
public class VirtualDataWindowEventStopWindow extends VirtualDataWindowEvent {
    private final String namedWindowName;

    public VirtualDataWindowEventStopWindow(String namedWindowName) { this.namedWindowName = namedWindowName; }

    public String getNamedWindowName() { return namedWindowName; }
}
