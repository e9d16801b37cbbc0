// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.hook;

import com.espertech.esper.client.EventBeanFactory;
import com.espertech.esper.client.EventType;
import com.espertech.esper.core.service.StatementContext;

public class VirtualDataWindowFactoryContext {
    private final EventType eventType;
    private final Object[] parameters;
    private final EventBeanFactory eventFactory;
    private final String namedWindowName;
    private final StatementContext statementContext;
    private final Object customConfiguration;

    public VirtualDataWindowFactoryContext(EventType eventType, Object[] parameters, EventBeanFactory eventFactory,
                                           String namedWindowName, StatementContext statementContext, Object customConfiguration) {
        this.eventType = eventType;
        this.parameters = parameters;
        this.eventFactory = eventFactory;
        this.namedWindowName = namedWindowName;
        this.statementContext = statementContext;
        this.customConfiguration = customConfiguration;
    }

    public EventType getEventType() { return eventType; }
    public Object[] getParameters() { return parameters; }
    public EventBeanFactory getEventFactory() { return eventFactory; }
    public String getNamedWindowName() { return namedWindowName; }
    public StatementContext getStatementContext() { return statementContext; }
    public Object getCustomConfiguration() { return customConfiguration; }
}
