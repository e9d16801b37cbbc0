// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

public interface EPStatementStateListener {
    void onStatementCreate(EPServiceProvider serviceProvider, EPStatement statement);
    void onStatementStateChange(EPServiceProvider serviceProvider, EPStatement statement);
}
