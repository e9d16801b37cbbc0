package com.espertech.esper.jmx.client;

import javax.management.MBeanServer;

/**
 * Connector configuration where the application provides the mbean server to register with.
 */
public class ConnectorConfigProvided implements ConnectorConfig {

    private final MBeanServer mbeanServer;

    /**
     * Ctor.
     * @param mbeanServer the mbean server to use
     */
    public ConnectorConfigProvided(MBeanServer mbeanServer) {
        this.mbeanServer = mbeanServer;
    }

    /**
     * Returns the mbean server.
     * @return mbean server
     */
    public MBeanServer getMbeanServer() {
        return mbeanServer;
    }
}
