/*
 * Decides how a SQL string from a client is executed against the catalog's engine: as a named
 * statement or as plain query text. JDBC call syntax "{call name}" and a "<catalog>.name" prefix
 * must name an existing statement, otherwise an SQLException is raised. Any other text is run as a
 * statement if one has that exact name, and otherwise returned as SQL.
 */
package com.espertech.esper.jdbc.server.util;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;

import java.sql.SQLException;

public class ExecutionUtil
{
    public static ExecutionType determineExecution(String catalog, String sql) throws SQLException
    {
        // get the engine
        EPServiceProvider provider = null;
        try
        {
            provider = EngineLookupUtil.getEngineForCatalog(catalog);
        }
        catch (NoSuchProviderException e)
        {
            // rethrowSQLException always throws, so provider is set whenever execution continues
            // past this block.
            e.rethrowSQLException();
        }

        if (sql.trim().startsWith("{"))
        {
            return handleCall(sql, provider);
        }

        if ((catalog != null) && (sql.startsWith(catalog + ".")))
        {
            // For "cat.stmt" parts[1] is "stmt"; "cat." splits into one part because trailing
            // empty strings are dropped, and is rejected below.
            String[] parts = sql.split("\\.");

            if (parts.length < 2)
            {
                throw SQLExceptionFactory.create("Catalog prefix in '" + sql + "' is not following the expected syntax of <catalog>.<statement name>", SQLStateCode.SYNTAX_ERROR, SQLErrorCode.STATEMENT_SYNTAX_ERROR);
            }

            return tryStatementName(parts[1], provider);
        }

        // lookup the statement
        EPStatement stmt = provider.getEPAdministrator().getStatement(sql);
        if (stmt != null)
        {
            return new ExecutionType(stmt);
        }

        return new ExecutionType(sql);
    }

    private static ExecutionType handleCall(String sql, EPServiceProvider engine) throws SQLException
    {
        String trimSql = sql.trim();
        String syntaxError = "Invalid call syntax, expecting a syntax of {call <statement name>}";
        if (!trimSql.endsWith("}"))
        {
            throw SQLExceptionFactory.create(syntaxError, SQLStateCode.SYNTAX_ERROR, SQLErrorCode.STATEMENT_SYNTAX_ERROR);
        }

        String callPart = trimSql.substring(1, trimSql.length()-1).trim();
        // For example "{ call S }" trims to "call S", and the name begins after the five
        // characters of "call "; the keyword is matched case-insensitively.
        if ((!callPart.toLowerCase().startsWith("call ")) || (callPart.length() == 5))
        {
            throw SQLExceptionFactory.create(syntaxError, SQLStateCode.SYNTAX_ERROR, SQLErrorCode.STATEMENT_SYNTAX_ERROR);
        }

        String statementName = callPart.substring(5, callPart.length());

        // try to find the statement
        return tryStatementName(statementName, engine);
    }

    private static ExecutionType tryStatementName(String statementName, EPServiceProvider engine) throws SQLException
    {
        EPStatement stmt = engine.getEPAdministrator().getStatement(statementName);
        // A missing name is an error on this path, unlike the plain-text path, which falls back to
        // executing the text as SQL.
        if (stmt == null)
        {
            throw SQLExceptionFactory.create("Statement by name '" + statementName + "' could not be found", SQLStateCode.INVALID_SQL_STATEMENT_NAME, SQLErrorCode.STATEMENT_NOT_EXIST);
        }

        return new ExecutionType(stmt);
    }
}
