/*
 * Holds what is needed to publish the results of an on-demand query: the engine, the query text, a
 * row limit, an iterate setting and a query that the caller has already prepared. The values are
 * set once in the constructor and read back through getters. The class does nothing else; it
 * implements PublisherLogicalResource so the publisher service can handle it like the other
 * resource kinds.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.client.EPOnDemandPreparedQuery;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.domain.push.LogicalResourceIterate;

public class PublisherLogicalResourceOnDemandQuery implements PublisherLogicalResource {
    private EPServiceProviderSPI engine;
    private String query;
    private int maxRows;
    private LogicalResourceIterate iterate;
    /**
     * Supplied already prepared; nothing here prepares it from the query string, so the two are
     * only as consistent as the caller makes them.
     */
    private EPOnDemandPreparedQuery preparedQuery;

    public PublisherLogicalResourceOnDemandQuery(EPServiceProviderSPI engine, String query, int maxRows, LogicalResourceIterate iterate, EPOnDemandPreparedQuery preparedQuery) {
        this.engine = engine;
        this.query = query;
        this.maxRows = maxRows;
        this.iterate = iterate;
        this.preparedQuery = preparedQuery;
    }

    public EPServiceProviderSPI getEngine() {
        return engine;
    }

    public String getQuery() {
        return query;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public LogicalResourceIterate getIterate() {
        return iterate;
    }

    public EPOnDemandPreparedQuery getPreparedQuery() {
        return preparedQuery;
    }
}
