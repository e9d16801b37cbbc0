package com.espertech.esper.jdbc.server.session;

import com.espertech.esper.client.EPOnDemandPreparedQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache of results from a session.
 */
public class SessionCacheEntry {
    private final long sessionId;
    private long lastStatementId;
    private final Map<Long, EPOnDemandPreparedQuery> preparedQueries;

    /**
     * Ctor.
     *
     * @param sessionId session id
     */
    public SessionCacheEntry(long sessionId) {
        this.sessionId = sessionId;
        this.preparedQueries = new HashMap<Long, EPOnDemandPreparedQuery>();
    }

    /**
     * Returns the session id.
     *
     * @return session id
     */
    public long getSessionId() {
        return sessionId;
    }

    /**
     * Adds a prepared query.
     *
     * @param preparedQuery query
     * @return id
     */
    public long addPreparedQuery(EPOnDemandPreparedQuery preparedQuery) {
        lastStatementId++;
        preparedQueries.put(lastStatementId, preparedQuery);
        return lastStatementId;
    }

    /**
     * Retrieves the prepared query.
     *
     * @param statementId query id
     * @return query
     */
    public EPOnDemandPreparedQuery getQuery(long statementId) {
        return preparedQueries.get(statementId);
    }
}
