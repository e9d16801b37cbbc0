/*
 * Tracks browser clients and their Jetty websocket sessions in two maps, one from client id to
 * session record and one from socket back to client id. A client is first registered through
 * addOrGetExistingClient, which returns a new id. A JSON hello carrying that id then binds a
 * socket and marks the client OPEN. After that, forward sends event JSON to the client over that
 * socket. Socket close, closeClient and deleteClient move the client to CLOSED or DELETED and
 * write audit entries. Every map access happens under the instance lock.
 */
package com.espertech.esper.hqsvc.clientconn;

import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.hqsvc.audit.AuditService;
import com.espertech.esper.hqsvc.domain.AuditLogEntryClient;
import com.espertech.esper.hqsvc.domain.ClientAuditAction;
import com.espertech.esper.hqsvc.domain.ClientDetail;
import com.espertech.esper.hqsvc.domain.EventMessageDetail;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketException;

public class WebSocketSessionDirectoryImpl implements WebSocketSessionDirectory
{
    private static Log log = LogFactory.getLog(WebSocketSessionDirectoryImpl.class);

    private final SecureRandom random = new SecureRandom();

    private final AuditService auditService;
    private final WebSocketUnexpectedCloseCallback unexpectedCloseCallback;
    /**
     * Set once, on the first new registration, from the time formatted as "yyyyMMdd_HHmmss__". It
     * then prefixes every later id.
     */
    private String currentClientOffset = null;
    /**
     * Counts new registrations; adding an existing client does not increment it.
     */
    private int currentClientNum;

    /**
     * Client ids stay in this map from registration until deleteClient, and during that time the
     * state can pass through NEW, OPEN and CLOSED.
     */
    private Map<String, WebSocketSession> clientIdToSession;
    /**
     * Reverse lookup used by the socket close and error callbacks, which only receive the socket.
     */
    private Map<Session, String> sessionToClientId;

    public WebSocketSessionDirectoryImpl(AuditService auditService, WebSocketUnexpectedCloseCallback unexpectedCloseCallback) {
        this.clientIdToSession = new HashMap<String, WebSocketSession>();
        this.sessionToClientId = new HashMap<Session, String>();
        this.auditService = auditService;
        this.unexpectedCloseCallback = unexpectedCloseCallback;
    }

    public synchronized ClientDetail addOrGetExistingClient(ClientDetail client, String websocketServerURL) {
        // A known id returns the existing record unchanged. An unknown or null id falls through
        // and registers a new client with a fresh id.
        if (client.getClientId() != null) {
            WebSocketSession existingSession = clientIdToSession.get(client.getClientId());
            if (existingSession != null) {
                return toDesc(client.getClientId(), existingSession);
            }
        }

        if (currentClientOffset == null) {
            currentClientOffset = new SimpleDateFormat("yyyyMMdd_HHmmss__").format(new Date());
        }
        currentClientNum++;

        // For example, the third registration gets "c_" + offset + "3_" + 32 hex characters. The
        // counter keeps ids in order, and the token makes them hard to guess.
        String clientId = "c_" + currentClientOffset + currentClientNum + "_" + randomToken();
        WebSocketSession session = new WebSocketSession(client.getBrowser(), new Date(), websocketServerURL);
        clientIdToSession.put(clientId, session);
        auditService.addClient(new AuditLogEntryClient(System.currentTimeMillis(), clientId, ClientAuditAction.REGISTER));

        return toDesc(clientId, session);
    }

