/*
 * Keeps one SessionCacheImpl per session id in a concurrent map. getCreateSessionCache returns the
 * existing cache or makes and stores a new one, getSessionCache only looks one up, and
 * destroySession empties the prepared queries of a cache it finds. Each method logs at debug level
 * whether the id was found.
 */
package com.espertech.esper.jdbc.server.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Service to hold session caches.
 */
public class SessionCacheServiceImpl implements SessionCacheService
{
    private static final Log log = LogFactory.getLog(SessionCacheServiceImpl.class);

    private final Map<Long, SessionCacheImpl> sessionCaches = new ConcurrentHashMap<Long, SessionCacheImpl>();

    public SessionCache getCreateSessionCache(long sessionId) {
        SessionCacheImpl cache = sessionCaches.get(sessionId);
        // An unknown id yields a fresh, empty cache that later calls with the same id will find.
        if (cache == null)
        {
            cache = new SessionCacheImpl(sessionId);
            sessionCaches.put(sessionId, cache);

            if (log.isDebugEnabled()) {
                log.debug(".getCreateSessionCache Creating new session for id " + sessionId);
            }
        }
        else
        {
            if (log.isDebugEnabled()) {
                log.debug(".getCreateSessionCache Found existing session for id " + sessionId);
            }
        }
        return cache;
    }

    public SessionCache getSessionCache(long sessionId) {
        SessionCacheImpl cache = sessionCaches.get(sessionId);
        // An unknown id returns null here rather than creating a cache, so callers must check for
        // null.
        if (cache == null)
        {
            if (log.isDebugEnabled()) {
                log.debug(".getSessionCache Not found session cache for id " + sessionId);
            }
        }
        else
        {
            if (log.isDebugEnabled()) {
                log.debug(".getSessionCache Found session cache for id " + sessionId);
            }
        }
        return cache;
    }

    public void destroySession(long sessionId)
    {
        SessionCacheImpl cache = sessionCaches.get(sessionId);
        if (cache == null)
        {
            if (log.isDebugEnabled()) {
                log.debug(".destroySession Not found session cache for id " + sessionId);
            }
            return;
        }

        if (log.isDebugEnabled()) {
            log.debug(".destroySession Destroyed session cache for id " + sessionId);
        }

        // Only the cache's queries are cleared; the map entry stays, so a later lookup with the
        // same id returns this now-empty cache.
        cache.destroy();
    }
}
