// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.dataflow.interfaces;

import com.espertech.esper.core.context.util.AgentInstanceContext;
import com.espertech.esper.core.service.EPServicesContext;
import com.espertech.esper.core.service.StatementContext;

import java.util.Map;

public class DataFlowOpInitializateContext {
    private final String dataflowName;
    private final String dataflowInstanceId;
    private final Object dataflowInstanceUserObject;
    private final Map<Integer, Object> inputPorts;
    private final Map<Integer, Object> outputPorts;
    private final StatementContext statementContext;
    private final EPServicesContext servicesContext;
    private final AgentInstanceContext agentInstanceContext;

    public DataFlowOpInitializateContext(String dataflowName, String dataflowInstanceId, Object dataflowInstanceUserObject,
                                         Map<Integer, Object> inputPorts, Map<Integer, Object> outputPorts,
                                         StatementContext statementContext, EPServicesContext servicesContext,
                                         AgentInstanceContext agentInstanceContext) {
        this.dataflowName = dataflowName;
        this.dataflowInstanceId = dataflowInstanceId;
        this.dataflowInstanceUserObject = dataflowInstanceUserObject;
        this.inputPorts = inputPorts;
        this.outputPorts = outputPorts;
        this.statementContext = statementContext;
        this.servicesContext = servicesContext;
        this.agentInstanceContext = agentInstanceContext;
    }

    public String getDataflowName() { return dataflowName; }
    public String getDataflowInstanceId() { return dataflowInstanceId; }
    public Object getDataflowInstanceUserObject() { return dataflowInstanceUserObject; }
    public Map<Integer, Object> getInputPorts() { return inputPorts; }
    public Map<Integer, Object> getOutputPorts() { return outputPorts; }
    public StatementContext getStatementContext() { return statementContext; }
    public EPServicesContext getServicesContext() { return servicesContext; }
    public AgentInstanceContext getAgentInstanceContext() { return agentInstanceContext; }
}
