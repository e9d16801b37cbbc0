/*
 * Keeps two HashMaps in step. clients maps a client id to its activations, each listing subscribed
 * endpoint resources. messageDirectory maps each endpoint resource to the clients and activation
 * ids on it. addClient writes both maps, and the remove methods clear both, dropping an endpoint
 * key once no client is left on it. The class does no locking of its own.
 */
package com.espertech.esper.hqsvc.forward;

import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.hqsvc.directory.EndpointResource;
import com.espertech.esper.hqsvc.domain.ActivationDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientDirectoryImpl implements ClientDirectory {

    private static Log log = LogFactory.getLog(ClientDirectoryImpl.class);

    /**
     * A client key exists only while the client has at least one activation, since
     * removeActivation drops it when its last one goes.
     */
    private final Map<String, ClientDirectorySubsEntry> clients;
    /**
     * A key is removed once no client remains on its entry.
     */
    private final Map<EndpointResource, ClientDirectoryMsgEntry> messageDirectory;

    public ClientDirectoryImpl() {
        clients = new HashMap<String, ClientDirectorySubsEntry>();
        messageDirectory = new HashMap<EndpointResource, ClientDirectoryMsgEntry>();
    }

    public ActivationDetail[] getClientActivations() {
        List<ActivationDetail> result = new ArrayList<ActivationDetail>();
        for (Map.Entry<String, ClientDirectorySubsEntry> client : clients.entrySet()) {
            String clientId = client.getKey();
            for (Map.Entry<String, ClientActivationEntry> activation : client.getValue().getActivationResources().entrySet()) {
                String activationId = activation.getKey();
                ClientActivationEntry entry = activation.getValue();
                ActivationDetail desc = toDesc(activationId, clientId, entry);
                result.add(desc);
            }
        }

        return result.toArray(new ActivationDetail[result.size()]);
    }

    /**
     * Returns a copy of the ids, so later directory changes leave the list alone; an unknown
     * client gives an empty list.
     */
    public List<String> getActivationsForClient(String clientId) {
        ClientDirectorySubsEntry entry = clients.get(clientId);
        if (entry == null) {
            return Collections.emptyList();
        }
        return new ArrayList<String>(entry.getActivationResources().keySet());
    }

    public ActivationDetail getActivation(String clientId, String activationId) {
        ClientDirectorySubsEntry entry = clients.get(clientId);
        if (entry == null) {
            return null;
        }
        ClientActivationEntry res = entry.getActivationResources().get(activationId);
        if (res == null) {
            return null;
        }
        return toDesc(activationId, clientId, res);
    }

    /**
     * Each call adds one endpoint to one activation; name and XML come from the first call for
     * that activation id. Repeating an endpoint records it twice on both sides, e.g. [E, E] and
     * [A, A].
     */
    public void addClient(String clientId, String activationId, String activationName, String activationXML, String endpoint, int resourceId) {
        ClientDirectorySubsEntry subsEntry = clients.get(clientId);
        if (subsEntry == null) {
            subsEntry = new ClientDirectorySubsEntry();
            clients.put(clientId, subsEntry);
        }

        subsEntry.add(activationId, activationName, activationXML, endpoint, resourceId);

        EndpointResource res = new EndpointResource(endpoint, resourceId);
        ClientDirectoryMsgEntry msgEntry = messageDirectory.get(res);
        if (msgEntry == null) {
            msgEntry = new ClientDirectoryMsgEntry();
            messageDirectory.put(res, msgEntry);
        }

        msgEntry.add(clientId, activationId);
    }

    /**
     * Returns the entry's own map, not a copy, so the caller sees later adds and removes.
     */
    public Map<String, String[]> getClientsForResource(String endpoint, int endpointId) {
        ClientDirectoryMsgEntry entry = messageDirectory.get(new EndpointResource(endpoint, endpointId));
        if (entry == null) {
            return Collections.emptyMap();
        }
        return entry.getClientActivationIds();
    }

    /**
     * Returns only the endpoints no client subscribes to any more. Example: activation A of client
     * C holds [E1, E2] and client D is also on E2; E1's entry empties and is removed, E2 keeps D,
     * so the result is [E1].
     */
    public List<EndpointResource> removeActivation(String clientId, String activationId) {
        // remove client directory
        ClientDirectorySubsEntry subsEntry = clients.get(clientId);
        if (subsEntry == null) {
            return Collections.EMPTY_LIST;
        }

        ClientActivationEntry result = subsEntry.remove(activationId);
        if (subsEntry.isEmpty()) {
            clients.remove(clientId);
        }
        if (result == null) {
            return Collections.EMPTY_LIST;
        }

        // remove message directory
        List<EndpointResource> removeList = new ArrayList<EndpointResource>();
        for (EndpointResource endpres : result.getEndpointResources()) {
            ClientDirectoryMsgEntry msgEntry = messageDirectory.get(endpres);
            // Removes one occurrence of activationId, so an endpoint listed twice for this
            // activation needs both visits before the client leaves its entry.
            boolean allRemoved = msgEntry.remove(clientId, activationId);
            if (allRemoved) {
                removeList.add(endpres);
            }
        }
        for (EndpointResource removed : removeList) {
            messageDirectory.remove(removed);
        }

        return removeList;
    }

    public List<EndpointResource> getClientResources(String clientId, String activationId) {
        ClientDirectorySubsEntry entry = clients.get(clientId);
        if (entry == null) {
            return null;
        }
        return entry.getActivationResources().get(activationId).getEndpointResources();
    }

    public void setClientActivationState(String clientId, String activationId, ClientActivationState state) {
        ClientDirectorySubsEntry entry = clients.get(clientId);
        entry.getActivationResources().get(activationId).setState(state);
    }

    public boolean isClientActive(String clientId) {
        return clients.get(clientId) != null;
    }

    /**
     * Unlike removeActivation, returns every endpoint of every activation, repeats included.
     * Example: C has A1 [E1, E2] and A2 [E1], and D is on E2; the result is [E1, E2, E1] in map
     * order, and only E1 leaves messageDirectory.
     */
    public List<EndpointResource> removeClient(String clientId) {
        // remove client subscriptions
        ClientDirectorySubsEntry subsEntry = clients.remove(clientId);
        if (subsEntry == null) {
            return Collections.EMPTY_LIST;
        }

        // remove messaging directory
        List<EndpointResource> result = new ArrayList<EndpointResource>();
        for (Map.Entry<String, ClientActivationEntry> entry : subsEntry.getActivationResources().entrySet()) {
            result.addAll(entry.getValue().getEndpointResources());
        }

        // Keys are removed after the loop because an endpoint can appear more than once in result;
        // removing inside the loop would give a later visit a null entry.
        List<EndpointResource> removeList = new ArrayList<EndpointResource>();
        for (EndpointResource endpres : result) {
            ClientDirectoryMsgEntry msgEntry = messageDirectory.get(endpres);
            boolean allRemoved = msgEntry.remove(clientId);
            if (allRemoved) {
                removeList.add(endpres);
            }
        }
        for (EndpointResource removed : removeList) {
            messageDirectory.remove(removed);
        }

        return result;
    }

    public boolean isEmpty() {
        return clients.isEmpty() && messageDirectory.isEmpty();
    }

    /**
     * The client id fills two positions and the state name two, the activation time is formatted
     * by DateTimeUtil.print, and the last three positions are null.
     */
    private ActivationDetail toDesc(String activationId, String clientId, ClientActivationEntry res) {
        return new ActivationDetail(
                activationId,
                clientId,
                res.getActivationName(),
                res.getActivationXML(),
                clientId,
                DateTimeUtil.print(res.getActivated()),
                res.getState().name(),
                res.getState().name(),
                null, null, null);
    }
}
