package com.espertech.esper.jdbc.server.remote;

/**
 * Callback to filter new incoming connections from the JDBC driver to the endpoint.
 */
public interface JDBCEndpointConnectionFilter {
    /**
     * Method callback to accept or deny an incoming JDBC driver connection request.
     *
     * @param connectionInformation connection information supplied
     * @return indicator whether to accept or disallow connection
     */
    public boolean filter(ConnectionInformation connectionInformation);
}
