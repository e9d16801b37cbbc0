// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.core;

import com.espertech.esper.collection.Pair;

public interface MethodResolutionService {
    Pair<Class, EngineImportSingleRowDesc> resolveSingleRow(String functionName);
}
