// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

/** Read-only view of an engine's configuration. */
public interface ConfigurationInformation {
}
