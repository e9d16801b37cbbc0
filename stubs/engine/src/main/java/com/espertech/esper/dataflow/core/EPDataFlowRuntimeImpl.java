// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.dataflow.core;

import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.dataflow.EPDataFlowDescriptor;
import com.espertech.esper.client.dataflow.EPDataFlowInstance;
import com.espertech.esper.client.dataflow.EPDataFlowInstantiationException;
import com.espertech.esper.client.dataflow.EPDataFlowInstantiationOptions;
import com.espertech.esper.client.dataflow.EPDataFlowRuntime;
import com.espertech.esper.client.dataflow.EPDataFlowState;
import com.espertech.esper.core.service.EPServicesContext;
import com.espertech.esper.core.service.EPStatementSPI;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** The data flows declared by statements, their instances, and the instances saved by name. */
public class EPDataFlowRuntimeImpl implements EPDataFlowRuntime {
    private final EPServiceProvider provider;
    private final EPServicesContext services;
    private final Map<String, Object[]> dataFlows = new LinkedHashMap<String, Object[]>();
    private final Map<String, EPDataFlowInstance> savedInstances = new LinkedHashMap<String, EPDataFlowInstance>();
    private final List<DataFlowInstanceImpl> instances = new ArrayList<DataFlowInstanceImpl>();
    private Function<String, Class> classResolver = name -> null;

    public EPDataFlowRuntimeImpl(EPServiceProvider provider, EPServicesContext services) {
        this.provider = provider;
        this.services = services;
    }

    public void setClassResolver(Function<String, Class> classResolver) { this.classResolver = classResolver; }

    public synchronized void addDataFlow(DataFlowSpec spec, EPStatementSPI statement) {
        if (dataFlows.containsKey(spec.getName())) {
            throw new com.espertech.esper.client.EPStatementException("Data flow by name '" + spec.getName() + "' has already been declared", statement.getText());
        }
        dataFlows.put(spec.getName(), new Object[] {spec, statement});
    }

    public synchronized void removeDataFlow(String name, EPStatement statement) {
        Object[] entry = dataFlows.get(name);
        if (entry != null && entry[1] == statement) {
            dataFlows.remove(name);
        }
    }

    public synchronized String[] getDataFlows() { return dataFlows.keySet().toArray(new String[0]); }

    public synchronized EPDataFlowDescriptor getDataFlow(String dataFlowName) {
        Object[] entry = dataFlows.get(dataFlowName);
        if (entry == null) {
            return null;
        }
        EPStatement statement = (EPStatement) entry[1];
        return new EPDataFlowDescriptor(dataFlowName, statement.getState(), statement.getName());
    }

    public EPDataFlowInstance instantiate(String dataFlowName) throws EPDataFlowInstantiationException {
        return instantiate(dataFlowName, new EPDataFlowInstantiationOptions());
    }

    public EPDataFlowInstance instantiate(String dataFlowName, EPDataFlowInstantiationOptions options) throws EPDataFlowInstantiationException {
        Object[] entry;
        synchronized (this) {
            entry = dataFlows.get(dataFlowName);
        }
        if (entry == null) {
            throw new EPDataFlowInstantiationException("Data flow by name '" + dataFlowName + "' has not been defined");
        }
        EPStatementSPI statement = (EPStatementSPI) entry[1];
        if (!statement.isStarted()) {
            throw new EPDataFlowInstantiationException("Data flow by name '" + dataFlowName + "' is currently in STOPPED statement state");
        }
        DataFlowInstanceImpl instance = new DataFlowInstanceImpl((DataFlowSpec) entry[0], options == null ? new EPDataFlowInstantiationOptions() : options,
                statement.getStatementContext(), services, classResolver);
        synchronized (this) {
            instances.removeIf(i -> i.getState() == EPDataFlowState.COMPLETE || i.getState() == EPDataFlowState.CANCELLED);
            instances.add(instance);
        }
        return instance;
    }

    public synchronized void saveInstance(String instanceName, EPDataFlowInstance instance) {
        if (savedInstances.containsKey(instanceName)) {
            // A name already saved gives IllegalStateException in this stub, where Esper's runtime
            // throws its checked EPDataFlowAlreadyExistsException.
            throw new IllegalStateException("Data flow instance name '" + instanceName + "' already saved");
        }
        savedInstances.put(instanceName, instance);
    }

    public synchronized EPDataFlowInstance getSavedInstance(String instanceName) { return savedInstances.get(instanceName); }

    public synchronized String[] getSavedInstances() { return savedInstances.keySet().toArray(new String[0]); }

    public synchronized boolean removeSavedInstance(String instanceName) { return savedInstances.remove(instanceName) != null; }

    /** Cancels every running instance; called when the engine is destroyed. */
    public void cancelAll() {
        List<DataFlowInstanceImpl> running;
        synchronized (this) {
            running = new ArrayList<DataFlowInstanceImpl>(instances);
            instances.clear();
        }
        for (DataFlowInstanceImpl instance : running) {
            if (instance.getState() == EPDataFlowState.RUNNING || instance.getState() == EPDataFlowState.INSTANTIATED) {
                instance.cancel();
            }
        }
    }
}
