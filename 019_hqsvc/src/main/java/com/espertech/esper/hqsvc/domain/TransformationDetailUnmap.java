/*
 * Holds the settings for splitting one property into a key and a value: the property name, and the
 * name and type of each of the two parts.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Unmaps a property into key and value.
 */
public class TransformationDetailUnmap implements Serializable {
    private String property;
    private String key;
    /**
     * Both types are kept as plain strings; nothing in this class checks them.
     */
    private String keyType;
    private String value;
    private String valueType;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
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
}
