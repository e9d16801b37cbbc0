package com.espertech.esper.jdbc.server.util;

import com.espertech.esper.client.EPStatement;

/**
 * Execution for statements or SQL.
 */
public class ExecutionType
{
    /**
     * At most one of statement and SQL is non-null; the constructor used decides which.
     */
    private final EPStatement optStatement;
    private final String optSql;

    public ExecutionType(EPStatement optStatement)
    {
        this.optStatement = optStatement;
        this.optSql = null;
    }

    public ExecutionType(String sql)
    {
        this.optSql = sql;
        this.optStatement = null;
    }

    /**
     * Returns the statement, if execution by statement exist.
     * @return statement
     */
    public EPStatement getOptStatement() {
        // Null when built from SQL text.
        return optStatement;
    }

    /**
     * Returns the SQL, if execution by SQL.
     * @return sql text
     */
    public String getOptSql() {
        // Null when built from a statement.
        return optSql;
    }
}
