/*
 * Bundles the services the HQ API shares: server connections, endpoint info, file management,
 * subscription, client and websocket directories, publishing, audit, the HTTP client provider,
 * client configuration and client authentication. All of these are fixed at construction, and only
 * the sample request URI can be set later. It also owns two pieces of coordination state, an
 * activation counter and an activation lock. Both are handed out by reference, so every caller
 * works on the same objects. HQApiSingleton can hold one instance of this context.
 */
package com.espertech.esper.hqsvc.endpoint;

import com.espertech.esper.eeutil.rest.WebClientHTTPClientProvider;
import com.espertech.esper.hqsvc.audit.AuditService;
import com.espertech.esper.hqsvc.clientconn.WebSocketSessionDirectory;
import com.espertech.esper.hqsvc.clientdata.FileManagement;
import com.espertech.esper.hqsvc.config.ClientConfig;
import com.espertech.esper.hqsvc.conn.EndpointInfoService;
import com.espertech.esper.hqsvc.conn.ServerConnectionService;
import com.espertech.esper.hqsvc.directory.ServerSubscriptionDirectory;
import com.espertech.esper.hqsvc.forward.ClientDirectory;
import com.espertech.esper.hqsvc.forward.PublisherService;
import com.espertech.esper.hqsvc.security.ClientAuthenticationProvider;

import java.net.URI;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class HQApiServiceContext {
    private final EndpointInfoService endpointInfoService;
    private final ServerConnectionService serverConnectionService;
    private final FileManagement fileManagement;
    /**
     * Shared counter for activation ids; getCurrentActivationId returns this object itself, so an
     * increment by any caller is seen by every other caller.
     */
    private final AtomicInteger currentActivationId = new AtomicInteger();
    private final ServerSubscriptionDirectory subscriptionDirectory;
    private final ClientDirectory clientDirectory;
    private final WebSocketSessionDirectory webSocketSessionDirectory;
    private final PublisherService publisherService;
    private final AuditService auditService;
    /**
     * One lock returned to every caller of getActivationLock; it serializes work only where
     * callers lock and unlock it themselves around the steps that must not overlap.
     */
    private final ReentrantLock activationLock = new ReentrantLock();
    private final WebClientHTTPClientProvider httpClientProvider;
    private final ClientConfig clientConfig;
    private final ClientAuthenticationProvider clientAuthenticationProvider;

    /**
     * Starts null and stays so until setSampleRequestURI is called; it is the only field that can
     * change after construction.
     */
    private URI sampleRequestURI;

    /**
     * Stores each service reference as given, with no null checks, so a missing service shows up
     * only when some caller uses the getter's result.
     */
    public HQApiServiceContext(EndpointInfoService endpointInfoService, ServerConnectionService serverConnectionService, FileManagement fileManagement, ServerSubscriptionDirectory subscriptionDirectory, ClientDirectory clientDirectory, WebSocketSessionDirectory webSocketSessionDirectory, PublisherService publisherService, AuditService auditService, WebClientHTTPClientProvider httpClientProvider, ClientConfig clientConfig, ClientAuthenticationProvider clientAuthenticationProvider) {
        this.endpointInfoService = endpointInfoService;
        this.serverConnectionService = serverConnectionService;
        this.fileManagement = fileManagement;
        this.subscriptionDirectory = subscriptionDirectory;
        this.clientDirectory = clientDirectory;
        this.webSocketSessionDirectory = webSocketSessionDirectory;
        this.publisherService = publisherService;
        this.auditService = auditService;
        this.httpClientProvider = httpClientProvider;
        this.clientConfig = clientConfig;
        this.clientAuthenticationProvider = clientAuthenticationProvider;
    }

    /**
     * Shuts down only the server connection service; none of the other services held here are
     * touched.
     */
    public void destroy() {
        serverConnectionService.destroy();
    }

    public FileManagement getFileManagement() {
        return fileManagement;
    }

    public ServerConnectionService getServerConnectionService() {
        return serverConnectionService;
    }

    public EndpointInfoService getEndpointInfoService() {
        return endpointInfoService;
    }

    public AtomicInteger getCurrentActivationId() {
        return currentActivationId;
    }

    public ServerSubscriptionDirectory getSubscriptionDirectory() {
        return subscriptionDirectory;
    }

    public ClientDirectory getClientDirectory() {
        return clientDirectory;
    }

    public WebSocketSessionDirectory getWebSocketSessionDirectory() {
        return webSocketSessionDirectory;
    }

    public PublisherService getPublisherService() {
        return publisherService;
    }

    public AuditService getAuditService() {
        return auditService;
    }

    public ReentrantLock getActivationLock() {
        return activationLock;
    }

    public WebClientHTTPClientProvider getHttpClientProvider() {
        return httpClientProvider;
    }

    public URI getSampleRequestURI() {
        return sampleRequestURI;
    }

    public void setSampleRequestURI(URI sampleRequestURI) {
        this.sampleRequestURI = sampleRequestURI;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public ClientAuthenticationProvider getClientAuthenticationProvider() {
        return clientAuthenticationProvider;
    }
}
