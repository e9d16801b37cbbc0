package com.espertech.esper.eeutil.rest;

import org.restlet.Client;
import org.restlet.Context;
import org.restlet.data.Protocol;

public class WebClientHTTPClientProviderFactoryImpl implements WebClientHTTPClientProvider {
    private Client client;

    public synchronized Client getClient() {
        // Creates one HTTP-only client on first use and reuses it on later calls.
        if (client == null) {
            client = new Client(new Context(), Protocol.HTTP);
        }
        return client;
    }
}
