// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.core.context.util.EPStatementAgentInstanceHandle;

/** A statement's handle together with the callback its filter or schedule entry calls. */
public class EPStatementHandleCallback {
    private final EPStatementAgentInstanceHandle agentInstanceHandle;
    private final Object callback;

    public EPStatementHandleCallback(EPStatementAgentInstanceHandle agentInstanceHandle, Object callback) {
        this.agentInstanceHandle = agentInstanceHandle;
        this.callback = callback;
    }

    public EPStatementAgentInstanceHandle getAgentInstanceHandle() { return agentInstanceHandle; }
    public Object getCallback() { return callback; }
}
