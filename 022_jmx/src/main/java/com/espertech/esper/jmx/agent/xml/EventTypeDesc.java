package com.espertech.esper.jmx.agent.xml;

/**
 * Descriptor of an event type: its name, type class, whether it is configured and its application
 * type.
 */
public class EventTypeDesc {
    private String name;
    private String typeclass;
    private boolean configured;
    private String applicationtype;

    public EventTypeDesc(String name, String typeclass, boolean configured, String applicationtype)
    {
        this.name = name;
        this.typeclass = typeclass;
        this.configured = configured;
        this.applicationtype = applicationtype;
    }

    public EventTypeDesc(){}

    public String getName() {
        return name;
    }

    public String getTypeclass() {
        return typeclass;
    }

    public boolean isConfigured() {
        return configured;
    }

    public String getApplicationtype() {
        return applicationtype;
    }
}
