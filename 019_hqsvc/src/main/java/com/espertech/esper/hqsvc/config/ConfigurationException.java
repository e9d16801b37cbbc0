package com.espertech.esper.hqsvc.config;

/**
 * Signals an invalid or unreadable HQ configuration.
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
