// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.variable;

import com.espertech.esper.client.EventType;

/**
 * Keeps only the name, type, event type and constant flag, while Esper's variable metadata also
 * carries a variable number.
 */
public class VariableMetaData {
    private final String variableName;
    private final Class type;
    private final EventType eventType;
    private final boolean constant;

    public VariableMetaData(String variableName, Class type, EventType eventType, boolean constant) {
        this.variableName = variableName;
        this.type = type;
        this.eventType = eventType;
        this.constant = constant;
    }

    public String getVariableName() {
        return variableName;
    }

    public Class getType() {
        return type;
    }

    public EventType getEventType() {
        return eventType;
    }

    public boolean isConstant() {
        return constant;
    }
}
