package com.espertech.esper.jmx.client;

/**
 * Indicates an invalid JMX endpoint configuration or a failure to start the endpoint.
 */
public class ConfigurationException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    /**
     * Ctor.
     * @param message the error
     */
    public ConfigurationException(String message)
    {
        super(message);
    }

    /**
     * Ctor.
     * @param message the error
     * @param cause the inner exception
     */
    public ConfigurationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
