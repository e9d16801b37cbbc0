/*
 * Pairs the REST settings and the JMS provider of one named endpoint with its default flag; either
 * part is null when the endpoint element lacks that child.
 */
package com.espertech.esper.hqsvc.config;

/**
 * One server endpoint: its REST services and its JMS provider.
 */
public class ConfigEndpoint
{
    private final ConfigRestEndpoint restEndpoint;
    private final ConfigJMSClientProvider jmsClientProvider;
    /**
     * False unless the endpoint element's default attribute reads true.
     */
    private final boolean isDefault;

    public ConfigEndpoint(ConfigRestEndpoint restEndpoint, ConfigJMSClientProvider jmsClientProvider, boolean isDefault)
    {
        this.restEndpoint = restEndpoint;
        this.jmsClientProvider = jmsClientProvider;
        this.isDefault = isDefault;
    }

    public ConfigRestEndpoint getRestEndpoint()
    {
        return restEndpoint;
    }

    public ConfigJMSClientProvider getJmsClientProvider()
    {
        return jmsClientProvider;
    }

    public boolean isDefault()
    {
        return isDefault;
    }
}
