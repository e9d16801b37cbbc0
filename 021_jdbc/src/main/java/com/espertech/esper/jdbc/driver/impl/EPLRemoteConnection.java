/*
 * Implements a JDBC connection to a remote engine over a single socket. The constructor opens the
 * socket and sends a connection request with the engine URI, user, password and local host. It
 * keeps the session id and catalog the server returns, and it fails and closes the socket if the
 * catalog is missing or the server refuses. Every prepare variant goes through internalPrepare,
 * which asks the server to prepare the SQL and wraps the reply in a callable statement. Plain
 * statements are built locally with the session id. Transaction, read-only, isolation and
 * holdability setters are accepted without effect after a closed check. Savepoints, LOBs and
 * similar features throw unsupported.
 */
package com.espertech.esper.jdbc.driver.impl;

import com.espertech.esper.jdbc.driver.io.RequestHandler;
import com.espertech.esper.jdbc.driver.io.SocketConnection;
import com.espertech.esper.jdbc.driver.request.ConnectionRequest;
import com.espertech.esper.jdbc.driver.request.ConnectionResponse;
import com.espertech.esper.jdbc.driver.request.PreparedStmtRequest;
import com.espertech.esper.jdbc.driver.request.PreparedStmtResponse;
import com.espertech.esper.jdbc.driver.util.ConnectionConfiguration;
import com.espertech.esper.jdbc.driver.util.LogWriter;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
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

public class EPLRemoteConnection implements Connection {

    private final LogWriter logWriter;
    /**
     * This same object also serves as the request handler; the constructor assigns it to both
     * fields.
     */
    private final SocketConnection socketConnection;
    private final RequestHandler handler;
    private final EPLRemoteDatabaseMetaData metaData;

    /**
     * Issued by the server during the handshake and passed to every statement and prepare request
     * made through this connection.
     */
    private final long sessionId;

    /**
     * Starts as the catalog the server reports. setCatalog replaces it locally, and the new value
     * affects only prepare requests made afterwards.
     */
    private String catalog;
    /**
     * Set only by close; most operations check it through checkClosed and then fail.
     */
    private boolean isClosed;

