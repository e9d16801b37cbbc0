// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.core;

import com.espertech.esper.collection.Pair;
import com.espertech.esper.schedule.TimeProvider;

public class MethodResolutionServiceImpl implements MethodResolutionService {
    private final EngineImportService engineImportService;

    public MethodResolutionServiceImpl(EngineImportService engineImportService, TimeProvider timeProvider) {
        this.engineImportService = engineImportService;
    }

    public Pair<Class, EngineImportSingleRowDesc> resolveSingleRow(String functionName) {
        return engineImportService.resolveSingleRow(functionName);
    }
}
