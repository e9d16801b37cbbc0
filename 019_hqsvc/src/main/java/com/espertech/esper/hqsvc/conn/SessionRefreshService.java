/*
 * Creates a session on the server connection on first demand and caches its id. When the server
 * reports session management enabled, it also starts a daemon thread running a
 * SessionRefreshRunnable with an interval of 40% of the server's refresh period. sessionDead
 * clears the cached id and notifies the SessionDeadCallback, so the next getAssertSession creates
 * a new session. destroy stops the thread, unregisters the session and marks the service shut
 * down, after which getAssertSession throws.
 */
package com.espertech.esper.hqsvc.conn;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.ThreadFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Manages session renewal towards the server, simple helper class.
 */
public class SessionRefreshService
{
    private static Log log = LogFactory.getLog(SessionRefreshService.class);

    private final ServerConnection serverConnection;
    private final SessionDeadCallback sessionDeadCallback;
    private final ThreadFactory threadFactory;

    private Thread thread;
    private SessionRefreshRunnable runnable;
    /**
     * Cached id of the current session; null before the first getAssertSession, after sessionDead
     * and after destroy.
     */
    private String sessionId;
    /**
     * Set once by destroy; afterwards getAssertSession refuses to create sessions and destroy
     * returns at once.
     */
    private boolean isShutdown;

    public SessionRefreshService(ServerConnection serverConnection, SessionDeadCallback sessionDeadCallback)
    {
        this.serverConnection = serverConnection;
        this.sessionDeadCallback = sessionDeadCallback;
        // Each thread gets a new thread group and a fixed name, and is a daemon so it does not
        // keep the JVM alive.
        this.threadFactory = new ThreadFactory() {
            public Thread newThread(Runnable runnable) {
                String threadGroupName = "com.espertech.esperhq-sessionsvc-ThreadGroup";
                String threadName = "com.espertech.esperhq-sessionsvc";
                Thread t = new Thread(new ThreadGroup(threadGroupName), runnable, threadName);
                t.setDaemon(true);
                return t;
            }
        };
    }

    /**
     * Returns the cached id without contacting the server; otherwise, unless shut down, it creates
     * a session, caches its id and starts the refresh thread if the server enabled session
     * management.
     */
    public String getAssertSession() throws SessionRefreshShutdownException {
        if (sessionId != null) {
            return sessionId;
        }
        if (isShutdown) {
            throw new SessionRefreshShutdownException("Session renewal was denied, a service shutdown is in progress.");
        }

        SessionDesc sessionDesc = createSession(serverConnection);
        sessionId = sessionDesc.getSessionId();
        // The cast below truncates: a 1001 ms period gives 400.4, so the runnable gets 400 ms.
        double refreshTime = 0.40 * sessionDesc.getMsecRefresh(); // refresh in 24 sec for a 1min setting

        if (sessionDesc.isSessionManagementEnabled()) {
            runnable = new SessionRefreshRunnable(serverConnection, (long) refreshTime, this);
            thread = threadFactory.newThread(runnable);
            thread.setDaemon(true);
            thread.start();
        }

        return sessionId;
    }

    public synchronized void destroy(boolean systemShutdown)
    {
        if (isShutdown) {
            return;
        }
        if (runnable != null)
        {
            runnable.setShutdown(true);
        }

        // The server-side session is kept only for a system shutdown on a local connection;
        // removeSession skips a null id, so nothing is sent when no session exists.
        if (!systemShutdown || !serverConnection.isLocal()) {
            removeSession(serverConnection, sessionId);
        }
        // Clearing the id means later getAssertSession calls reach the shutdown check and throw
        // instead of returning a stale id.
        sessionId = null;

        // The runnable is already flagged to stop; the interrupt wakes the thread and join waits
        // at most 5 seconds, so destroy returns even if the thread has not ended.
        if (thread != null && thread.isAlive())
        {
            thread.interrupt();

            try
            {
                thread.join(5000);
            }
            catch (InterruptedException e) { }
        }
        thread = null;
        runnable = null;
        isShutdown = true;
    }

    /**
     * The null check means repeated calls for the same session notify the callback only once.
     */
    public void sessionDead() {
        if (sessionId != null) {
            sessionId = null;
            sessionDeadCallback.endpointDead(serverConnection.getEndpoint());
        }
    }

    /**
     * Runtime failures are logged and swallowed, so destroy still goes on to stop the refresh
     * thread.
     */
    private static void removeSession(ServerConnection serverConnection, String sessionId) {
        if (sessionId == null) {
            return;
        }
        log.info("Unregistering session " + sessionId);
        try {
            serverConnection.removeSession(sessionId);
        }
        catch (RuntimeException ex)
        {
            log.error("Error removing session: " + ex.getMessage(), ex);
        }
    }

    /**
     * The connection string is "esperhq__" followed by the local host address, "__" and the host
     * name; if the local host cannot be resolved, it is just the prefix.
     */
    private static SessionDesc createSession(ServerConnection serverConnection)
    {
        StringBuilder buf = new StringBuilder();
        buf.append("esperhq__");
        try
        {
            InetAddress addr = InetAddress.getLocalHost();
            buf.append(addr.getHostAddress());
            buf.append("__");
            buf.append(addr.getHostName());
        }
        catch (UnknownHostException e)
        {
            ;
        }
        String clientConnectionString = buf.toString();
        return serverConnection.createSession(clientConnectionString);
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Immutable result of session creation: the id, the server's refresh period in milliseconds
     * and whether periodic refresh should run.
     */
    public static class SessionDesc
    {
        private final String sessionId;
        private final long msecRefresh;
        private final boolean sessionManagementEnabled;

        public SessionDesc(String sessionId, long msecRefresh, boolean sessionManagementEnabled)
        {
            this.sessionId = sessionId;
            this.msecRefresh = msecRefresh;
            this.sessionManagementEnabled = sessionManagementEnabled;
        }

        public String getSessionId()
        {
            return sessionId;
        }

        public long getMsecRefresh()
        {
            return msecRefresh;
        }

        public boolean isSessionManagementEnabled()
        {
            return sessionManagementEnabled;
        }
    }
}
