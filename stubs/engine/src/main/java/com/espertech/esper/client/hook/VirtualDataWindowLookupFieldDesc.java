// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.hook;

public class VirtualDataWindowLookupFieldDesc {
    private final String propertyName;
    private final VirtualDataWindowLookupOp operator;
    private final Class lookupValueType;

    public VirtualDataWindowLookupFieldDesc(String propertyName, VirtualDataWindowLookupOp operator, Class lookupValueType) {
        this.propertyName = propertyName;
        this.operator = operator;
        this.lookupValueType = lookupValueType;
    }

    public String getPropertyName() { return propertyName; }
    public VirtualDataWindowLookupOp getOperator() { return operator; }
    public Class getLookupValueType() { return lookupValueType; }
}
