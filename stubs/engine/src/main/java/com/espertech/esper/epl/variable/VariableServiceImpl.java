// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.variable;

import com.espertech.esper.client.EventType;
import com.espertech.esper.event.EventAdapterService;
import com.espertech.esper.schedule.TimeProvider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class VariableServiceImpl implements VariableService {
    private final Map<String, VariableReader> readers = new ConcurrentHashMap<>();
    private final Map<String, List<VariableChangeCallback>> callbacks = new ConcurrentHashMap<>();

    /**
     * Every argument is ignored and each variable holds one unversioned value, unlike Esper, whose
     * service keeps versions of values and drops old ones after the given milliseconds.
     */
    public VariableServiceImpl(long millisecondsBeforeOldVersionsRemoved, TimeProvider timeProvider, EventAdapterService eventAdapterService, Object optionalStateHandler) {
    }

    public VariableReader getReader(String variableName, int agentInstanceIdAccessor) {
        return readers.get(variableName);
    }

    public Map<String, VariableReader> getVariableReadersNonCP() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(readers));
    }

    /**
     * Does nothing here because writes replace the one shared value, whereas Esper moves the
     * calling thread to the latest committed version.
     */
    public void setLocalVersion() {
    }

    public void registerCallback(String variableName, int agentInstanceId, VariableChangeCallback variableChangeCallback) {
        callbacks.computeIfAbsent(variableName, name -> new CopyOnWriteArrayList<>()).add(variableChangeCallback);
    }

    public void unregisterCallback(String variableName, int agentInstanceId, VariableChangeCallback variableChangeCallback) {
        List<VariableChangeCallback> list = callbacks.get(variableName);
        if (list != null) {
            list.remove(variableChangeCallback);
        }
    }

    public synchronized void createNewVariable(String variableName, Class type, EventType eventType, boolean constant, Object value) {
        if (readers.containsKey(variableName)) {
            throw new IllegalArgumentException("Variable by name '" + variableName + "' has already been created");
        }
        readers.put(variableName, new VariableReader(new VariableMetaData(variableName, type, eventType, constant), value));
    }

    public void write(String variableName, Object newValue) {
        VariableReader reader = readers.get(variableName);
        if (reader == null) {
            throw new IllegalArgumentException("Variable by name '" + variableName + "' has not been created or configured");
        }
        if (reader.getVariableMetaData().isConstant()) {
            throw new IllegalArgumentException("Variable by name '" + variableName + "' is declared constant and may not be assigned a new value");
        }
        Object oldValue = reader.setValue(newValue);
        List<VariableChangeCallback> list = callbacks.get(variableName);
        if (list != null) {
            for (VariableChangeCallback callback : list) {
                callback.update(newValue, oldValue);
            }
        }
    }

    public void removeVariable(String variableName) {
        readers.remove(variableName);
        callbacks.remove(variableName);
    }
}
