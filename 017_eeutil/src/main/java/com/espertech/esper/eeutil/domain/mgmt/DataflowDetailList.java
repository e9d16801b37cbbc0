/*
 * Wraps a list of DataflowDetail entries in a JAXB root element so a whole collection can be
 * marshalled as one document.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DataflowDetailList {
    private List<DataflowDetail> dataflows;

    /**
     * Keeps the given list by reference; a null list leaves getDataflows returning null.
     */
    public DataflowDetailList(List<DataflowDetail> dataflows) {
        this.dataflows = dataflows;
    }

    public DataflowDetailList() {
    }

    public List<DataflowDetail> getDataflows() {
        return dataflows;
    }

    public void setDataflows(List<DataflowDetail> dataflows) {
        this.dataflows = dataflows;
    }
}
