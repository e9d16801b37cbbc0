/*
 * Holds one client's connection record. The browser, creation time and server URL are fixed. The
 * open, close and delete times, the bound Jetty socket session with its addresses and secure flag,
 * and the lifecycle state are all mutable. Nothing here is locked, so the directory changes these
 * fields while holding its own lock.
 */
package com.espertech.esper.hqsvc.clientconn;

import java.util.Date;

import org.eclipse.jetty.websocket.api.Session;

public class WebSocketSession
{
    private final String browser;
    private final Date created;
    private final String websocketServerURL;
    private Date opened;
    private Date closed;
    private Date deleted;

    /**
     * Null until the client's hello message binds a socket. It is set back to null when that bound
     * socket closes, so readers must check for null before using it.
     */
    private Session session;
    private String sessionRemoteAddress;
    private String sessionLocalAddress;
    /**
     * Boxed so it can stay null until a socket has been bound.
     */
    private Boolean sessionSecure;

    /**
     * Starts as NEW at registration. The directory later moves it to OPEN, CLOSED or DELETED.
     */
    private ClientState clientState = ClientState.NEW;

    public WebSocketSession(String browser, Date created, String websocketServerURL) {
        this.browser = browser;
        this.created = created;
        this.websocketServerURL = websocketServerURL;
    }

    public String getSessionRemoteAddress() {
        return sessionRemoteAddress;
    }

    public void setSessionRemoteAddress(String sessionRemoteAddress) {
        this.sessionRemoteAddress = sessionRemoteAddress;
    }

    public String getSessionLocalAddress() {
        return sessionLocalAddress;
    }

    public void setSessionLocalAddress(String sessionLocalAddress) {
        this.sessionLocalAddress = sessionLocalAddress;
    }

    public Boolean getSessionSecure() {
        return sessionSecure;
    }

    public void setSessionSecure(Boolean sessionSecure) {
        this.sessionSecure = sessionSecure;
    }

    public void setSession(Session session)
    {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    public String getBrowser()
    {
        return browser;
    }

    public Date getCreated()
    {
        return created;
    }

    public ClientState getClientState()
    {
        return clientState;
    }

    public void setClientState(ClientState clientState)
    {
        this.clientState = clientState;
    }

    public Date getOpened()
    {
        return opened;
    }

    public Date getClosed()
    {
        return closed;
    }

    public Date getDeleted()
    {
        return deleted;
    }

    public void setOpened(Date opened)
    {
        this.opened = opened;
    }

    public void setClosed(Date closed)
    {
        this.closed = closed;
    }

    public void setDeleted(Date deleted)
    {
        this.deleted = deleted;
    }

    public String getWebsocketServerURL()
    {
        return websocketServerURL;
    }
}
