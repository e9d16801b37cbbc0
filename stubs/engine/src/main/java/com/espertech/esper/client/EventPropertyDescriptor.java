// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

public class EventPropertyDescriptor {
    private final String propertyName;
    private final Class propertyType;
    private final boolean fragment;

    public EventPropertyDescriptor(String propertyName, Class propertyType, boolean fragment) {
        this.propertyName = propertyName;
        this.propertyType = propertyType;
        this.fragment = fragment;
    }

    public String getPropertyName() { return propertyName; }
    public Class getPropertyType() { return propertyType; }
    public boolean isFragment() { return fragment; }
}
