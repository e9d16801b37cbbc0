/*
 * Immutable serializable request carrying a session id, a catalog name and EPL statement text. The
 * values are only stored and returned, with no validation, so null text or a null catalog passes
 * on as is. toString prints all three, including the full EPL.
 */
package com.espertech.esper.jdbc.driver.request;

public class PreparedStmtRequest implements Request
{
    private static final long serialVersionUID = 1L;
    private final long sessionId;
    private final String catalog;
    private final String epl;

    public PreparedStmtRequest(long sessionId, String catalog, String epl)
    {
        this.sessionId = sessionId;
        this.catalog = catalog;
        this.epl = epl;
    }

    public long getSessionId()
    {
        return sessionId;
    }

    public String getCatalog()
    {
        return catalog;
    }

    public String getEpl()
    {
        return epl;
    }

    public String toString()
    {
        return getClass().getSimpleName() +
               " sessionId=" + sessionId +
               " catalog=" + catalog +
               " epl=" + epl;
    }
}
