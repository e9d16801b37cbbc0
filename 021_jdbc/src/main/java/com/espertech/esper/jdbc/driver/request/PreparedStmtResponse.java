/*
 * Immutable serializable reply holding a statement id, an array of ColumnDesc entries and a stored
 * procedure name. stmtId and storedProcedureName have the same types that
 * PreparedStmtExecuteRequest takes, so a caller can pass them back unchanged. getColumns returns
 * the stored array itself, so a change to its elements is seen by every holder of this response.
 */
package com.espertech.esper.jdbc.driver.request;

import com.espertech.esper.jdbc.driver.desc.ColumnDesc;

import java.util.Arrays;

public class PreparedStmtResponse implements Response
{
    private static final long serialVersionUID = 1L;
    private final long stmtId;
    private final ColumnDesc[] columns;
    private final String storedProcedureName;

    public PreparedStmtResponse(long stmtId, ColumnDesc[] columns, String storedProcedureName)
    {
        this.stmtId = stmtId;
        this.columns = columns;
        this.storedProcedureName = storedProcedureName;
    }

    public long getStmtId()
    {
        return stmtId;
    }

    public ColumnDesc[] getColumns()
    {
        return columns;
    }

    public String getStoredProcedureName()
    {
        return storedProcedureName;
    }

    public String toString()
    {
        return getClass().getSimpleName() +
               " stmtId=" + stmtId +
               " columns=" + Arrays.toString(columns) +
               " storedProcedureName=" + storedProcedureName;
    }
}
