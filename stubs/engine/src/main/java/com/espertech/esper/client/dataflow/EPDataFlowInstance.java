// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.dataflow;

import java.util.Map;

public interface EPDataFlowInstance {
    String getDataFlowName();
    String getInstanceId();
    EPDataFlowState getState();
    Map<String, Object> getParameters();
    void start();
    void cancel();
}
