/*
 * Bundles what belongs to one endpoint connection: the REST proxy, the started JMS connection, the
 * session refresher, and a DestinationVO listener for each destination name. All listeners share
 * one type mapping, so types registered through addType apply to messages on every destination of
 * the endpoint. close tears down in order: session refresh first, then each listener, then the JMS
 * connection.
 */
package com.espertech.esper.hqsvc.conn;

import com.espertech.esper.eeutil.io.EventByteDeserializer;
import com.espertech.esper.eeutil.io.TypeMappingImpl;
import com.espertech.esper.eeutil.jms.JMSConnectionContext;
import com.espertech.esper.eeutil.jms.JMSConsumer;
import com.espertech.esper.hqsvc.forward.PublisherService;

import java.util.HashMap;
import java.util.Map;

public class ServerConnectionVO
{
    private final String endpoint;
    private final ServerConnection proxy;
    private final JMSConnectionContext connection;
    private final SessionRefreshService sessionRefreshService;
    /**
     * Keyed by destination name, so each destination gets at most one listener.
     */
    private final Map<String, DestinationVO> destinations;
    private final TypeMappingImpl typeMappingImpl;
    private final PublisherService publisherService;

    public ServerConnectionVO(String endpoint, ServerConnection proxy, JMSConnectionContext connection, SessionRefreshService sessionRefreshService, PublisherService publisherService)
    {
        this.destinations = new HashMap<String, DestinationVO>();
        // Created once per connection and passed to every DestinationVO built here.
        this.typeMappingImpl = new TypeMappingImpl();
        this.endpoint = endpoint;
        this.proxy = proxy;
        this.connection = connection;
        this.sessionRefreshService = sessionRefreshService;
        this.publisherService = publisherService;
    }

    public ServerConnection getProxy()
    {
        return proxy;
    }

    public JMSConnectionContext getConnection()
    {
        return connection;
    }

    public SessionRefreshService getSessionRefreshService()
    {
        return sessionRefreshService;
    }

    public void close(boolean shutdown)
    {
        // The shutdown flag is passed through unchanged; the service passes false for a dead
        // session and true on destroy.
        sessionRefreshService.destroy(shutdown);

        for (DestinationVO destination : destinations.values())
        {
            destination.destroy();
        }

        connection.destroy();
    }

    public void addType(int typeId, EventByteDeserializer deserializer, String targetXML)
    {
        typeMappingImpl.addType(typeId, deserializer, targetXML);
    }

    public void addDestination(String destination)
    {
        DestinationVO existing = destinations.get(destination);
        if (existing != null)
        {
            // A destination that already has a listener is ignored, so repeated calls do not add a
            // second consumer.
            return;
        }

        existing = new DestinationVO(endpoint, publisherService, typeMappingImpl);

        // The listener is attached to the consumer before the destination is recorded in the map.
        JMSConsumer jmsConsumer = connection.getEventReader(destination, true);
        jmsConsumer.setListener(existing);
        destinations.put(destination, existing);
    }
}
