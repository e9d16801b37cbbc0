// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

public interface EPServiceStateListener {
    void onEPServiceDestroyRequested(EPServiceProvider serviceProvider);
    void onEPServiceInitialized(EPServiceProvider serviceProvider);
}
