package com.espertech.esper.jdbc.driver.util;

import java.util.Map;

/**
 * Parsed remote URL: adds the host and port of the server to the base fields.
 */
public class URLDescRemote extends URLDescBase {

    private final String host;
    private final int port;

    public URLDescRemote(String optDatabaseName, Map<String, String> properties, String host, int port) {
        super(optDatabaseName, properties);
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
