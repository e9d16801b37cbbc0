// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

import java.util.Map;

public interface ConfigurationOperations {
    void addImport(String importName);
    boolean isEventTypeExists(String eventTypeName);
    void addEventType(String eventTypeName, String[] propertyNames, Object[] propertyTypes);
    void addEventType(String eventTypeName, Class eventClass);
    void addEventType(String eventTypeName, Map<String, Object> typeMap);
    EventType getEventType(String eventTypeName);
    void addPlugInSingleRowFunction(String functionName, String className, String methodName);
    void addVariable(String variableName, Class type, Object initializationValue);
}
