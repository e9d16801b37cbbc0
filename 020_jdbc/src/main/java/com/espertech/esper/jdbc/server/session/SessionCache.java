package com.espertech.esper.jdbc.server.session;

import com.espertech.esper.client.EPOnDemandPreparedQuery;

/**
 * Cache of results from a session.
 */
public interface SessionCache {
    /**
     * Returns the session id.
     *
     * @return session id
     */
    public long getSessionId();

    /**
     * Adds a prepared query.
     *
     * @param preparedQuery query
     * @return id
     */
    public long addPreparedQuery(EPOnDemandPreparedQuery preparedQuery);

    /**
     * Retrieves the prepared query.
     *
     * @param statementId query id
     * @return query
     */
    public EPOnDemandPreparedQuery getQuery(long statementId);
}