    /**
     * Must follow registration. The text has to be JSON whose clientId is already in the map,
     * otherwise the message is logged and ignored with no socket bound.
     */
    public synchronized void handleWebSocketText(Session session, String text) {

        WebSocketHello hello;
        try
        {
            hello = (WebSocketHello) JsonParserUtil.parseJson(text, WebSocketHello.class);
        }
        catch (Exception e)
        {
            log.error("Failed protocol: " + e.getMessage(), e);
            return;
        }

        WebSocketSession wssession = clientIdToSession.get(hello.getClientId());
        if (wssession == null) {
            log.error("Failed to allocate websocket");
            return;
        }
        wssession.setOpened(new Date());
        wssession.setClientState(ClientState.OPEN);
        wssession.setSession(session);
        wssession.setSessionLocalAddress(session.getLocalAddress().toString());
        wssession.setSessionRemoteAddress(session.getRemoteAddress().toString());
        wssession.setSessionSecure(session.isSecure());
        // Binding the socket here is what later lets close and error events find the client.
        sessionToClientId.put(session, hello.getClientId());
        auditService.addClient(new AuditLogEntryClient(System.currentTimeMillis(), hello.getClientId(), ClientAuditAction.OPEN));

        if (session.getRemote() != null) {
            try {
                if (log.isDebugEnabled()) {
                    log.debug("Sent handshake, client '" + hello.getClientId() + "'");
                }
                // Acknowledges the hello so the browser knows its socket is bound.
                session.getRemote().sendString("ok");
            }
            catch (IOException e)
            {
                log.info("Websocket send failed: " + e.getMessage(), e);
            }
        }
        else {
            log.info("Failed to send handshake, web socket session remote is null for '" + hello.getClientId() + "'");
        }
    }

    /**
     * The subtopic is used directly as the client id.
     */
    public synchronized void forward(String subtopic, EventMessageDetail eventMessageDesc) {
        WebSocketSession session = clientIdToSession.get(subtopic);
        if (session == null) {
            log.info("Websocket session not found for subtopic " + subtopic);
            return;
        }

        // Messages for closed clients are dropped silently rather than queued.
        if (session.getClientState() == ClientState.CLOSED || session.getClientState() == ClientState.DELETED) {
            log.debug("Dropping message for client " + subtopic);
            return;
        }

        String json = JsonParserUtil.objectToJson(eventMessageDesc);
        try {
            if (session == null || session.getSession() == null || session.getSession().getRemote() == null) {
                if (log.isDebugEnabled()) {
                    String reason;
                    if (session == null) {
                        reason = "logical session not found";
                    }
                    else if (session.getSession() == null) {
                        reason = "web socket session not associated";
                    }
                    else {
                        reason = "web socket session remote returns null";
                    }
                    log.debug("Dropping message for subtopic '" + subtopic + "', " + reason);
                }
            }
            else {
                if (log.isDebugEnabled()) {
                    log.debug("Forwarding message for subtopic '" + subtopic + "' using sendStringByFuture");
                }
                // Sends asynchronously, so delivery failures after this call are not caught here.
                session.getSession().getRemote().sendStringByFuture(json);
            }
        }
        catch (WebSocketException ex)
        {
            log.info("Websocket send failed: " + ex.getMessage(), ex);
        }
    }

    /**
     * A close of the client's currently bound socket, unless the client is DELETED, marks it
     * CLOSED, clears its socket and notifies the callback.
     */
    public void handleWebSocketClose(Session session, int code, String text)
    {
        String clientId;
        boolean closed = false;
        synchronized (this) {
            clientId = sessionToClientId.get(session);
            if (clientId == null) {
                log.debug("Web socket close, failed to find session client id for session, likely already deleted");
                return;
            }
            WebSocketSession wssession = clientIdToSession.get(clientId);
            if (wssession == null) {
                return;
            }

            // Only a close of the socket that is currently bound changes state. If the client has
            // already rebound a newer socket, an older socket's close just drops its reverse
            // mapping.
            if (wssession.getClientState() != ClientState.DELETED && wssession.getSession() == session) {
                wssession.setClosed(new Date());
                wssession.setClientState(ClientState.CLOSED);
                wssession.setSession(null);
                closed = true;
            }

            // Runs whether or not the state changed, so a later event on this socket finds no
            // client.
            sessionToClientId.remove(session);
        }
        // The callback calls out to the endpoints, so it runs outside the lock.
        if (closed) {
            unexpectedCloseCallback.handleClose(clientId);
        }
    }

    public synchronized void handleWebSocketError(Session session, Throwable throwable) {
        String clientId = sessionToClientId.get(session);
        if (clientId == null) {
            log.debug("Failed to find session client id for session, error reported by session: " + throwable.getMessage(), throwable);
            return;
        }
        WebSocketSession wssession = clientIdToSession.get(clientId);
        if (wssession == null) {
            return;
        }

        // Errors are only logged at warn level while the client is OPEN.
        if (wssession.getClientState() == ClientState.OPEN) {
            log.warn("Websocket error reported by client: " + throwable.getMessage(), throwable);
        }
    }

