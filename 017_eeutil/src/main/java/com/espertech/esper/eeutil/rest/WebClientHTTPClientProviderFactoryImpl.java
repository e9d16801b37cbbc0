package com.espertech.esper.eeutil.rest;

import org.restlet.Client;
import org.restlet.Context;
import org.restlet.data.Protocol;

public class WebClientHTTPClientProviderFactoryImpl implements WebClientHTTPClientProvider {
    public Client getClient() {
        // Creates a new HTTP-only client on every call; nothing is cached.
        return new Client(new Context(), Protocol.HTTP);
    }
}
