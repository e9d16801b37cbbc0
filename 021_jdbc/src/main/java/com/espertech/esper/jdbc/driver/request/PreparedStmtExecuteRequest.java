/*
 * Immutable serializable request naming a session id and a statement id, the latter the same long
 * type that PreparedStmtResponse returns from getStmtId. It also carries a stored procedure name,
 * a catalog name and a maxRows int. The class only stores and exposes these values, so how a
 * maxRows of 0 or below is treated is up to the code that reads it. toString prints every field.
 */
package com.espertech.esper.jdbc.driver.request;

public class PreparedStmtExecuteRequest implements Request
{
    private static final long serialVersionUID = 1L;
    private final long sessionId;
    private final long stmtId;
    private final String storedProcedureName;
    private final String catalogName;
    private final int maxRows;

    public PreparedStmtExecuteRequest(long sessionId, long stmtId, String storedProcedureName, String catalogName, int maxRows)
    {
        this.sessionId = sessionId;
        this.stmtId = stmtId;
        this.storedProcedureName = storedProcedureName;
        this.catalogName = catalogName;
        this.maxRows = maxRows;
    }

    public long getSessionId()
    {
        return sessionId;
    }

    public long getStmtId()
    {
        return stmtId;
    }

    public String getStoredProcedureName()
    {
        return storedProcedureName;
    }

    public String getCatalogName()
    {
        return catalogName;
    }

    public int getMaxRows()
    {
        return maxRows;
    }

    public String toString()
    {
        return getClass().getSimpleName() +
               " sessionId=" + sessionId +
               " stmtId=" + stmtId +
               " storedProcName=" + storedProcedureName +
               " catalogName=" + catalogName +
               " maxRows=" + maxRows;
    }
}
