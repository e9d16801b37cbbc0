// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.core;

import com.espertech.esper.collection.Pair;

public interface EngineImportService {
    /**
     * Registers a plug-in single-row function implemented by a public static method.
     */
    void addSingleRow(String functionName, String className, String methodName);

    /**
     * Returns the class and method of a registered single-row function.
     * @throws IllegalArgumentException if no function of that name is registered or its class cannot be loaded
     */
    Pair<Class, EngineImportSingleRowDesc> resolveSingleRow(String functionName);
}
