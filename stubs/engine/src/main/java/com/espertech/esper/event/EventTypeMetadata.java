// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

import java.io.Serializable;

/** What kind of event type a type is and how it came to be. */
public class EventTypeMetadata implements Serializable {
    public enum TypeClass { APPLICATION, ANONYMOUS, NAMED_WINDOW, STREAM, VARIABLE, TABLE }

    public enum ApplicationType { CLASS, MAP, OBJECTARR, XML }

    private final String publicName;
    private final TypeClass typeClass;
    private final ApplicationType optionalApplicationType;
    private final boolean applicationConfigured;

    public EventTypeMetadata(String publicName, TypeClass typeClass, ApplicationType optionalApplicationType, boolean applicationConfigured) {
        this.publicName = publicName;
        this.typeClass = typeClass;
        this.optionalApplicationType = optionalApplicationType;
        this.applicationConfigured = applicationConfigured;
    }

    public String getPublicName() { return publicName; }
    public TypeClass getTypeClass() { return typeClass; }
    public ApplicationType getOptionalApplicationType() { return optionalApplicationType; }
    public boolean isApplicationConfigured() { return applicationConfigured; }
}
