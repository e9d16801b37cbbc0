package com.espertech.esper.eeutil.domain.mgmt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Wraps the list so it can travel as a single XML root element; the list is kept by reference.
 */
@XmlRootElement
public class VariableDetailList {
    private List<VariableDetail> variables;

    public VariableDetailList(List<VariableDetail> variables) {
        this.variables = variables;
    }

    public VariableDetailList() {
    }

    public List<VariableDetail> getVariables() {
        return variables;
    }

    public void setVariables(List<VariableDetail> variables) {
        this.variables = variables;
    }
}
