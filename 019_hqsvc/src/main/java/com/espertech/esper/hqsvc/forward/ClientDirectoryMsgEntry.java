/*
 * Per-endpoint record of subscribers, kept as client id to an array of activation ids;
 * ClientDirectoryImpl uses the boolean from each remove to decide whether to drop the endpoint.
 */
package com.espertech.esper.hqsvc.forward;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientDirectoryMsgEntry {
    // key=clientId
    private Map<String, String[]> clientActivationIds;

    public ClientDirectoryMsgEntry() {
        clientActivationIds = new HashMap<String, String[]>();
    }

    public Map<String, String[]> getClientActivationIds() {
        return clientActivationIds;
    }

    /**
     * Replaces the array with a longer copy instead of writing into it, so an array a caller
     * already holds never changes; duplicates are kept, e.g. adding A twice gives [A, A].
     */
    public void add(String clientId, String activationId) {
        String[] activationIds = clientActivationIds.get(clientId);
        if (activationIds == null) {
            activationIds = new String[] {activationId};
            clientActivationIds.put(clientId, activationIds);
        } else {
            String[] copy = new String[activationIds.length + 1];
            System.arraycopy(activationIds, 0, copy, 0, activationIds.length);
            copy[activationIds.length] = activationId;
            clientActivationIds.put(clientId, copy);
        }
    }

    /**
     * Removes only the first matching id and returns true when no client is left; an unknown
     * client also returns true. Example: {C: [A1, A2], D: [B]} minus (C, A1) leaves {C: [A2], D:
     * [B]} and returns false.
     */
    public boolean remove(String clientId, String activationId) {
        String[] activationIds = clientActivationIds.get(clientId);
        if (activationIds == null) {
            return true;
        }

        List<String> activationIdList = new ArrayList<String>();
        activationIdList.addAll(Arrays.asList(activationIds));
        activationIdList.remove(activationId);

        if (activationIdList.isEmpty()) {
            clientActivationIds.remove(clientId);
        } else {
            clientActivationIds.put(clientId, activationIdList.toArray(new String[activationIdList.size()]));
        }
        return clientActivationIds.isEmpty();
    }

    public boolean remove(String clientId) {
        clientActivationIds.remove(clientId);
        return clientActivationIds.isEmpty();
    }
}
