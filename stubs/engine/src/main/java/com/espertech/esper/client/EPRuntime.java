// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

import com.espertech.esper.client.dataflow.EPDataFlowRuntime;
import com.espertech.esper.client.util.EventRenderer;

import java.util.Map;

public interface EPRuntime {
    void sendEvent(Object event);
    void sendEvent(Map map, String eventTypeName);
    long getCurrentTime();
    EPOnDemandQueryResult executeQuery(String epl);
    EPOnDemandPreparedQuery prepareQuery(String epl);
    Object getVariableValue(String variableName);
    void setVariableValue(String variableName, Object variableValue);
    Map<String, Object> getVariableValueAll();
    long getNumEventsEvaluated();
    void resetStats();
    EventRenderer getEventRenderer();
    EPDataFlowRuntime getDataFlowRuntime();
}
