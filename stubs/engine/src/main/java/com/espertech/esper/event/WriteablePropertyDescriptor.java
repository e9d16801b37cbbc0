// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

import java.lang.reflect.Method;

public class WriteablePropertyDescriptor {
    private final String propertyName;
    private final Class type;
    private final Method writeMethod;

    public WriteablePropertyDescriptor(String propertyName, Class type, Method writeMethod) {
        this.propertyName = propertyName;
        this.type = type;
        this.writeMethod = writeMethod;
    }

    public String getPropertyName() { return propertyName; }
    public Class getType() { return type; }
    public Method getWriteMethod() { return writeMethod; }

    public boolean equals(Object o) {
        return o instanceof WriteablePropertyDescriptor && ((WriteablePropertyDescriptor) o).propertyName.equals(propertyName);
    }

    public int hashCode() { return propertyName.hashCode(); }
}
