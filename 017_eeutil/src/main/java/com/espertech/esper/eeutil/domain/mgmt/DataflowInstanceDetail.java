/*
 * Describes one dataflow instance by its dataflow name, instance id and instance name, a state
 * string and a list of parameter entries. Like the other management beans it is a JAXB root
 * element. It is filled either through the full constructor or through the setters after the
 * no-argument constructor.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DataflowInstanceDetail {
    private String dataflowName;
    private String dataflowInstanceId;
    private String dataflowInstanceName;
    private String state;
    /**
     * Held by reference as given; null when built with the no-argument constructor and never set.
     */
    private List<DataflowInstanceDetailParameter> parameters;

    /**
     * Parameters come in the order instance name, dataflow name, instance id, which differs from
     * the field order; all three are Strings, so a swapped argument compiles without warning and
     * lands in the wrong field.
     */
    public DataflowInstanceDetail(String dataflowInstanceName, String dataflowName, String dataflowInstanceId, String state, List<DataflowInstanceDetailParameter> parameters) {
        this.dataflowName = dataflowName;
        this.dataflowInstanceId = dataflowInstanceId;
        this.dataflowInstanceName = dataflowInstanceName;
        this.state = state;
        this.parameters = parameters;
    }

    public DataflowInstanceDetail() {
    }

    public String getDataflowName() {
        return dataflowName;
    }

    public String getDataflowInstanceId() {
        return dataflowInstanceId;
    }

    public String getDataflowInstanceName() {
        return dataflowInstanceName;
    }

    public String getState() {
        return state;
    }

    public void setDataflowName(String dataflowName) {
        this.dataflowName = dataflowName;
    }

    public void setDataflowInstanceId(String dataflowInstanceId) {
        this.dataflowInstanceId = dataflowInstanceId;
    }

    public void setDataflowInstanceName(String dataflowInstanceName) {
        this.dataflowInstanceName = dataflowInstanceName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataflowInstanceDetailParameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<DataflowInstanceDetailParameter> parameters) {
        this.parameters = parameters;
    }
}
