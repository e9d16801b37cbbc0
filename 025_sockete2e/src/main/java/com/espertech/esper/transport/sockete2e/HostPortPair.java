package com.espertech.esper.transport.sockete2e;

/**
 * A host name and port that a sink connects to.
 */
public class HostPortPair {
    private final String hostname;
    private final int port;

    public HostPortPair(String hostname, int port) {
        this.hostname = hostname;
        this.port = port;
    }

    public String getHostname() {
        return hostname;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return hostname + ":" + port;
    }
}
