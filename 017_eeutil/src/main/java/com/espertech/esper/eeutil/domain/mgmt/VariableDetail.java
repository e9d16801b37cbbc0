/*
 * Carries one variable's details for XML transfer: its name, its type and value as text, whether
 * the value is null, and whether it is constant. The state is plain fields. They are filled either
 * by the full constructor or, for JAXB, by the no-argument constructor and the setters.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class VariableDetail {
    private String variableName;
    private String variableType;
    /**
     * Kept apart from valueString so that a null value can be told apart from its text form; its
     * accessors are isNull and setNull.
     */
    private boolean isNull;
    private String valueString;
    private boolean constant;

    public VariableDetail(String variableName, String variableType, boolean isNull, String valueString, boolean constant) {
        this.variableName = variableName;
        this.variableType = variableType;
        this.isNull = isNull;
        this.valueString = valueString;
        this.constant = constant;
    }

    public VariableDetail() {
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public void setVariableType(String variableType) {
        this.variableType = variableType;
    }

    public void setNull(boolean aNull) {
        isNull = aNull;
    }

    public void setValueString(String valueString) {
        this.valueString = valueString;
    }

    public boolean isConstant() {
        return constant;
    }

    public void setConstant(boolean constant) {
        this.constant = constant;
    }

    public String getVariableName() {
        return variableName;
    }

    public String getVariableType() {
        return variableType;
    }

    public boolean isNull() {
        return isNull;
    }

    public String getValueString() {
        return valueString;
    }
}
