/*
 * Immutable serializable reply holding a session id, a catalog name, and flags for whether the
 * catalog exists and whether the connection was accepted. The session id is the same long that
 * PreparedStmtRequest, PreparedStmtExecuteRequest and StmtExecuteRequest carry in their sessionId
 * field. toString prints all four values.
 */
package com.espertech.esper.jdbc.driver.request;

public class ConnectionResponse implements Response
{
    private static final long serialVersionUID = 1L;

    private final long sessionId;
    private final String catalog;
    private final boolean catalogExists;
    private final boolean isConnectionAccepted;

    public ConnectionResponse(long sessionId, String catalog, boolean catalogExists, boolean isConnectionAccepted)
    {
        this.sessionId = sessionId;
        this.catalog = catalog;
        this.catalogExists = catalogExists;
        this.isConnectionAccepted = isConnectionAccepted;
    }

    public long getSessionId()
    {
        return sessionId;
    }

    public String getCatalog()
    {
        return catalog;
    }

    public boolean isCatalogExists()
    {
        return catalogExists;
    }

    public boolean isConnectionAccepted()
    {
        return isConnectionAccepted;
    }

    public String toString()
    {
        return getClass().getSimpleName() +
               " sessionId=" + sessionId +
               " catalog=" + catalog +
               " catalogExists=" + catalogExists +
               " isConnectionAccepted=" + isConnectionAccepted;
    }
}
