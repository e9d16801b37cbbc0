package com.espertech.esper.hqsvc.config;

/**
 * REST address of an endpoint: its base URL, or "local" for the host and port of the incoming
 * request, and the tokens of its management and push services (null: no token).
 */
public class ConfigRestEndpoint
{
    private final String hosts;
    private final String cepmgmtsvcToken;
    private final String ceppushsvcToken;

    public ConfigRestEndpoint(String hosts, String cepmgmtsvcToken, String ceppushsvcToken)
    {
        this.hosts = hosts;
        this.cepmgmtsvcToken = cepmgmtsvcToken;
        this.ceppushsvcToken = ceppushsvcToken;
    }

    public String getHosts()
    {
        return hosts;
    }

    public String getCepmgmtsvcToken()
    {
        return cepmgmtsvcToken;
    }

    public String getCeppushsvcToken()
    {
        return ceppushsvcToken;
    }
}
