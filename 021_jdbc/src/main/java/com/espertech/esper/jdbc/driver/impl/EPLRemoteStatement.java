/*
 * Implements the JDBC Statement for a remote session. All five query paths, executeQuery and the
 * four execute overloads, go through internalExecuteQuery. It sends the session id, the SQL, the
 * connection's current catalog and the row limit to the connection's handler, then wraps the
 * returned column descriptions and values in an array-backed result set. That result set and an
 * update count are kept in fields, so getResultSet and getUpdateCount report the most recent
 * successful query. Once close sets the closed flag, methods that call checkClosed throw, while
 * update and batch calls throw an unsupported exception.
 */
package com.espertech.esper.jdbc.driver.impl;

import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.driver.request.StmtExecuteRequest;
import com.espertech.esper.jdbc.driver.request.StmtExecuteResponse;
import com.espertech.esper.jdbc.driver.sql.ResultSetImplArray;
import com.espertech.esper.jdbc.driver.util.LogWriter;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
 * Implementation of the {@link Statement} interface.
 */
public class EPLRemoteStatement implements Statement {
    /** Session id. */
    protected final long sessionId;

    /** Log writer. */
    protected final LogWriter logWriter;

    /** Connection. */
    protected final EPLRemoteConnection connection;

    /** Last result set. */
    protected ResultSet lastResultSet;

    /** Last update count. */
    protected int lastUpdateCount;

    /** Maximum number of rows. */
    protected int maxRows = Integer.MAX_VALUE;

    /** Statement is in closed state. */
    protected boolean isClosed;

    /** Statement closes when its result set is closed. */
    protected boolean closeOnCompletion;

    /**
     * Ctor.
     * @param logWriter logger
     * @param connection connection
     * @param sessionId sessionId
     */
    public EPLRemoteStatement(LogWriter logWriter, EPLRemoteConnection connection, long sessionId) {
        this.logWriter = logWriter;
        this.connection = connection;
        this.sessionId = sessionId;
    }

