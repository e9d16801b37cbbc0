package com.espertech.esper.jdbc.server.remote;

import java.net.InetAddress;

/**
 * Connection information supplied from the client to the endpoint.
 * Contains the requested engine URI and the optional user and password parameters that are specified by the client.
 */
public class ConnectionInformation {
    private String user;
    private String password;
    private String engineURI;
    private InetAddress requestorAddress;

    /**
     * Ctor.
     *
     * @param user             user name
     * @param password         password
     * @param engineURI        engine URI
     * @param requestorAddress address
     */
    public ConnectionInformation(String user, String password, String engineURI, InetAddress requestorAddress) {
        this.user = user;
        this.password = password;
        this.engineURI = engineURI;
        this.requestorAddress = requestorAddress;
    }

    /**
     * Returns the user.
     *
     * @return user
     */
    public String getUser() {
        return user;
    }

    /**
     * Returns the password.
     *
     * @return password
     */
    public String getPassword() {
        return password;
    }

    /**
     * Returns the engine URI.
     *
     * @return engine URI
     */
    public String getEngineURI() {
        return engineURI;
    }

    /**
     * Returns the requestor address.
     *
     * @return address
     */
    public InetAddress getRequestorAddress() {
        return requestorAddress;
    }
}
