package com.espertech.esper.server.jmx;

/**
 * MBean to shut down the server.
 */
public interface EsperEEJMXServerMgmtProviderMBean
{
    /**
     * Shutdown
     */
    public void shutdown();
}
