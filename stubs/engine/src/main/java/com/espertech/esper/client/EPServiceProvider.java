// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

public interface EPServiceProvider {
    String getURI();
    EPAdministrator getEPAdministrator();
    EPRuntime getEPRuntime();
    boolean isDestroyed();
    void destroy();
    void addServiceStateListener(EPServiceStateListener listener);
    boolean removeServiceStateListener(EPServiceStateListener listener);
    void addStatementStateListener(EPStatementStateListener listener);
    boolean removeStatementStateListener(EPStatementStateListener listener);
}
