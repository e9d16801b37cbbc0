/*
 * Contract for tracking which client activations subscribe to which endpoint resources, with
 * lookups in both directions and removal by single activation or whole client; both remove methods
 * return endpoint resources.
 */
package com.espertech.esper.hqsvc.forward;

import com.espertech.esper.hqsvc.directory.EndpointResource;
import com.espertech.esper.hqsvc.domain.ActivationDetail;

import java.util.List;
import java.util.Map;

public interface ClientDirectory {

    /**
     * Returns, per client id, the activation ids subscribed to the given endpoint and id.
     */
    public Map<String, String[]> getClientsForResource(String endpoint, int endpointId);

    public void addClient(String clientId, String activationId, String activationName, String activationXML, String endpoint, int endpointId);

    public List<EndpointResource> removeActivation(String clientId, String activationId);

    public List<EndpointResource> removeClient(String clientId);

    public List<EndpointResource> getClientResources(String clientId, String activationId);

    public ActivationDetail[] getClientActivations();

    public boolean isClientActive(String clientId);

    public void setClientActivationState(String clientId, String activationId, ClientActivationState state);

    public ActivationDetail getActivation(String clientId, String activationId);

    List<String> getActivationsForClient(String clientId);
}
