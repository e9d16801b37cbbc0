// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Which statements use which event types. */
public class StatementEventTypeRef {
    private final Map<String, Set<String>> statementsByType = new LinkedHashMap<String, Set<String>>();

    public synchronized void addReferences(String statementName, String... eventTypeNames) {
        for (String type : eventTypeNames) {
            statementsByType.computeIfAbsent(type, t -> new LinkedHashSet<String>()).add(statementName);
        }
    }

    public synchronized void removeReferencesStatement(String statementName) {
        for (Set<String> names : statementsByType.values()) {
            names.remove(statementName);
        }
    }

    public synchronized Set<String> getStatementNamesForType(String eventTypeName) {
        Set<String> names = statementsByType.get(eventTypeName);
        return names == null ? new LinkedHashSet<String>() : new LinkedHashSet<String>(names);
    }
}
