/*
 * Holds one client's activations by activation id, each with the list of endpoint resources it
 * subscribed.
 */
package com.espertech.esper.hqsvc.forward;

import com.espertech.esper.hqsvc.directory.EndpointResource;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ClientDirectorySubsEntry {

    // key=activationId
    private Map<String, ClientActivationEntry> activationResources;

    public ClientDirectorySubsEntry() {
        activationResources = new HashMap<String, ClientActivationEntry>();
    }

    public Map<String, ClientActivationEntry> getActivationResources() {
        return activationResources;
    }

    /**
     * Creates the activation on first use with state NEW and the current time; later calls for the
     * same id ignore the name and XML they pass and only append the endpoint to the existing list.
     */
    public void add(String activationId, String activationName, String activationXML, String endpoint, int resourceId) {
        ClientActivationEntry activationEntry = activationResources.get(activationId);
        if (activationEntry == null) {
            activationEntry = new ClientActivationEntry(activationName, activationXML, new Date(), new ArrayList<EndpointResource>(), ClientActivationState.NEW);
            activationResources.put(activationId, activationEntry);
        }
        activationEntry.getEndpointResources().add(new EndpointResource(endpoint, resourceId));
    }

    /**
     * Returns the removed entry, or null when the id is unknown.
     */
    public ClientActivationEntry remove(String activationId) {
        return activationResources.remove(activationId);
    }

    public boolean isEmpty() {
        return activationResources.isEmpty();
    }
}
