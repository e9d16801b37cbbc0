/*
 * Pairs a client id with a map from string keys to endpoint resource lists; both fields are final,
 * but the map is stored as given rather than copied, so later changes to it show through.
 */
package com.espertech.esper.hqsvc.forward;

import com.espertech.esper.hqsvc.directory.EndpointResource;

import java.util.List;
import java.util.Map;

public class ClientEntry {

    private final String clientId;
    private final Map<String, List<EndpointResource>> clientActivations;

    public ClientEntry(String clientId, Map<String, List<EndpointResource>> clientActivations) {
        this.clientId = clientId;
        this.clientActivations = clientActivations;
    }

    public String getClientId() {
        return clientId;
    }

    public Map<String, List<EndpointResource>> getClientActivations() {
        return clientActivations;
    }
}
