package com.espertech.esper.hqsvc.config;

import java.util.Properties;

/**
 * JMS connection of an endpoint: the JNDI name of its connection factory and the JNDI environment.
 */
public class ConfigJMSClientProvider
{
    private final String objectName;
    private final Properties context;

    public ConfigJMSClientProvider(String objectName, Properties context)
    {
        this.objectName = objectName;
        this.context = context;
    }

    public String getObjectName()
    {
        return objectName;
    }

    public Properties getContext()
    {
        return context;
    }
}
