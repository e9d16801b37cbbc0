// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.dataflow.interfaces;

public interface DataFlowOpLifecycle {
    DataFlowOpInitializeResult initialize(DataFlowOpInitializateContext context) throws Exception;
    void open(DataFlowOpOpenContext openContext);
    void close(DataFlowOpCloseContext closeContext);
}
