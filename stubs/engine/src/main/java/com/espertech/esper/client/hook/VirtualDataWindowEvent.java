// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.hook;

/** Base of the events the engine hands to a virtual data window. */
public abstract class VirtualDataWindowEvent {
}
