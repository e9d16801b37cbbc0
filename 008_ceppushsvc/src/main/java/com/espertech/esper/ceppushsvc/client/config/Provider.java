package com.espertech.esper.ceppushsvc.client.config;

import java.util.Properties;

/**
 * A JMS provider: the JNDI name of its connection factory and the JNDI environment to look it up in.
 */
public class Provider
{
    private String objectName;
    private Properties context = new Properties();

    public String getObjectName()
    {
        return objectName;
    }

    public void setObjectName(String objectName)
    {
        this.objectName = objectName;
    }

    public Properties getContext()
    {
        return context;
    }
}
