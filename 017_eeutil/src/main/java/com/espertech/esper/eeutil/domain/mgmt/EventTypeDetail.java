/*
 * Describes an event type known to an engine. It holds the engine URI and type name, the
 * underlying class name, writable, copyable and configured flags, type class and application type
 * strings, supertype names, referring statement names and the properties as PropertyDetail
 * entries. The two-argument constructor builds a light form carrying only the identity, while the
 * full constructor fills everything. JAXB can also rebuild it through the no-argument constructor
 * and setters.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import com.espertech.esper.eeutil.domain.common.PropertyDetail;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class EventTypeDetail {
    private String engineURI;
    private String eventTypeName;
    private String underlyingClassName;
    /**
     * The three flags are Boolean wrappers rather than primitives, so each has three states: true,
     * false and null, and null is what the short and no-argument constructors leave.
     */
    private Boolean writable;
    private Boolean copyable;
    private String typeClass;
    private String applicationType;
    private Boolean configured;
    /**
     * Both name lists are held by reference as given; null rather than empty when never supplied.
     */
    private List<String> supertypes;
    private List<String> referringStatementNames;
    private PropertyDetail[] properties;

    /**
     * Delegates to the full constructor with null for the other nine fields, so for example new
     * EventTypeDetail(uri, name) yields getProperties() and getSupertypes() both null, not empty.
     */
    public EventTypeDetail(String engineURI, String eventTypeName) {
        this(engineURI, eventTypeName, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Assigns every field as given without checks or copies; the lists and the property array stay
     * shared with the caller.
     */
    public EventTypeDetail(String engineURI, String eventTypeName, String underlyingClassName, Boolean writable, Boolean copyable, String typeClass, String applicationType, Boolean configured, List<String> supertypes, List<String> referringStatementNames, PropertyDetail[] properties) {
        this.engineURI = engineURI;
        this.eventTypeName = eventTypeName;
        this.underlyingClassName = underlyingClassName;
        this.writable = writable;
        this.copyable = copyable;
        this.typeClass = typeClass;
        this.applicationType = applicationType;
        this.configured = configured;
        this.supertypes = supertypes;
        this.referringStatementNames = referringStatementNames;
        this.properties = properties;
    }

    public EventTypeDetail() {
    }

    public String getEngineURI() {
        return engineURI;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getUnderlyingClassName() {
        return underlyingClassName;
    }

    /**
     * Returns the wrapper directly, so a caller that unboxes it into a boolean gets a
     * NullPointerException when the flag was never set.
     */
    public Boolean isWritable() {
        return writable;
    }

    public Boolean isCopyable() {
        return copyable;
    }

    public String getTypeClass() {
        return typeClass;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public Boolean getConfigured() {
        return configured;
    }

    public List<String> getSupertypes() {
        return supertypes;
    }

    public PropertyDetail[] getProperties() {
        return properties;
    }

    public List<String> getReferringStatementNames() {
        return referringStatementNames;
    }

    public void setEngineURI(String engineURI) {
        this.engineURI = engineURI;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setUnderlyingClassName(String underlyingClassName) {
        this.underlyingClassName = underlyingClassName;
    }

    public void setWritable(Boolean writable) {
        this.writable = writable;
    }

    public void setCopyable(Boolean copyable) {
        this.copyable = copyable;
    }

    public void setTypeClass(String typeClass) {
        this.typeClass = typeClass;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public void setConfigured(Boolean configured) {
        this.configured = configured;
    }

    public void setSupertypes(List<String> supertypes) {
        this.supertypes = supertypes;
    }

    public void setReferringStatementNames(List<String> referringStatementNames) {
        this.referringStatementNames = referringStatementNames;
    }

    public void setProperties(PropertyDetail[] properties) {
        this.properties = properties;
    }
}
