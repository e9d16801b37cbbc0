package com.espertech.esper.eeutil.domain.common;

/**
 * Describes one event property: name, simple type name (e.g. "Integer" or "String[]"), whether
 * it is indexed or mapped, the fragment event type when the property holds events (with that
 * type's own properties), and the simple class name of the byte serializer that encodes it.
 */
public class PropertyDetail {
    private String propertyName;
    private String propertyType;
    private boolean indexed;
    private boolean mapped;
    private String fragmentTypeName;
    private String fragmentTypeUnd;
    private boolean fragmentIsIndexed;
    private PropertyDetail[] fragmentProperties;
    private String serializerClass;

    public PropertyDetail() {
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public boolean isIndexed() {
        return indexed;
    }

    public void setIndexed(boolean indexed) {
        this.indexed = indexed;
    }

    public boolean isMapped() {
        return mapped;
    }

    public void setMapped(boolean mapped) {
        this.mapped = mapped;
    }

    public String getFragmentTypeName() {
        return fragmentTypeName;
    }

    public void setFragmentTypeName(String fragmentTypeName) {
        this.fragmentTypeName = fragmentTypeName;
    }

    public String getFragmentTypeUnd() {
        return fragmentTypeUnd;
    }

    public void setFragmentTypeUnd(String fragmentTypeUnd) {
        this.fragmentTypeUnd = fragmentTypeUnd;
    }

    public boolean getFragmentIsIndexed() {
        return fragmentIsIndexed;
    }

    public void setFragmentIsIndexed(boolean fragmentIsIndexed) {
        this.fragmentIsIndexed = fragmentIsIndexed;
    }

    public PropertyDetail[] getFragmentProperties() {
        return fragmentProperties;
    }

    public void setFragmentProperties(PropertyDetail[] fragmentProperties) {
        this.fragmentProperties = fragmentProperties;
    }

    public String getSerializerClass() {
        return serializerClass;
    }

    public void setSerializerClass(String serializerClass) {
        this.serializerClass = serializerClass;
    }
}
