// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.variable;

/**
 * The current value of one variable.
 */
public class VariableReader {
    private final VariableMetaData variableMetaData;
    private volatile Object value;

    public VariableReader(VariableMetaData variableMetaData, Object value) {
        this.variableMetaData = variableMetaData;
        this.value = value;
    }

    public VariableMetaData getVariableMetaData() {
        return variableMetaData;
    }

    public Object getValue() {
        return value;
    }

    /**
     * @return the previous value
     */
    synchronized Object setValue(Object newValue) {
        Object oldValue = value;
        value = newValue;
        return oldValue;
    }
}
