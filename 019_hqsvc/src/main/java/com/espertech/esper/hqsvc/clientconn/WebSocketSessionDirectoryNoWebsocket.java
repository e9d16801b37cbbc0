/*
 * Used where no websocket support exists. Registering a client throws, listing returns an empty
 * array, existence checks return false, and close, delete and forward do nothing.
 */
package com.espertech.esper.hqsvc.clientconn;

import com.espertech.esper.hqsvc.domain.ClientDetail;
import com.espertech.esper.hqsvc.domain.EventMessageDetail;

public class WebSocketSessionDirectoryNoWebsocket implements WebSocketSessionDirectory {
    public ClientDetail addOrGetExistingClient(ClientDetail client, String websocketServerURL)
    {
        throw new UnsupportedOperationException("No websocket implementation found");
    }

    public ClientDetail[] getClients()
    {
        return new ClientDetail[0];
    }

    public void closeClient(String clientId)
    {
        // no action
    }

    public void deleteClient(String clientId)
    {
        // no action
    }

    /**
     * False for every id, matching the empty list from getClients.
     */
    public boolean isClientExists(String clientId)
    {
        return false;
    }

    public void forward(String subtopic, EventMessageDetail eventMessageDetail) {
        // no action
    }
}
