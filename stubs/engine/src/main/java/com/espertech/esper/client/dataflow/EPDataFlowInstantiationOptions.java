// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.dataflow;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class EPDataFlowInstantiationOptions implements Serializable {
    private String dataFlowInstanceId;
    private final Map<String, Object> parametersURIs = new LinkedHashMap<String, Object>();

    public String getDataFlowInstanceId() { return dataFlowInstanceId; }

    public EPDataFlowInstantiationOptions dataFlowInstanceId(String id) { this.dataFlowInstanceId = id; return this; }

    public void setDataFlowInstanceId(String dataFlowInstanceId) { this.dataFlowInstanceId = dataFlowInstanceId; }

    /** A parameter value by URI, "operatorName/parameterName" or just "parameterName". */
    public void addParameterURI(String name, Object value) { parametersURIs.put(name, value); }

    public Map<String, Object> getParametersURIs() { return parametersURIs; }
}