    /**
     * Fails with state 24000 on a closed statement before any request is sent, and the returned
     * result set is also stored as lastResultSet for getResultSet.
     */
    public ResultSet executeQuery(String sql) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeQuery sql '" + sql + "'");
        }

        checkClosed();
        return internalExecuteQuery(sql);
    }

    /**
     * Only the statement's own flag changes here: lastResultSet stays assigned and no request
     * reaches the connection's handler. Afterwards every method that calls checkClosed throws,
     * including getResultSet.
     */
    public void close() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".close");
        }

        // A second close returns quietly.
        if (isClosed) {
            return;
        }
        isClosed = true;
    }

    public int executeUpdate(String sql) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeUpdate sql '" + sql + "'");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public int getMaxFieldSize() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxFieldSize");
        }
        return 0;
    }

    public void setMaxFieldSize(int max) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setMaxFieldSize max " + max);
        }
        checkClosed();
    }

    /**
     * Integer.MAX_VALUE until setMaxRows is called, and this getter does not check the closed
     * state.
     */
    public int getMaxRows() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxRows");
        }
        return maxRows;
    }

    public void setMaxRows(int max) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setMaxRows max " + max);
        }
        checkClosed();
        // The value is stored as given and sent in every later query request, so setting 50 before
        // executeQuery puts 50 into that StmtExecuteRequest. Zero or a negative number is passed
        // on unchanged.
        maxRows = max;
    }

    public void setEscapeProcessing(boolean enable) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setEscapeProcessing enable " + enable);
        }
        checkClosed();
    }

    public int getQueryTimeout() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getQueryTimeout");
        }
        // A fixed value, independent of any setQueryTimeout call.
        return Integer.MAX_VALUE;
    }

    public void setQueryTimeout(int seconds) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setQueryTimeout seconds " + seconds);
        }
        checkClosed();
    }

    public void cancel() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".cancel");
        }
        checkClosed();
    }

    public SQLWarning getWarnings() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getWarnings");
        }
        return null;
    }

    public void clearWarnings() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".clearWarnings");
        }
    }

    public void setCursorName(String name) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCursorName");
        }
        checkClosed();
    }

    /**
     * Returns true because a successful run always yields a result set, which the caller fetches
     * with getResultSet. A failure arrives as an SQLException from internalExecuteQuery, not as a
     * false return.
     */
    public boolean execute(String sql) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".execute sql '" + sql + "'");
        }

        checkClosed();
        internalExecuteQuery(sql);
        return true;
    }

    public ResultSet getResultSet() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getResultSet");
        }

        checkClosed();
        // Null until a query succeeds on this statement. After a failed query the previous result
        // set is still returned, because internalExecuteQuery assigns the field only after the
        // handler has answered and the result set is built.
        return lastResultSet;
    }

    public int getUpdateCount() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getUpdateCount returns " + lastUpdateCount);
        }
        // Reads 0 (the int default) before any query and -1 after a successful one, the JDBC value
        // for "no update count". There is no closed check, so it still answers after close.
        return lastUpdateCount;
    }

    public boolean getMoreResults() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMoreResults");
        }
        // Each execution yields exactly one result set, so there is never a further result to move
        // to.
        return false;
    }

    public void setFetchDirection(int direction) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setFetchDirection");
        }
        checkClosed();
    }

    public int getFetchDirection() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getFetchDirection");
        }
        return 0;
    }

    public void setFetchSize(int rows) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setFetchSize");
        }
        checkClosed();
    }

    public int getFetchSize() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getFetchSize");
        }
        return 0;
    }

    public int getResultSetConcurrency() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getResultSetConcurrency");
        }
        return 0;
    }

    public int getResultSetType() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getResultSetType");
        }
        // Callers can only read the returned result sets forward from the first row.
        return ResultSet.TYPE_FORWARD_ONLY;
    }

    public void addBatch(String sql) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".addBatch");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void clearBatch() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".clearBatch");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public int[] executeBatch() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".[] ");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Connection getConnection() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getConnection");
        }
        // Returns the EPLRemoteConnection passed to the constructor; requests in
        // internalExecuteQuery also go through it.
        return connection;
    }

    public boolean getMoreResults(int current) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMoreResults");
        }
        return false;
    }

    public ResultSet getGeneratedKeys() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getGeneratedKeys");
        }
        return null;
    }

    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeUpdate");
        }
        checkClosed();

        throw SQLExceptionFactory.createUnsupported();
    }

    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeUpdate");
        }
        checkClosed();

        throw SQLExceptionFactory.createUnsupported();
    }

    public int executeUpdate(String sql, String[] columnNames) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeUpdate");
        }
        checkClosed();

        throw SQLExceptionFactory.createUnsupported();
    }

    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".execute sql '" + sql + "' autogenerate " + autoGeneratedKeys);
        }

        checkClosed();
        internalExecuteQuery(sql);
        return true;
    }

    public boolean execute(String sql, int[] columnIndexes) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".execute sql '" + sql + "' columnIndexes " + columnIndexes);
        }

        checkClosed();
        internalExecuteQuery(sql);
        return true;
    }

    public boolean execute(String sql, String[] columnNames) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".execute sql '" + sql + "' columnNames " + columnNames);
        }

        checkClosed();
        internalExecuteQuery(sql);
        return true;
    }

    public int getResultSetHoldability() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getResultSetHoldability");
        }
        return 0;
    }

    /**
     * Shared guard for the mutating and executing methods; the vendor code is the ordinal of
     * RESOURCE_CLOSED.
     */
    protected void checkClosed() throws SQLException {
        if (isClosed) {
            throw SQLExceptionFactory.create("Statement is in closed state",
                    SQLStateCode.INVALID_CURSOR_STATE, SQLErrorCode.RESOURCE_CLOSED);
        }
    }

    /**
     * The request carries maxRows and the catalog as they are at call time, so a setMaxRows or
     * catalog change between queries applies from the next execution on.
     */
    private ResultSet internalExecuteQuery(String sql) throws SQLException {
        try {
            StmtExecuteRequest request = new StmtExecuteRequest(sessionId, sql, connection.getCatalog(), maxRows);
            // The handler's reply is cast to StmtExecuteResponse. Any other reply type raises
            // ClassCastException, which the RuntimeException branch below turns into an
            // SQLException.
            StmtExecuteResponse response = (StmtExecuteResponse) connection.getHandler().handle(request);
            ColumnDesc[] columnDesc = response.getColumnsDesc();
            lastResultSet = new ResultSetImplArray(logWriter, columnDesc, response.getColumnValues(), this);
            // Set only after the result set is built, so a failure partway leaves both fields as
            // they were.
            lastUpdateCount = -1;
            return lastResultSet;
        } catch (SQLException ex) {
            // SQLExceptions from the handler are logged and rethrown unchanged, keeping their own
            // state and vendor codes.
            logWriter.logError(this, "Error executing statement", ex);
            throw ex;
        } catch (RuntimeException ex) {
            // Runtime failures become state S1008 with vendor code REQUEST_RUNTIME_ERROR. For
            // example, a NullPointerException with no message yields the text "Unexpected error
            // executing statement: null".
            String message = "Unexpected error executing statement: " + ex.getMessage();
            logWriter.logError(this, message, ex);
            throw SQLExceptionFactory.create(message, SQLStateCode.GENERAL_CANCELLED,
                    SQLErrorCode.REQUEST_RUNTIME_ERROR);
        }
    }

    public boolean isClosed() throws SQLException {
        return isClosed;
    }

    public void setPoolable(boolean poolable) throws SQLException {
    }

    public boolean isPoolable() throws SQLException {
        return true;
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        // Always throws with state 0A000, consistent with isWrapperFor answering false for every
        // interface.
        throw SQLExceptionFactory.create("No object found that implements the provided interface",
                SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return false;
    }

    public void closeOnCompletion() throws SQLException {
        // Stored here and only read back by isCloseOnCompletion.
        closeOnCompletion = true;
    }

    public boolean isCloseOnCompletion() throws SQLException {
        return closeOnCompletion;
    }
}
