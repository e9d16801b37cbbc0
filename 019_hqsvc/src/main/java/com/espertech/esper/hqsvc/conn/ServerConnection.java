package com.espertech.esper.hqsvc.conn;

/**
 * Connection to a server endpoint, managing push sessions.
 */
public interface ServerConnection
{
    /**
     * Renew a session.
     * @param sessionId id to renew
     */
    public void renewSession(String sessionId);

    /**
     * Destroy a specified session.
     * @param sessionId to destroy.
     */
    public void removeSession(String sessionId);

    /**
     * Create a new session on the specified endpoint.
     * @param clientConnectionString client connection string
     * @return session info
     */
    public SessionRefreshService.SessionDesc createSession(String clientConnectionString);

    /**
     * Returns endpoint.
     * @return name
     */
    public String getEndpoint();

    /**
     * Returns true for local host connection, false for remote host.
     * @return indicator
     */
    public boolean isLocal();
}
