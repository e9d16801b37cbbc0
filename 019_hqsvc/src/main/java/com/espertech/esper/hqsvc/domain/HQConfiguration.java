/*
 * Carries the service's endpoint list and three switches as a JAXB root element, so it can be
 * marshalled to and from XML.
 */
package com.espertech.esper.hqsvc.domain;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Hosted service configuration and settings for security or administrative purposes.
 */
@XmlRootElement
public class HQConfiguration {
    /**
     * The list is stored and returned by reference, so edits a caller makes after setEndpoints are
     * seen by every holder of this object.
     */
    private List<EndpointDetail> endpoints;
    private boolean authenticate;
    private boolean captive;
    private boolean instrumented;

    public HQConfiguration(List<EndpointDetail> endpoints, boolean authenticate, boolean captive, boolean instrumented) {
        this.endpoints = endpoints;
        this.authenticate = authenticate;
        this.captive = captive;
        this.instrumented = instrumented;
    }

    /**
     * JAXB needs a no-argument constructor to create the object before it fills the properties; on
     * this path the three flags start false and endpoints is null.
     */
    public HQConfiguration() {
    }

    public boolean isAuthenticate() {
        return authenticate;
    }

    public List<EndpointDetail> getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(List<EndpointDetail> endpoints) {
        this.endpoints = endpoints;
    }

    public void setAuthenticate(boolean authenticate) {
        this.authenticate = authenticate;
    }

    public boolean isCaptive() {
        return captive;
    }

    public void setCaptive(boolean captive) {
        this.captive = captive;
    }

    public boolean isInstrumented() {
        return instrumented;
    }

    public void setInstrumented(boolean instrumented) {
        this.instrumented = instrumented;
    }
}
