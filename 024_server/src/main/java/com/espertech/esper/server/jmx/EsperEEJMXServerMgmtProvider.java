package com.espertech.esper.server.jmx;

import java.util.concurrent.CountDownLatch;

/**
 * MBean that shuts the server down by releasing its shutdown latch.
 */
public class EsperEEJMXServerMgmtProvider implements EsperEEJMXServerMgmtProviderMBean
{
    private final CountDownLatch shutdownLatch;

    /**
     * Ctor.
     * @param shutdownLatch latch the server waits on
     */
    public EsperEEJMXServerMgmtProvider(CountDownLatch shutdownLatch)
    {
        this.shutdownLatch = shutdownLatch;
    }

    public void shutdown()
    {
        shutdownLatch.countDown();
    }
}
