/*
 * Holds one session's prepared on-demand queries under ids the cache issues itself; callers add a
 * query, keep the returned id and look it up later until destroy empties the map.
 */
package com.espertech.esper.jdbc.server.session;

import com.espertech.esper.client.EPOnDemandPreparedQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache for a session.
 */
public class SessionCacheImpl implements SessionCache
{
    private final long sessionId;
    private long lastStatementId;
    private final Map<Long, EPOnDemandPreparedQuery> preparedQueries;

    public SessionCacheImpl(long sessionId) {
        this.sessionId = sessionId;
        this.preparedQueries = new HashMap<Long, EPOnDemandPreparedQuery>();
    }

    public long getSessionId() {
        return sessionId;
    }

    public long addPreparedQuery(EPOnDemandPreparedQuery preparedQuery)
    {
        // Ids start at 1 because the counter starts at 0 and is incremented before use, and they
        // keep rising after destroy.
        lastStatementId++;
        preparedQueries.put(lastStatementId, preparedQuery);
        return lastStatementId;
    }

    public EPOnDemandPreparedQuery getQuery(long statementId)
    {
        return preparedQueries.get(statementId);
    }

    protected void destroy()
    {
        preparedQueries.clear();
    }
}
