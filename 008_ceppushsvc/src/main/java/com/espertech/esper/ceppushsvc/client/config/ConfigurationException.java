package com.espertech.esper.ceppushsvc.client.config;

/**
 * Indicates a push-service configuration that is missing a value or holds an invalid one.
 */
public class ConfigurationException extends RuntimeException
{
    public ConfigurationException(String message)
    {
        super(message);
    }

    public ConfigurationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
