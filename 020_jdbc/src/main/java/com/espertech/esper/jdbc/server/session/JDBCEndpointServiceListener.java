/*
 * Receives Mina service and session lifecycle events and acts only on session destruction,
 * dropping that session's entry from the SessionCacheService it shares with the request handler;
 * the other callbacks only log at debug level or do nothing. JDBCEndpoint registers it only after
 * a successful bind.
 */
package com.espertech.esper.jdbc.server.session;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.mina.core.service.IoService;
import org.apache.mina.core.service.IoServiceListener;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

/**
 * Listener for Mina to receive notifications about session create and destroy events.
 */
public class JDBCEndpointServiceListener implements IoServiceListener {

    private final static Log log = LogFactory.getLog(JDBCEndpointServiceListener.class);
    private final SessionCacheService sessionCacheService;

    /**
     * Ctor.
     *
     * @param sessionCacheService session cache service
     */
    public JDBCEndpointServiceListener(SessionCacheService sessionCacheService) {
        this.sessionCacheService = sessionCacheService;
    }

    public void serviceActivated(IoService ioService) {
        if (log.isDebugEnabled()) {
            log.debug(".serviceActivated ");
        }
    }

    public void serviceIdle(IoService ioService, IdleStatus idleStatus) {
        if (log.isDebugEnabled()) {
            log.debug(".serviceIdle ");
        }
    }

    public void serviceDeactivated(IoService ioService) {
        if (log.isDebugEnabled()) {
            log.debug(".serviceDeactivated ");
        }
    }

    public void sessionCreated(IoSession ioSession) {
        if (log.isDebugEnabled()) {
            log.debug(".sessionCreated id " + ioSession.getId());
        }

    }

    public void sessionClosed(IoSession ioSession) {
        // the session's cache entry goes at sessionDestroyed
    }

    public void sessionDestroyed(IoSession ioSession) {
        if (log.isDebugEnabled()) {
            log.debug(".sessionDestroyed id " + ioSession.getId());
        }
        // The id passed is the Mina session id, the same value the connection response returns to
        // the client; this is the only removal of session state in these classes.
        sessionCacheService.destroySession(ioSession.getId());
    }
}
