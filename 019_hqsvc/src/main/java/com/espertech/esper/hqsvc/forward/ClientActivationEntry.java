/*
 * Record of one activation made by a client: its name, its XML, the time it was created, the
 * endpoint resources it subscribed, and a state that can change.
 */
package com.espertech.esper.hqsvc.forward;

import com.espertech.esper.hqsvc.directory.EndpointResource;

import java.util.Date;
import java.util.List;

public class ClientActivationEntry {

    private final String activationName;
    private final String activationXML;
    private final Date activated;
    private final List<EndpointResource> endpointResources;
    /**
     * The only field that changes after construction; entries start as NEW, and
     * ClientDirectoryImpl.setClientActivationState replaces the value.
     */
    private ClientActivationState state;

    public ClientActivationEntry(String activationName, String activationXML, Date activated, List<EndpointResource> endpointResources, ClientActivationState state) {
        this.activationName = activationName;
        this.activationXML = activationXML;
        this.activated = activated;
        this.endpointResources = endpointResources;
        this.state = state;
    }

    public Date getActivated() {
        return activated;
    }

    public String getActivationName() {
        return activationName;
    }

    public String getActivationXML() {
        return activationXML;
    }

    /**
     * Returns the live list, not a copy; ClientDirectorySubsEntry.add appends to it through this
     * getter for each further endpoint.
     */
    public List<EndpointResource> getEndpointResources() {
        return endpointResources;
    }

    public ClientActivationState getState() {
        return state;
    }

    public void setState(ClientActivationState state) {
        this.state = state;
    }
}
