// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.named;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;

/**
 * A named window: its type, the statement that created it and, through the instance, its events.
 */
public class NamedWindowProcessor {
    private final String namedWindowName;
    private final String statementName;
    private final String eplExpression;
    private final EventType namedWindowType;
    private final NamedWindowProcessorInstance instance;

    /**
     * @param contents the events the window holds now, read at each count
     */
    public NamedWindowProcessor(String namedWindowName, String statementName, String eplExpression, EventType namedWindowType, Iterable<EventBean> contents) {
        this.namedWindowName = namedWindowName;
        this.statementName = statementName;
        this.eplExpression = eplExpression;
        this.namedWindowType = namedWindowType;
        this.instance = new NamedWindowProcessorInstance(contents);
    }

    public String getNamedWindowName() {
        return namedWindowName;
    }

    public String getStatementName() {
        return statementName;
    }

    public String getEplExpression() {
        return eplExpression;
    }

    public EventType getNamedWindowType() {
        return namedWindowType;
    }

    public NamedWindowProcessorInstance getProcessorInstanceNoContext() {
        return instance;
    }
}
