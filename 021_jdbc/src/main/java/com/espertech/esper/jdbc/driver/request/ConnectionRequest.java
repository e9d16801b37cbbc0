/*
 * Serializable request holding an engine URI, a user name, a password and the address of the
 * requesting host. Each value is set once in the constructor and only read afterwards; nothing
 * here checks for null.
 */
package com.espertech.esper.jdbc.driver.request;

import java.net.InetAddress;

public class ConnectionRequest implements Request
{
    private static final long serialVersionUID = 1L;

    private String optionalEngineURI;
    private String optionalUserName;
    private String optionalPassword;
    private InetAddress requestorAddress;

    public ConnectionRequest(String optionalEngineURI, String optionalUserName, String optionalPassword, InetAddress requestorAddress)
    {
        this.optionalEngineURI = optionalEngineURI;
        this.optionalUserName = optionalUserName;
        this.optionalPassword = optionalPassword;
        this.requestorAddress = requestorAddress;
    }

    public String getOptionalEngineURI()
    {
        return optionalEngineURI;
    }

    public String getOptionalUserName()
    {
        return optionalUserName;
    }

    public String getOptionalPassword()
    {
        return optionalPassword;
    }

    public InetAddress getRequestorAddress()
    {
        return requestorAddress;
    }

    /**
     * Only the class name and URI are printed; the user name, password and address never appear in
     * this output.
     */
    public String toString()
    {
        return getClass().getSimpleName() +
               " uri=" + optionalEngineURI;
    }
}
