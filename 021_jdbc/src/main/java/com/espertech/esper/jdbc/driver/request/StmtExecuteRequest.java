/*
 * Immutable serializable request to run EPL text directly, with a session id, a catalog name and
 * maxRows. The constructor parameter catalogName is kept in the field catalog and read back
 * through getCatalog. Unlike PreparedStmtExecuteRequest, it carries the statement text rather than
 * a statement id.
 */
package com.espertech.esper.jdbc.driver.request;

public class StmtExecuteRequest implements Request
{
    private static final long serialVersionUID = 1L;
    private final long sessionId;
    private final String epl;
    private final String catalog;
    private final int maxRows;

    public StmtExecuteRequest(long sessionId, String epl, String catalogName, int maxRows)
    {
        this.sessionId = sessionId;
        this.epl = epl;
        this.catalog = catalogName;
        this.maxRows = maxRows;
    }

    public long getSessionId()
    {
        return sessionId;
    }

    public String getEpl()
    {
        return epl;
    }

    public String getCatalog()
    {
        return catalog;
    }

    public int getMaxRows()
    {
        return maxRows;
    }

    public String toString()
    {
        return getClass().getSimpleName() +
               " sessionId=" + sessionId +
               " epl=" + epl +
               " catalog=" + catalog +
               " maxRows=" + maxRows;
    }
}
