/*
 * Bridges Mina and the request handler: each decoded message is passed with its Mina session id to
 * JDBCEndpointRequestHandler, and whatever comes back, a response or an SQLException, is written
 * to the same session for the codec to serialize. Runtime failures are turned into SQLException
 * replies, so a request that fails that way still gets an answer.
 */
package com.espertech.esper.jdbc.server.session;

import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

/**
 * Connection handler for Apache Mina, receives requests and translates to responses, using the request handler.
 */
public class JDBCMinaConnectionHandler extends IoHandlerAdapter {

    private final static Log log = LogFactory.getLog(JDBCMinaConnectionHandler.class);
    private final JDBCEndpointRequestHandler requestHandler;

    /**
     * Ctor.
     *
     * @param requestHandler translates requests to responses
     */
    public JDBCMinaConnectionHandler(JDBCEndpointRequestHandler requestHandler) {
        this.requestHandler = requestHandler;
    }

    /**
     * Exceptions Mina reports for the session, including checked ones thrown from messageReceived,
     * are only logged; the session is not closed here and no reply is sent.
     */
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        log.error("Exception caugt in Mina connection handler: " + cause.getMessage(), cause);
    }

    public void messageReceived(IoSession session, Object message) throws Exception {
        if (log.isDebugEnabled()) {
            log.debug(".messageReceived Session " + session.getId() + " request " + message);
        }

        Object response;
        try {
            response = requestHandler.handleRequest(session.getId(), message);
        } catch (RuntimeException ex) {
            log.error("Error executing request, request '" + message + "': " + ex.getMessage(), ex);
            response = SQLExceptionFactory.create("Error executing request: " + ex.getMessage(), SQLStateCode.CONNECTION_FAILURE, SQLErrorCode.REQUEST_RUNTIME_ERROR);
        }

        if (log.isDebugEnabled()) {
            log.debug(".messageReceived Session " + session.getId() + " reply " + response);
        }

        session.write(response);
    }

    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
        System.out.println("IDLE " + session.getIdleCount(status));
    }
}
