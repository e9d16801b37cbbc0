/*
 * Renews the current session in a loop, sleeping for the refresh interval after each success,
 * until shutdown is set. A 404 from the server ends the loop and declares the session dead at
 * once. Other ResourceException failures are counted; the tenth in a row declares the session dead
 * and ends the loop, and any success resets the count. An interrupt also ends the loop, and
 * setShutdown lets the owner stop it at the next loop check.
 */
package com.espertech.esper.hqsvc.conn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.restlet.resource.ResourceException;

public class SessionRefreshRunnable implements Runnable
{
    private static Log log = LogFactory.getLog(SessionRefreshRunnable.class);
    /**
     * The number of consecutive failed renewals, not counting 404 replies, after which the session
     * is declared dead.
     */
    private static final int MAX_FAILED_RENEW = 10;

    private final ServerConnection serverConnection;
    private final long refreshInterval;
    private final SessionRefreshService sessionRefreshService;
    private boolean shutdown;
    /**
     * Reset to zero by every successful renewal, so only failures in a row count toward the limit.
     */
    private int failedRenewCount;

    public SessionRefreshRunnable(ServerConnection serverConnection, long refreshInterval, SessionRefreshService sessionRefreshService)
    {
        this.serverConnection = serverConnection;
        this.refreshInterval = refreshInterval;
        this.sessionRefreshService = sessionRefreshService;
    }

    public void run()
    {
        log.debug("Starting session renew thread at interval " + refreshInterval);

        while(!shutdown)
        {
            try
            {
                renew();
                Thread.sleep(refreshInterval);
            }
            catch (InterruptedException e)
            {
                log.debug("Session refresh was interrupeted: " + e.getMessage(), e);
                // An interrupt, during the sleep for example, ends the loop without declaring the
                // session dead.
                shutdown = true;
            }
            catch (SessionRefreshSessionNotFoundException ex)
            {
                log.warn("Session renewal returned session not found: " + ex.getMessage() + ", terminating session renewal, declaring session as dead", ex);
                shutdown = true;

                // Declare session as dead
                sessionRefreshService.sessionDead();
            }
            catch (RuntimeException ex)
            {
                // Ordinary renewal failures rethrown by renew land here and are only logged; the
                // loop then continues unless renew has set shutdown.
                log.error("Unexpected exception renewing session: " + ex.getMessage(), ex);
            }
        }
    }

    public void setShutdown(boolean shutdown)
    {
        this.shutdown = shutdown;
    }

    private void renew()
            throws SessionRefreshSessionNotFoundException
    {
        // The session id is read from the service on every pass, not stored here.
        String sessionId = sessionRefreshService.getSessionId();
        if (log.isDebugEnabled())
        {
            log.debug("Renewing session '" + sessionId + "'");
        }
        try
        {
            serverConnection.renewSession(sessionId);
            failedRenewCount = 0;
        }
        catch (ResourceException ex)
        {
            if (ex.getStatus().getCode() == 404)
            {
                // A 404 means the server no longer knows the session, so it is reported without
                // counting toward the failure limit.
                throw new SessionRefreshSessionNotFoundException("Session id '" + sessionId + "' cannot be found");
            }

            // Declare that the session is dead if too many errors arise
            failedRenewCount++;
            // For example, failures one to nine just rethrow and the loop tries again; the tenth
            // also declares the session dead and sets shutdown, so run exits after logging it.
            if (failedRenewCount >= MAX_FAILED_RENEW)
            {
                log.warn("Failed to renew session '" + sessionId + "', declaring the session as dead");
                sessionRefreshService.sessionDead();
                shutdown = true;
            }

            // Rethrown so that run logs the failure.
            throw ex;
        }
    }
}
