/*
 * Keeps one ServerConnectionVO per endpoint name and builds it on first request. A new entry
 * connects and starts JMS, creates a ServerConnectionImpl proxy and a SessionRefreshService for
 * it, and stores them together. addType and addDestination only log an error for an endpoint with
 * no entry, so getCreateConnection or getCreateSessionId must run for that endpoint first. When a
 * session is declared dead, the wrapping callback drops and closes that endpoint's entry before
 * notifying the caller's callback, so the next request for the endpoint builds a fresh connection.
 */
package com.espertech.esper.hqsvc.conn;

import com.espertech.esper.eeutil.io.EventByteDeserializer;
import com.espertech.esper.eeutil.jms.JMSConnectionContext;
import com.espertech.esper.eeutil.jms.JMSConnectionContextFactory;
import com.espertech.esper.hqsvc.config.ConfigJMSClientProvider;
import com.espertech.esper.hqsvc.config.ConfigRestEndpoint;
import com.espertech.esper.hqsvc.forward.PublisherService;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServerConnectionServiceImpl implements ServerConnectionService
{
    private static Log log = LogFactory.getLog(ServerConnectionServiceImpl.class);

    private final EndpointInfoService endpointInfoService;
    private final PublisherService publisherService;
    private final SessionDeadCallback sessionDeadCallback;

    private final Map<String, ServerConnectionVO> connections;

    public ServerConnectionServiceImpl(EndpointInfoService endpointInfoService, PublisherService publisherService, final SessionDeadCallback sessionDeadCallback)
    {
        this.endpointInfoService = endpointInfoService;
        this.publisherService = publisherService;
        // Wraps the caller's callback so that each SessionRefreshService created here triggers
        // local cleanup before the outside notification.
        this.sessionDeadCallback = new SessionDeadCallback()
        {
            public void endpointDead(String endpoint)
            {
                // The entry is removed before closing, so a later getCreateConnection for the
                // endpoint builds a new connection instead of returning the dead one.
                ServerConnectionVO connectionVO = connections.remove(endpoint);
                if (connectionVO != null)
                {
                    // Passes false, whereas destroy passes true; the flag is handed to
                    // SessionRefreshService.destroy.
                    connectionVO.close(false);
                }
                sessionDeadCallback.endpointDead(endpoint);
            }
        };
        this.connections = new HashMap<String, ServerConnectionVO>();
    }

    public ServerConnection getCreateConnection(String endpoint, URI localUri)
            throws ServerConnectionException
    {
        if (endpoint == null)
        {
            // A null endpoint means the configured default; if none is configured either, the next
            // check throws.
            endpoint = endpointInfoService.getDefaultEndpoint();
        }
        if (endpoint == null)
        {
            throw new RuntimeException("No default endpoint has been configured and none has been provided");
        }

        ServerConnectionVO serverConnection = connections.get(endpoint);

        if (serverConnection == null)
        {
            ConfigJMSClientProvider jmsConfig = endpointInfoService.getJMSConfig(endpoint);
            ConfigRestEndpoint restConfig = endpointInfoService.getRestConfig(endpoint);
            // An endpoint needs both JMS and REST configuration; with either missing, nothing is
            // connected or stored.
            if ((jmsConfig == null) || (restConfig == null))
            {
                throw new ServerConnectionException("No configuration found for endpoint '" + endpoint + "'");
            }

            // JMS is connected and started before anything is stored, so a connection failure
            // throws a RuntimeException and leaves the map unchanged.
            JMSConnectionContext jmsConnectionContext = connectJMS(endpoint, jmsConfig);
            // For example, a hosts value of " Local " becomes "local" and marks the connection as
            // local.
            boolean local = restConfig.getHosts().trim().toLowerCase().equals("local");
            ServerConnection proxy = new ServerConnectionImpl(endpoint, localUri, local);
            SessionRefreshService sessionRefreshService = new SessionRefreshService(proxy, this.sessionDeadCallback);

            serverConnection = new ServerConnectionVO(endpoint, proxy, jmsConnectionContext, sessionRefreshService, publisherService);
            connections.put(endpoint, serverConnection);
            // Returns the new proxy directly; later calls return the stored one through getProxy.
            return proxy;
        }

        return serverConnection.getProxy();
    }

    public String getCreateSessionId(String endpoint, URI localUri)
            throws SessionRefreshShutdownException, ServerConnectionException
    {
        if (endpoint == null)
        {
            // The fallback here has no null check; a null endpoint with no default reaches
            // getCreateConnection, which throws.
            endpoint = endpointInfoService.getDefaultEndpoint();
        }
        ServerConnectionVO serverConnection = connections.get(endpoint);

        // get or create
        if (serverConnection == null)
        {
            getCreateConnection(endpoint, localUri);
        }
        // Read again because getCreateConnection only returns the proxy, while the session service
        // lives in the stored entry.
        serverConnection = connections.get(endpoint);

        // assert found
        if (serverConnection == null)
        {
            throw new RuntimeException("No server connection found for client JMS provider '" + endpoint + "'");
        }

        // The session id comes from the SessionRefreshService created with the connection.
        return serverConnection.getSessionRefreshService().getAssertSession();
    }

    public void addType(String endpoint, int typeId, EventByteDeserializer deserializer, String targetXML)
    {
        ServerConnectionVO serverConnection = connections.get(endpoint);
        if (serverConnection == null)
        {
            log.error("No server connection found for endpoint '" + endpoint + "'");
            return;
        }

        serverConnection.addType(typeId, deserializer, targetXML);
    }

    public void addDestination(String endpoint, String destination)
    {
        ServerConnectionVO serverConnection = connections.get(endpoint);
        if (serverConnection == null)
        {
            log.error("No server connection found for endpoint '" + endpoint + "'");
            return;
        }

        serverConnection.addDestination(destination);
    }

    public void destroy()
    {
        for (ServerConnectionVO connection : connections.values())
        {
            // Each connection is closed with shutdown set to true, and the map keeps its entries.
            connection.close(true);
        }
    }

    private JMSConnectionContext connectJMS(String name, ConfigJMSClientProvider provider)
    {
        if (log.isInfoEnabled())
        {
            log.info("Connecting to JMS provider '" + name + "' at " + provider.getContext());
        }
        try
        {
            // Looks the connection up by the configured object name and context and starts it; any
            // failure is wrapped in a RuntimeException carrying the cause's message.
            JMSConnectionContext connContext = JMSConnectionContextFactory.getConnection(provider.getObjectName(), provider.getContext());
            connContext.start();
            return connContext;
        }
        catch (Exception e)
        {
            throw new RuntimeException("Error connecting to JMS provider: " + e.getMessage(), e);
        }
    }
}
