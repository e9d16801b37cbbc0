/*
 * Contract for registering clients, listing them, closing and deleting them, checking whether a
 * client id exists, and pushing an event message to the client named by a subtopic.
 */
package com.espertech.esper.hqsvc.clientconn;

import com.espertech.esper.hqsvc.domain.ClientDetail;
import com.espertech.esper.hqsvc.domain.EventMessageDetail;

public interface WebSocketSessionDirectory {

    public ClientDetail addOrGetExistingClient(ClientDetail client, String eventsUrl);

    public ClientDetail[] getClients();

    public void closeClient(String clientId);

    public void deleteClient(String clientId);

    public boolean isClientExists(String clientId);

    public void forward(String subtopic, EventMessageDetail eventMessageDetail);
}
