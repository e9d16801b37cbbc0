/*
 * Carries EPL query text and an optional row limit as a JAXB root element.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class OnDemandQuery {
    private String epl;
    /**
     * An Integer, so it can be null, which stays distinct from any numeric limit; no range check
     * is made, so zero or negative values pass through unchanged.
     */
    private Integer maxRows;

    public OnDemandQuery(String epl, Integer maxRows) {
        this.epl = epl;
        this.maxRows = maxRows;
    }

    public OnDemandQuery() {
    }

    public String getEpl() {
        return epl;
    }

    public Integer getMaxRows() {
        return maxRows;
    }

    public void setEpl(String epl) {
        this.epl = epl;
    }

    public void setMaxRows(Integer maxRows) {
        this.maxRows = maxRows;
    }
}
