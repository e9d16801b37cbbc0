/*
 * Wraps a list of StatementDetail values in one JAXB root element so the whole list can be
 * marshalled as a single XML document.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import com.espertech.esper.eeutil.domain.common.StatementDetail;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class StatementDetailList {
    /**
     * Stored by reference with no copy, and null after the no-argument constructor until
     * setStatements is called.
     */
    private List<StatementDetail> statements;
    public StatementDetailList(List<StatementDetail> statements) {
        this.statements = statements;
    }

    public StatementDetailList() {
    }

    public void setStatements(List<StatementDetail> statements) {
        this.statements = statements;
    }

    public List<StatementDetail> getStatements() {
        return statements;
    }
}
