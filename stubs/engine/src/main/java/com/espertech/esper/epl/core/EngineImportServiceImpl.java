// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.core;

import com.espertech.esper.client.ConfigurationEngineDefaults;
import com.espertech.esper.collection.Pair;

import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plug-in single-row functions by name. The stand-in keeps none of the other import settings.
 */
public class EngineImportServiceImpl implements EngineImportService {
    private final Map<String, EngineImportSingleRowDesc> singleRows = new ConcurrentHashMap<>();

    public EngineImportServiceImpl(boolean allowExtendedAggregationFunc, boolean isUdfCache, boolean isDuckType, boolean sortUsingCollator, Object optionalDefaultMathContext, TimeZone timeZone, ConfigurationEngineDefaults.ThreadingProfile threadingProfile) {
    }

    public void addSingleRow(String functionName, String className, String methodName) {
        singleRows.put(functionName, new EngineImportSingleRowDesc(className, methodName));
    }

    public Pair<Class, EngineImportSingleRowDesc> resolveSingleRow(String functionName) {
        EngineImportSingleRowDesc desc = singleRows.get(functionName);
        if (desc == null) {
            // An unknown name or an unloadable class gives IllegalArgumentException in this stub,
            // where Esper's import service throws its own checked import exceptions.
            throw new IllegalArgumentException("Could not find single-row function named '" + functionName + "'");
        }
        try {
            Class clazz = Class.forName(desc.getClassName(), true, Thread.currentThread().getContextClassLoader());
            return new Pair<Class, EngineImportSingleRowDesc>(clazz, desc);
        }
        catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Could not load class '" + desc.getClassName() + "' of single-row function '" + functionName + "'", e);
        }
    }
}
