/*
 * Runs EPL text as a JDBC statement against the engine named by the connection's catalog and
 * returns the rows as a result set. Every execute overload calls checkClosed and then
 * internalExecute. internalExecute asks ExecutionUtil how to run the text, then builds either a
 * StmtBridgeSP around a ready engine statement or a StmtBridgeDyn that prepares an on-demand
 * query. The bridge's result set and update count are cached for getResultSet and getUpdateCount.
 * Update and batch calls throw unsupported, and of the tuning setters only setMaxRows keeps its
 * value.
 */
package com.espertech.esper.jdbc.server.impl;

import com.espertech.esper.collection.Pair;
import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
import com.espertech.esper.jdbc.driver.util.LogWriter;
import com.espertech.esper.jdbc.server.util.ExecutionType;
import com.espertech.esper.jdbc.server.util.ExecutionUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class EPLLocalStatement implements Statement {
    /**
     * Supplies the catalog on every execution, which selects the engine, and is what getConnection
     * hands back.
     */
    protected final EPLLocalConnection connection;
    protected final LogWriter logWriter;

    /**
     * Replaced on every execution by internalExecute, so a bridge given through setBridge lasts
     * only until the next execute call.
     */
    protected StmtBridge bridge;
    /**
     * Set once by close and never cleared; after that, every method that calls checkClosed throws.
     */
    protected boolean isClosed;
    protected boolean closeOnCompletion;
    /**
     * Result set and update count from the last successful execution; null and 0 until the first
     * execute succeeds.
     */
    protected ResultSet lastResultSet;
    protected int lastUpdateCount;
    /**
     * Read by the bridges through getMaxRows while they convert results, so a change applies from
     * the next execute on; the default of Integer.MAX_VALUE leaves rows effectively uncapped.
     */
    protected int maxRows = Integer.MAX_VALUE;

    public EPLLocalStatement(LogWriter logWriter, EPLLocalConnection connection) {
        this.logWriter = logWriter;
        this.connection = connection;
    }

    public void setBridge(StmtBridge bridge) {
        this.bridge = bridge;
    }

    public ResultSet executeQuery(String sql) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeQuery sql '" + sql + "'");
        }
        checkClosed();
        internalExecute(sql);
        // Hands back the result set that internalExecute just cached; getResultSet returns the
        // same object until the next execution.
        return lastResultSet;
    }

    /**
     * Closing an already closed statement has no effect.
     */
    public void close() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".close");
        }
        if (isClosed) {
            return;
        }
        // Only the flag changes here; the cached result set and the bridge are left as they are.
        isClosed = true;
    }

    public int executeUpdate(String sql) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeUpdate sql '" + sql + "'");
        }
        // Throws before any closed check, so open and closed statements report the same
        // unsupported error.
        throw SQLExceptionFactory.createUnsupported();
    }

    public int getMaxFieldSize() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMaxFieldSize");
        }
        // Under JDBC, 0 means no limit on column value size; setMaxFieldSize does not affect this.
        return 0;
    }

    public void setMaxFieldSize(int max) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setMaxFieldSize max " + max);
        }
        // The requested size is dropped once the closed check passes.
        checkClosed();
    }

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
        // Stored without range checks, so zero or negative values go to the bridges' row
        // conversion exactly as given.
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
        // Reported regardless of setQueryTimeout, which keeps nothing.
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
    }

    public SQLWarning getWarnings() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getWarnings");
        }
        // Null tells JDBC callers there is no warning chain; nothing here ever records one.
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

    public boolean execute(String sql) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".execute sql '" + sql + "'");
        }
        checkClosed();
        internalExecute(sql);
        // Always true because every bridge result is a result set; callers are expected to fetch
        // it with getResultSet.
        return true;
    }

    public ResultSet getResultSet() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getResultSet");
        }
        checkClosed();
        return lastResultSet;
    }

    public int getUpdateCount() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getUpdateCount returns " + lastUpdateCount);
        }
        // After any execution through the shown bridges this is -1, which JDBC reads as "no update
        // count"; before the first execution it is 0.
        return lastUpdateCount;
    }

    public boolean getMoreResults() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMoreResults");
        }
        checkClosed();
        // Each execution produces exactly one result, so there is never a further one; the current
        // result set is left open.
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
        // Only forward-only result sets are described to callers.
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
        checkClosed();
        // Returns the connection given to the constructor, not a new one.
        return connection;
    }

    public boolean getMoreResults(int current) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMoreResults");
        }
        checkClosed();
        return false;
    }

    public ResultSet getGeneratedKeys() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getGeneratedKeys");
        }
        checkClosed();
        // No keys are generated by EPL queries, so null is returned rather than an empty result
        // set.
        return null;
    }

    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeUpdate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeUpdate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public int executeUpdate(String sql, String[] columnNames) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeUpdate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".execute sql '" + sql + "' autogenerate " + autoGeneratedKeys);
        }
        checkClosed();
        internalExecute(sql);
        return true;
    }

    public boolean execute(String sql, int[] columnIndexes) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            // The array is logged only by identity and is otherwise ignored, as is columnNames in
            // the next overload.
            logWriter.logTrace(this, ".execute sql '" + sql + "' columnIndexes " + columnIndexes);
        }
        checkClosed();
        internalExecute(sql);
        return true;
    }

    public boolean execute(String sql, String[] columnNames) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".execute sql '" + sql + "' columnNames " + columnNames);
        }
        checkClosed();
        internalExecute(sql);
        return true;
    }

    public int getResultSetHoldability() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getResultSetHoldability");
        }
        return 0;
    }

    /**
     * Guard used by the execute paths and most setters; it raises INVALID_CURSOR_STATE with
     * RESOURCE_CLOSED once close has run.
     */
    protected void checkClosed() throws SQLException {
        if (isClosed) {
            throw SQLExceptionFactory.create("Statement is in closed state", SQLStateCode.INVALID_CURSOR_STATE, SQLErrorCode.RESOURCE_CLOSED);
        }
    }

    /**
     * The bridge is built and assigned before it runs. If the constructor throws, the old bridge
     * and old results stay. If executeQuery throws, the new bridge stays but lastResultSet and
     * lastUpdateCount keep the previous execution's values.
     */
    private void internalExecute(String sql) throws SQLException {
        ExecutionType executionType = ExecutionUtil.determineExecution(connection.getCatalog(), sql);

        // A supplied engine statement is read as it stands through StmtBridgeSP; otherwise
        // StmtBridgeDyn compiles the text as an on-demand query, so bad EPL fails at construction.
        if (executionType.getOptStatement() != null) {
            bridge = new StmtBridgeSP(logWriter, connection.getCatalog(), this, executionType.getOptStatement());
        } else {
            bridge = new StmtBridgeDyn(logWriter, this, connection.getCatalog(), sql);
        }
        Pair<ResultSet, Integer> pair = bridge.executeQuery();
        lastResultSet = pair.getFirst();
        // Unboxed into the int field; the shown bridges always fill it with -1.
        lastUpdateCount = pair.getSecond();
    }

    public boolean isClosed() throws SQLException {
        return isClosed;
    }

    public void setPoolable(boolean poolable) throws SQLException {
    }

    public boolean isPoolable() throws SQLException {
        // Always true, since setPoolable keeps nothing.
        return true;
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        // No wrapped objects exist, matching isWrapperFor always answering false.
        throw SQLExceptionFactory.create("No object found that implements the provided interface", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return false;
    }

    /**
     * The statement closes when its result set is closed.
     */
    public void closeOnCompletion() throws SQLException {
        closeOnCompletion = true;
    }

    public boolean isCloseOnCompletion() throws SQLException {
        return closeOnCompletion;
    }
}
