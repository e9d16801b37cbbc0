/*
 * Carries a dataflow name together with a statement name and EPL text as a JAXB root element, with
 * a no-argument constructor and a setter for every getter.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DataflowDetail {
    private String dataflowName;
    private String statementName;
    private String epl;

    public DataflowDetail(String dataflowName, String statementName, String epl) {
        this.dataflowName = dataflowName;
        this.statementName = statementName;
        this.epl = epl;
    }

    public DataflowDetail() {
    }

    public String getDataflowName() {
        return dataflowName;
    }

    public String getStatementName() {
        return statementName;
    }

    public String getEpl() {
        return epl;
    }

    public void setDataflowName(String dataflowName) {
        this.dataflowName = dataflowName;
    }

    public void setStatementName(String statementName) {
        this.statementName = statementName;
    }

    public void setEpl(String epl) {
        this.epl = epl;
    }
}
