/*
 * Immutable holder for an endpoint's hosts setting and two tokens; ServerConnectionImpl reads the
 * hosts and the push token for each session request.
 */
package com.espertech.esper.hqsvc.conn;

public class EndpointInfo
{
    private final String hosts;
    private final String tokenMgmt;
    private final String tokenPush;

    public EndpointInfo(String hosts, String tokenMgmt, String tokenPush)
    {
        this.hosts = hosts;
        this.tokenMgmt = tokenMgmt;
        this.tokenPush = tokenPush;
    }

    public String getHosts()
    {
        return hosts;
    }

    public String getTokenMgmt()
    {
        return tokenMgmt;
    }

    public String getTokenPush()
    {
        return tokenPush;
    }
}
