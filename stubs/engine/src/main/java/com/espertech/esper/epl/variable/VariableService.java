// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.variable;

import com.espertech.esper.client.EventType;

import java.util.Map;

public interface VariableService {
    /**
     * @return the reader, or null for an unknown variable
     */
    VariableReader getReader(String variableName, int agentInstanceIdAccessor);

    Map<String, VariableReader> getVariableReadersNonCP();

    /**
     * Makes the thread see the latest values; values are shared and always current here.
     */
    void setLocalVersion();

    void registerCallback(String variableName, int agentInstanceId, VariableChangeCallback variableChangeCallback);

    void unregisterCallback(String variableName, int agentInstanceId, VariableChangeCallback variableChangeCallback);

    /**
     * Declares a variable.
     * @throws IllegalArgumentException if a variable of that name exists
     */
    void createNewVariable(String variableName, Class type, EventType eventType, boolean constant, Object value);

    /**
     * Sets a value and tells the variable's callbacks.
     * @throws IllegalArgumentException for an unknown or constant variable
     */
    void write(String variableName, Object newValue);

    void removeVariable(String variableName);
}
