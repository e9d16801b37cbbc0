package com.espertech.esper.jdbc.server.session;

/**
 * Service to manage sessions and the session caches.
 */
public interface SessionCacheService
{
    /**
     * Creates the cache when none exists for the id.
     */
    public SessionCache getCreateSessionCache(long sessionId);

    /**
     * Returns null when none exists.
     */
    public SessionCache getSessionCache(long sessionId);

    void destroySession(long sessionId);
}
