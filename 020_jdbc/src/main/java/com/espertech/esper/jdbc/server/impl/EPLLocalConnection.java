/*
 * Implements a read-only, non-transactional JDBC Connection over a locally running engine chosen
 * by catalog name. The constructor checks that the engine exists and sets the catalog, which
 * setCatalog may change later. Every prepareStatement and prepareCall overload funnels into
 * internalPrepareStatement, which asks ExecutionUtil how to run the SQL against the current
 * catalog and attaches either a statement-based or a dynamic bridge to a new
 * EPLLocalCallableStatement. A single closed flag, set only by close, is checked by most methods
 * through checkClosed; transaction, isolation, holdability and client-info calls are accepted but
 * have no effect.
 */
package com.espertech.esper.jdbc.server.impl;

import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
import com.espertech.esper.jdbc.driver.util.LogWriter;
import com.espertech.esper.jdbc.server.util.EngineLookupUtil;
import com.espertech.esper.jdbc.server.util.ExecutionType;
import com.espertech.esper.jdbc.server.util.ExecutionUtil;
import com.espertech.esper.jdbc.server.util.NoSuchProviderException;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public class EPLLocalConnection implements Connection
{
    public static final String DEFAULT_CATALOG = "default";
    public static final String DEFAULT_SCHEMA = "default";

    /**
     * Engine name that statements run against; it starts as DEFAULT_CATALOG and is replaced by the
     * URL's engine name or by setCatalog. It is read when a statement is prepared, so statements
     * prepared earlier keep the value they were given.
     */
    private String catalog = DEFAULT_CATALOG;

    private final LogWriter logWriter;
    /**
     * Kept only to hand to EPLLocalDatabaseMetaData.
     */
    private final String url;

    /**
     * Starts false and is only ever set to true, by close; nothing reopens a connection.
     */
    private boolean isClosed;

    public EPLLocalConnection(LogWriter logWriter, String url, String optionalEngineUri) throws SQLException
    {
        this.logWriter = logWriter;
        this.url = url;

        // we check existence of the engine upon each connection
        try
        {
            // A null engine name is passed as is, and the lookup result is discarded, so this call
            // serves only as an existence check; a missing engine is reported through the
            // exception's rethrowSQLException.
            EngineLookupUtil.getEngineForCatalog( optionalEngineUri );
        }
        catch (NoSuchProviderException e)
        {
            e.rethrowSQLException();
        }

        // With no engine name in the URL the catalog stays at DEFAULT_CATALOG.
        if (optionalEngineUri != null)
        {
            this.catalog = optionalEngineUri;
        }
    }

    public Statement createStatement() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".createStatement");
        }
        checkClosed();
        // Plain statements get no SQL analysis here, unlike prepared ones; all three
        // createStatement overloads build the same object and use the result-set arguments only
        // for tracing.
        return new EPLLocalStatement(logWriter, this);
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareStatement sql '" + sql + "'");
        }
        checkClosed();
        return internalPrepareStatement(sql);
    }

    public CallableStatement prepareCall(String sql) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareCall sql '" + sql + "'");
        }
        checkClosed();
        // Returns the same callable statement type that prepareStatement builds, so call-style and
        // prepared statements share one path.
        return internalPrepareStatement(sql);
    }

    public String nativeSQL(String sql) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".nativeSQL sql '" + sql + "'");
        }
        // Throws unsupported even on a closed connection, since checkClosed is not called.
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setAutoCommit(boolean autoCommit) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAutoCommit autoCommit " + autoCommit);
        }
        // Accepted and ignored; getAutoCommit reports false whatever was set.
        checkClosed();
    }

    public boolean getAutoCommit() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getAutoCommit");
        }
        checkClosed();
        return false;
    }

    public void commit() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".commit");
        }
        // No transaction support: commit and rollback do nothing beyond failing on a closed
        // connection.
        checkClosed();
    }

    public void rollback() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".rollback");
        }
        checkClosed();
    }

    public void close() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".close");
        }
        // Because of this check, a second close is ignored.
        if (isClosed) {
            return;
        }
        isClosed = true;
    }

    public boolean isClosed() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".isClosed");
        }
        // Answers without checkClosed, so it can be called after close.
        return isClosed;
    }

    public DatabaseMetaData getMetaData() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMetaData for EPLConnection");
        }
        checkClosed();
        // Builds a new metadata object on every call, passing this connection and the original
        // URL.
        return new EPLLocalDatabaseMetaData(logWriter, url, this);
    }

    public void setReadOnly(boolean readOnly) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setReadOnly " + readOnly);
        }
        checkClosed();
    }

    public boolean isReadOnly() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".isReadOnly");
        }
        // Fixed true regardless of setReadOnly, and answered even after close.
        return true;
    }

    public void setCatalog(String catalog) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCatalog '" + catalog + "'");
        }
        checkClosed();
        // Unlike the constructor, no engine lookup is made here, so any string, null included, is
        // stored and only matters at the next prepare.
        this.catalog = catalog;      // catalog thought of as the engine level to examine
    }

    public String getCatalog() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCatalog");
        }
        return this.catalog;      // catalog thought of as the engine level to examine
    }

    public void setTransactionIsolation(int level) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTransactionIsolation " + level);
        }
        checkClosed();
    }

    public int getTransactionIsolation() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTransactionIsolation");
        }
        // Fixed value; setTransactionIsolation ignores what it is given.
        return Connection.TRANSACTION_SERIALIZABLE;
    }

    public SQLWarning getWarnings() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getWarnings");
        }
        // No warnings are ever collected, so this is always null and clearWarnings has nothing to
        // clear.
        return null;
    }

    public void clearWarnings() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".clearWarnings");
        }
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".createStatement resultSetType " + resultSetType + " resultSetConcurrency " + resultSetConcurrency);
        }
        checkClosed();
        return new EPLLocalStatement(logWriter, this);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareStatement sql '" + sql + "' resultSetType " + resultSetType + " resultSetConcurrency " + resultSetConcurrency);
        }
        checkClosed();
        return internalPrepareStatement(sql);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareCall sql '" + sql + "' resultSetType " + resultSetType + " resultSetConcurrency " + resultSetConcurrency);
        }
        checkClosed();
        return internalPrepareStatement(sql);
    }

    public Map<String, Class<?>> getTypeMap() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTypeMap ");
        }
        // No type map is kept; null is returned and setTypeMap refuses any map.
        return null;
    }

    public void setTypeMap(Map<String, Class<?>> map) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTypeMap map " + map);
        }
        checkClosed();
        // On a closed connection the closed error comes first; otherwise this always reports
        // unsupported.
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setHoldability(int holdability) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setHoldability holdability " + holdability);
        }
        checkClosed();
    }

    public int getHoldability() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getHoldability ");
        }
        // Fixed holdability; setHoldability is ignored apart from the closed check.
        return ResultSet.HOLD_CURSORS_OVER_COMMIT;
    }

    public Savepoint setSavepoint() throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setSavepoint ");
        }
        // Savepoint methods throw unsupported without a closed check.
        throw SQLExceptionFactory.createUnsupported();
    }

    public Savepoint setSavepoint(String name) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setSavepoint name '" + name + "'");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void rollback(Savepoint savepoint) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".rollback");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void releaseSavepoint(Savepoint savepoint) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".releaseSavepoint");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareStatement resultSetType " + resultSetType + " resultSetConcurrency " + resultSetConcurrency + " resultSetHoldability " + resultSetHoldability);
        }
        checkClosed();
        return new EPLLocalStatement(logWriter, this);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareStatement sql '" + sql + "' resultSetType " + resultSetType + " resultSetConcurrency " + resultSetConcurrency + " resultSetHoldability " + resultSetHoldability);
        }
        checkClosed();
        return internalPrepareStatement(sql);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareCall sql '" + sql + "' resultSetType " + resultSetType + " resultSetConcurrency " + resultSetConcurrency + " resultSetHoldability " + resultSetHoldability);
        }
        checkClosed();
        return internalPrepareStatement(sql);
    }

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareStatement sql '" + sql + "'");
        }
        checkClosed();
        return internalPrepareStatement(sql);
    }

    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            // An array is traced by its identity string, not its elements; the indexes and names
            // play no other part.
            logWriter.logTrace(this, ".prepareStatement sql '" + sql + "' columnIndexes " + columnIndexes);
        }
        checkClosed();
        return internalPrepareStatement(sql);
    }

    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException
    {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareStatement sql '" + sql + "' columnNames " + columnNames);
        }
        checkClosed();
        return internalPrepareStatement(sql);
    }

    private CallableStatement internalPrepareStatement(String sql) throws SQLException
    {
        try {
            // Decided against the catalog current at this moment; a non-null optional statement
            // selects the first branch, and null selects dynamic handling of the raw SQL.
            ExecutionType executionType = ExecutionUtil.determineExecution(catalog, sql);

            // static SQL
            if (executionType.getOptStatement() != null)
            {
                // Statement and bridge refer to each other, so the statement is built first,
                // handed to the bridge, and only then given the bridge through setBridge.
                EPLLocalCallableStatement statement = new EPLLocalCallableStatement(logWriter, this, sql);
                StmtBridgeSP bridge = new StmtBridgeSP(logWriter, catalog, statement, executionType.getOptStatement());
                statement.setBridge(bridge);
                return statement;
            }

            // dynamic SQL
            EPLLocalCallableStatement statement = new EPLLocalCallableStatement(logWriter, this, sql);
            // The dynamic bridge gets the SQL text itself rather than a resolved statement, along
            // with the same catalog.
            StmtBridgeDyn bridge = new StmtBridgeDyn(logWriter, statement, catalog, sql);
            statement.setBridge(bridge);

            return statement;
        }
        catch (SQLException ex)
        {
            logWriter.logError(this, "Error preparing statement", ex);
            // SQLExceptions pass through unchanged after logging, keeping their own state and
            // code.
            throw ex;
        }
        catch (RuntimeException ex)
        {
            String message = "Unexpected error preparing statement: " + ex.getMessage();
            logWriter.logError(this, message, ex);
            // Runtime failures are rewrapped with a cancelled state and prepare-failure code; only
            // the message survives, and the stack trace goes to the log.
            throw SQLExceptionFactory.create(message, SQLStateCode.GENERAL_CANCELLED, SQLErrorCode.PREPARE_FAILURE);
        }
    }

    /**
     * Most public methods call this first; the error pairs an invalid-cursor state with a
     * resource-closed code.
     */
    private void checkClosed() throws SQLException
    {
        if (isClosed) {
            throw SQLExceptionFactory.create("Connection has been closed", SQLStateCode.INVALID_CURSOR_STATE, SQLErrorCode.RESOURCE_CLOSED);
        }
    }

    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        // Paired with isWrapperFor returning false: this connection wraps nothing, so every unwrap
        // request fails.
        throw SQLExceptionFactory.create("No object found that implements the provided interface", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        return false;
    }

    public Clob createClob() throws SQLException
    {
        throw SQLExceptionFactory.create("Not supported", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public Blob createBlob() throws SQLException
    {
        throw SQLExceptionFactory.create("Not supported", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public NClob createNClob() throws SQLException
    {
        throw SQLExceptionFactory.create("Not supported", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public SQLXML createSQLXML() throws SQLException
    {
        throw SQLExceptionFactory.create("Not supported", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public boolean isValid(int timeout) throws SQLException
    {
        // Returns true in every case, whatever the timeout and even after close.
        return true;
    }

    /**
     * Client info is discarded, so getClientInfo(name) returns null and the no-argument form
     * returns a fresh empty Properties each time.
     */
    public void setClientInfo(String name, String value) throws SQLClientInfoException
    {
    }

    public void setClientInfo(Properties properties) throws SQLClientInfoException
    {
    }

    public String getClientInfo(String name) throws SQLException
    {
        return null;
    }

    public Properties getClientInfo() throws SQLException
    {
        return new Properties();
    }

    public Array createArrayOf(String typeName, Object[] elements) throws SQLException
    {
        throw SQLExceptionFactory.create("Not supported", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public Struct createStruct(String typeName, Object[] attributes) throws SQLException
    {
        throw SQLExceptionFactory.create("Not supported", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public void setSchema(String schema) throws SQLException
    {
    }

    /**
     * No schema is kept; setSchema ignores its argument and this returns null.
     */
    public String getSchema() throws SQLException
    {
        return null;
    }

    /**
     * Does nothing; the connection stays open and isClosed does not change.
     */
    public void abort(Executor executor) throws SQLException
    {
    }

    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException
    {
    }

    /**
     * Zero, which JDBC reads as no limit; setNetworkTimeout ignores its arguments.
     */
    public int getNetworkTimeout() throws SQLException
    {
        return 0;
    }
}
