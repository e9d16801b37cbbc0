package com.espertech.esper.eeutil.rest;

import org.restlet.Client;
import org.restlet.Context;
import org.restlet.data.Protocol;

/**
 * Provider of HTTP clients for restlet based GET, POST, DELETE, PUT requests
 */
public class WebClientHTTPClientProviderImpl implements WebClientHTTPClientProvider {
    /**
     * One client is built per provider and handed to every caller of getClient.
     */
    private final Client client;

    /**
     * Ctor.
     */
    public WebClientHTTPClientProviderImpl() {
        Context context = new Context();
        // 60000 ms is a 60 second socket timeout, set before the client is built from this
        // context.
        context.getParameters().add("socketTimeout", "60000");
        client = new Client(context, Protocol.HTTP);
    }

    public Client getClient() {
        return client;
    }
}
