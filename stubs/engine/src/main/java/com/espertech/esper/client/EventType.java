// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

public interface EventType {
    String getName();
    Class getPropertyType(String propertyExpression);
    EventPropertyGetter getGetter(String propertyExpression);
    String[] getPropertyNames();
    EventPropertyDescriptor[] getPropertyDescriptors();
    Class getUnderlyingType();
    EventType[] getSuperTypes();
}
