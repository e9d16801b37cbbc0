package com.espertech.esper.eeutil.domain.mgmt;

/**
 * One data flow instantiation parameter: its URI, the value as text and the value's type name.
 * A null value has a null value and type and the null flag set.
 */
public class DataflowInstanceDetailParameter {
    private String uri;
    private String value;
    private String valueType;
    private boolean isNull;

    public DataflowInstanceDetailParameter(String uri, String value, String valueType, boolean isNull) {
        this.uri = uri;
        this.value = value;
        this.valueType = valueType;
        this.isNull = isNull;
    }

    public DataflowInstanceDetailParameter() {
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public boolean isNull() {
        return isNull;
    }

    public void setNull(boolean aNull) {
        isNull = aNull;
    }
}
