/*
 * A JVM shutdown hook that releases the bootstrap's main thread by counting down the shared
 * shutdown latch. It then sleeps for 20 seconds so the main thread can destroy the engines, and
 * once setShutdown(true) has been called a later run returns at once.
 */
package com.espertech.esper.server;

import java.util.concurrent.CountDownLatch;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ShutdownHook extends Thread
{
    private final static Log log = LogFactory.getLog(ShutdownHook.class);

    private CountDownLatch shutdownLatch;
    private boolean shutdown;

    public ShutdownHook(CountDownLatch shutdownLatch)
    {
        setDaemon(true);
        this.shutdownLatch = shutdownLatch;
    }

    public void run()
    {
        if (shutdown)
        {
            return;
        }

        log.info("Server shutdown requested");
        shutdownLatch.countDown();
        try
        {
            // The JVM halts only after its hooks finish, so this sleep bounds the time left for
            // the main thread's cleanup.
            Thread.sleep(20000);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();  // last resort
        }
    }

    public void setShutdown(boolean shutdown)
    {
        this.shutdown = shutdown;
    }
}
