// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.dataflow;

public interface EPDataFlowRuntime {
    String[] getDataFlows();
    EPDataFlowDescriptor getDataFlow(String dataFlowName);
    EPDataFlowInstance instantiate(String dataFlowName) throws EPDataFlowInstantiationException;
    EPDataFlowInstance instantiate(String dataFlowName, EPDataFlowInstantiationOptions options) throws EPDataFlowInstantiationException;
    void saveInstance(String instanceName, EPDataFlowInstance instance);
    EPDataFlowInstance getSavedInstance(String instanceName);
    String[] getSavedInstances();
    boolean removeSavedInstance(String instanceName);
}