    /**
     * The order matters: the socket must be connected before the handshake can be sent, and the
     * metadata object is built from that connected socket. The handshake reply then decides
     * whether the connection is usable.
     */
    public EPLRemoteConnection(LogWriter logWriter, String url, String host, int port, String optionalEngineURI, ConnectionConfiguration driverConfiguration) throws SQLException {
        this.logWriter = logWriter;

        // Each trace call is guarded, so the message string is built only when tracing is on.
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".ctor for host " + host + " and port " + port);
        }

        socketConnection = new SocketConnection(logWriter, host, port, driverConfiguration);
        socketConnection.connect();
        handler = socketConnection;

        metaData = new EPLRemoteDatabaseMetaData(logWriter, socketConnection, url, this);


        // Connect - send a connection request
        InetAddress requestorHost = null;
        try {
            // If the local address cannot be resolved, the error is only logged and the request
            // goes out with a null requestor host.
            requestorHost = InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            logWriter.logError(this, "Failed to obtain requestor inet address: " + e.getMessage(), e);
        }
        try {
            ConnectionRequest request = new ConnectionRequest(optionalEngineURI, driverConfiguration.getUser(), driverConfiguration.getPassword(), requestorHost);
            // The reply is cast to a connection response. A reply of any other type raises
            // ClassCastException, which the RuntimeException branch below handles by closing the
            // socket.
            ConnectionResponse response = (ConnectionResponse) handler.handle(request);

            // Check response
            sessionId = response.getSessionId();
            catalog = response.getCatalog();

            // The catalog check runs before the acceptance check. A reply that reports both a
            // missing catalog and a rejection therefore surfaces as the catalog error.
            if (!response.isCatalogExists()) {
                throw SQLExceptionFactory.create("Catalog by name '" + catalog + "' does not exist", SQLStateCode.GENERAL_INVALID_ARG, SQLErrorCode.CATALOG_NOT_EXIST);
            }

            if (!response.isConnectionAccepted()) {
                throw SQLExceptionFactory.create("Remote server rejected the new connection", SQLStateCode.CONNECTION_UNABLE, SQLErrorCode.CONNECTION_UNABLE);
            }
        } catch (SQLException | RuntimeException ex) {
            socketConnection.close();
            throw ex;
        }
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".ctor sessionId " + sessionId + " catalog '" + catalog + "'");
        }
    }

    /**
     * Protected, so subclasses and classes in the same package can send requests over the shared
     * socket.
     */
    protected RequestHandler getHandler() {
        return handler;
    }

    /**
     * What comes back is really a callable statement, since internalPrepare builds one for every
     * prepare call.
     */
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareStatement sql '" + sql + "'");
        }
        checkClosed();
        return internalPrepare(sql);
    }

    /**
     * Returns the single metadata instance created in the constructor, the same object on every
     * call.
     */
    public DatabaseMetaData getMetaData() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMetaData for EPLConnection");
        }
        checkClosed();
        return metaData;
    }

    /**
     * Safe to call more than once: later calls return early. The flag is set before the socket is
     * closed, so the connection counts as closed even if closing the socket throws.
     */
    public void close() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".close");
        }
        if (isClosed) {
            return;
        }
        isClosed = true;
        socketConnection.close();
    }

    /**
     * Makes no server round trip; the statement only receives the logger, this connection and the
     * session id.
     */
    public Statement createStatement() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".createStatement");
        }
        checkClosed();
        return new EPLRemoteStatement(logWriter, this, sessionId);
    }

    public CallableStatement prepareCall(String sql) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareCall sql '" + sql + "'");
        }
        checkClosed();
        return internalPrepare(sql);
    }

    /**
     * Always throws unsupported, without checking whether the connection is closed.
     */
    public String nativeSQL(String sql) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".nativeSQL sql '" + sql + "'");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The requested mode is ignored; the method only fails if the connection is closed.
     */
    public void setAutoCommit(boolean autoCommit) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAutoCommit autoCommit " + autoCommit);
        }
        checkClosed();
    }

    /**
     * Always reports false, even on a closed connection, whatever was passed to setAutoCommit.
     */
    public boolean getAutoCommit() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getAutoCommit");
        }
        return false;
    }

    /**
     * Sends nothing to the server; the only effect is the closed check.
     */
    public void commit() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".commit");
        }
        checkClosed();
    }

    /**
     * Like commit, this does nothing beyond the closed check.
     */
    public void rollback() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".rollback");
        }
        checkClosed();
    }

    public boolean isClosed() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".isClosed");
        }
        return isClosed;
    }

    /**
     * The flag is discarded; isReadOnly reports true regardless.
     */
    public void setReadOnly(boolean readOnly) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setReadOnly " + readOnly);
        }
        checkClosed();
    }

    public boolean isReadOnly() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".isReadOnly");
        }
        return true;
    }

    /**
     * The name is not checked with the server, unlike the catalog from the handshake. Later
     * prepare requests and statements will send it as given.
     */
    public void setCatalog(String catalog) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCatalog '" + catalog + "'");
        }
        checkClosed();
        this.catalog = catalog;
    }

    public String getCatalog() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCatalog");
        }
        return catalog;
    }

    /**
     * The level is ignored; getTransactionIsolation always reports serializable.
     */
    public void setTransactionIsolation(int level) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTransactionIsolation " + level);
        }
        checkClosed();
    }

    public int getTransactionIsolation() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTransactionIsolation");
        }
        return Connection.TRANSACTION_SERIALIZABLE;
    }

    /**
     * Always returns null, so there are never any warnings to read.
     */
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
        checkClosed();
    }

    /**
     * The result set type and concurrency are logged and then ignored; the result is the same as
     * the no-argument form.
     */
    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".createStatement resultSetType " + resultSetType + " resultSetConcurrency " + resultSetConcurrency);
        }
        checkClosed();
        return new EPLRemoteStatement(logWriter, this, sessionId);
    }

    /**
     * The extra arguments are ignored; only the SQL reaches the server.
     */
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareStatement sql '" + sql + "' resultSetType " + resultSetType + " resultSetConcurrency " + resultSetConcurrency);
        }
        checkClosed();
        return internalPrepare(sql);
    }


    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareCall sql '" + sql + "' resultSetType " + resultSetType + " resultSetConcurrency " + resultSetConcurrency);
        }
        checkClosed();
        return internalPrepare(sql);
    }

    /**
     * Always returns null and does no closed check.
     */
    public Map<String, Class<?>> getTypeMap() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTypeMap ");
        }
        return null;
    }

    /**
     * The closed check comes first, so a closed connection reports that it is closed rather than
     * unsupported.
     */
    public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTypeMap map " + map);
        }
        checkClosed();
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Ignored; getHoldability always reports HOLD_CURSORS_OVER_COMMIT.
     */
    public void setHoldability(int holdability) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setHoldability holdability " + holdability);
        }
        checkClosed();
    }

    public int getHoldability() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getHoldability ");
        }
        return java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT;
    }

    /**
     * Both savepoint creation methods throw unsupported. rollback(Savepoint), by contrast, is
     * accepted as a no-op.
     */
    public Savepoint setSavepoint() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setSavepoint ");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Savepoint setSavepoint(String name) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setSavepoint name '" + name + "'");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The savepoint argument is ignored; the only effect is the closed check.
     */
    public void rollback(Savepoint savepoint) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".rollback");
        }
        checkClosed();
    }

    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".releaseSavepoint");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The trace text names prepareStatement even though this method creates a plain statement; the
     * holdability argument is ignored.
     */
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareStatement resultSetType " + resultSetType + " resultSetConcurrency " + resultSetConcurrency + " resultSetHoldability " + resultSetHoldability);
        }
        checkClosed();
        return new EPLRemoteStatement(logWriter, this, sessionId);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareStatement sql '" + sql + "' resultSetType " + resultSetType + " resultSetConcurrency " + resultSetConcurrency + " resultSetHoldability " + resultSetHoldability);
        }
        checkClosed();
        return internalPrepare(sql);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareCall sql '" + sql + "' resultSetType " + resultSetType + " resultSetConcurrency " + resultSetConcurrency + " resultSetHoldability " + resultSetHoldability);
        }
        checkClosed();
        return internalPrepare(sql);
    }

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareStatement sql '" + sql + "'");
        }
        checkClosed();
        return internalPrepare(sql);
    }

    /**
     * The column indexes are ignored. The log concatenates the array reference itself, not its
     * elements.
     */
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareStatement sql '" + sql + "' columnIndexes " + columnIndexes);
        }
        checkClosed();
        return internalPrepare(sql);
    }

    /**
     * The column names are ignored, just as the indexes are in the overload above.
     */
    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".prepareStatement sql '" + sql + "' columnNames " + columnNames);
        }
        checkClosed();
        return internalPrepare(sql);
    }

    /**
     * Makes one round trip carrying the session id, the current catalog and the SQL. The reply's
     * statement id, column descriptors and stored procedure name are bound into the returned
     * statement, together with the catalog captured at this moment. A SQLException is logged and
     * rethrown as is. Any RuntimeException, such as a reply of the wrong type, is logged and
     * turned into a SQLException with the prepare-failure code.
     */
    private CallableStatement internalPrepare(String sql) throws SQLException {
        try {
            PreparedStmtRequest request = new PreparedStmtRequest(sessionId, catalog, sql);
            PreparedStmtResponse response = (PreparedStmtResponse) handler.handle(request);
            return new EPLRemoteCallableStatement(logWriter, this, sql, sessionId, response.getStmtId(), response.getColumns(), response.getStoredProcedureName(), catalog);
        }
        catch (SQLException ex) {
            logWriter.logError(this, "Error preparing statement", ex);
            throw ex;
        }
        catch (RuntimeException ex) {
            String message = "Unexpected error preparing statement: " + ex.getMessage();
            logWriter.logError(this, message, ex);
            throw SQLExceptionFactory.create(message, SQLStateCode.GENERAL_CANCELLED, SQLErrorCode.PREPARE_FAILURE);
        }
    }

    /**
     * Guards most public operations. A closed connection is reported with the invalid-cursor-state
     * SQL state and the resource-closed error code.
     */
    private void checkClosed() throws SQLException {
        if (isClosed) {
            throw SQLExceptionFactory.create("Connection has been closed", SQLStateCode.INVALID_CURSOR_STATE, SQLErrorCode.RESOURCE_CLOSED);
        }
    }

    /**
     * Always throws, for any interface; this matches isWrapperFor, which always answers false.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw SQLExceptionFactory.create("No object found that implements the provided interface", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return false;
    }

    /**
     * The factory methods for LOB, XML, array and struct values all throw unsupported without a
     * closed check.
     */
    public Clob createClob() throws SQLException {
        throw SQLExceptionFactory.create("Not supported", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public Blob createBlob() throws SQLException {
        throw SQLExceptionFactory.create("Not supported", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public NClob createNClob() throws SQLException {
        throw SQLExceptionFactory.create("Not supported", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public SQLXML createSQLXML() throws SQLException {
        throw SQLExceptionFactory.create("Not supported", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    /**
     * Returns true without contacting the server, whatever the timeout and even after close.
     */
    public boolean isValid(int timeout) throws SQLException {
        return true;
    }

    /**
     * Client info is silently discarded. getClientInfo(String) then returns null, and
     * getClientInfo() returns a new empty Properties on each call.
     */
    public void setClientInfo(String name, String value) throws SQLClientInfoException {
    }

    public void setClientInfo(Properties properties) throws SQLClientInfoException {
    }

    public String getClientInfo(String name) throws SQLException {
        return null;
    }

    public Properties getClientInfo() throws SQLException {
        return new Properties();
    }

    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        throw SQLExceptionFactory.create("Not supported", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        throw SQLExceptionFactory.create("Not supported", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    /**
     * The schema is discarded; getSchema always returns null.
     */
    public void setSchema(String schema) throws SQLException {
    }

    public String getSchema() throws SQLException {
        return null;
    }

    /**
     * Does nothing, so the socket stays open and isClosed stays false until close is called.
     */
    public void abort(Executor executor) throws SQLException {
    }

    /**
     * The timeout is discarded; getNetworkTimeout always reports 0.
     */
    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
    }

    public int getNetworkTimeout() throws SQLException {
        return 0;
    }
}
