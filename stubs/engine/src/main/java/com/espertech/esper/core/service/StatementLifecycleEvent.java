// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.client.EPStatement;

public class StatementLifecycleEvent {
    public enum LifecycleEventType { CREATE, STATECHANGE, LISTENER_ADD, LISTENER_REMOVE, LISTENER_REMOVE_ALL }

    private final EPStatement statement;
    private final LifecycleEventType eventType;
    private final Object[] parameters;

    public StatementLifecycleEvent(EPStatement statement, LifecycleEventType eventType, Object... parameters) {
        this.statement = statement;
        this.eventType = eventType;
        this.parameters = parameters;
    }

    public EPStatement getStatement() { return statement; }
    public LifecycleEventType getEventType() { return eventType; }
    public Object[] getParameters() { return parameters; }
}
