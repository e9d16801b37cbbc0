package com.espertech.esper.jmx.client;

/**
 * Connector configuration where the agent uses the JVM's platform mbean server.
 */
public class ConnectorConfigPlatform implements ConnectorConfig {

}
