package com.espertech.esper.jmx.client;

/**
 * Base class for JMX connector configuration types.
 */
public interface ConnectorConfig
{
}
