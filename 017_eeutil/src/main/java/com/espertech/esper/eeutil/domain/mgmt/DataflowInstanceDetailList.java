/*
 * Wraps a list of DataflowInstanceDetail entries in a JAXB root element so the collection marshals
 * as one document.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DataflowInstanceDetailList {
    private List<DataflowInstanceDetail> instances;

    /**
     * Stores the list by reference, so later changes by the caller show through getInstances.
     */
    public DataflowInstanceDetailList(List<DataflowInstanceDetail> instances) {
        this.instances = instances;
    }

    public DataflowInstanceDetailList() {
    }

    public List<DataflowInstanceDetail> getInstances() {
        return instances;
    }

    public void setInstances(List<DataflowInstanceDetail> instances) {
        this.instances = instances;
    }
}