    /**
     * Builds a snapshot array under the lock; records are converted to details, so callers cannot
     * change them.
     */
    public synchronized ClientDetail[] getClients()
    {
        List<ClientDetail> clients = new ArrayList<ClientDetail>();
        for (Map.Entry<String, WebSocketSession> entry : clientIdToSession.entrySet()) {
            ClientDetail desc = toDesc(entry.getKey(), entry.getValue());
            clients.add(desc);
        }
        return clients.toArray(new ClientDetail[clients.size()]);
    }

    public synchronized void closeClient(String clientId) {
        WebSocketSession session = clientIdToSession.get(clientId);
        if (session == null) {
            log.debug("Websocket session not found for client " + clientId);
            return;
        }
        // Sends the text "close" before closing the socket so the client sees an explicit signal.
        // Failures in either step are only logged.
        if (session.getSession() != null) {
            try
            {
                session.getSession().getRemote().sendString("close");
            }
            catch (WebSocketException e)
            {
                // possible
                log.debug("Failed to send close to websocket:" + e.getMessage(), e);
            }
            catch (IOException e)
            {
                // possible
                log.debug("Failed to send close to websocket:" + e.getMessage(), e);
            }

            try
            {
                session.getSession().close();
            }
            catch (WebSocketException e)
            {
                // possible
                log.debug("Failed to close websocket:" + e.getMessage(), e);
            }
            catch (RuntimeException e)
            {
                // possible
                log.debug("Failed to close websocket:" + e.getMessage(), e);
            }
        }

        // A deleted client keeps its state and gets no CLOSE audit entry.
        if (session.getClientState() == ClientState.DELETED) {
            return;
        }

        session.setClientState(ClientState.CLOSED);
        session.setClosed(new Date());
        auditService.addClient(new AuditLogEntryClient(System.currentTimeMillis(), clientId, ClientAuditAction.CLOSE));
    }

    private ClientDetail toDesc(String clientId, WebSocketSession value)
    {
        // The remote address and secure flag are read from the live socket, so both are null once
        // no socket is bound.
        String sessionRemoteAddress = value.getSession() == null ? null : value.getSession().getRemoteAddress().toString();
        Boolean sessionSecure = value.getSession() == null ? null : value.getSession().isSecure();

        return new ClientDetail(clientId, value.getBrowser(),
                DateTimeUtil.print(value.getCreated()),
                DateTimeUtil.print(value.getOpened()),
                DateTimeUtil.print(value.getClosed()),
                DateTimeUtil.print(value.getDeleted()),
                sessionRemoteAddress,
                sessionSecure,
                value.getClientState().name(),
                value.getWebsocketServerURL());
    }

    public synchronized void deleteClient(String clientId)
    {
        WebSocketSession session = clientIdToSession.get(clientId);
        if (session != null) {
            session.setClientState(ClientState.DELETED);
            session.setDeleted(new Date());
            // Removes the reverse mapping first, so a later close event for this socket returns
            // early and does not invoke the callback.
            sessionToClientId.remove(session.getSession());
            auditService.addClient(new AuditLogEntryClient(System.currentTimeMillis(), clientId, ClientAuditAction.DELETE));
            // The detail is captured before removal, so the past-client history shows the DELETED
            // state and delete time.
            ClientDetail client = toDesc(clientId, session);
            auditService.addPastClient(client);
        }
        // Runs even for an unknown id, so deleting twice is harmless.
        clientIdToSession.remove(clientId);

    }

    public synchronized boolean isClientExists(String clientId)
    {
        return clientIdToSession.containsKey(clientId);
    }

    /**
     * Draws 16 random bytes and renders them as 32 lowercase hex characters.
     */
    private String randomToken()
    {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte such as -1 into 255, which formats as "ff"
            // instead of a sign-extended value.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * Target type for parsing the hello JSON; only its clientId field is read.
     */
    private static class WebSocketHello
    {
        private String clientId;

        public String getClientId()
        {
            return clientId;
        }
    }
}
