/*
 * Runs an EPL statement that has already been prepared and is known by a statement id within a
 * session, exposed through the JDBC PreparedStatement interface. Execution sends a
 * PreparedStmtExecuteRequest through the connection's handler. The returned columns are wrapped in
 * an array-backed result set, using the column descriptors supplied at construction, which also
 * answer getMetaData. No parameter can be bound: every setter throws an invalid-parameter-number
 * error, and getParameterMetaData describes an empty parameter list, while executeUpdate and
 * addBatch are unsupported. Every public method except the constructor first writes a trace line
 * when tracing is enabled; the execute and metadata methods then check that the statement is still
 * open.
 */
package com.espertech.esper.jdbc.driver.impl;

import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.driver.desc.ParameterDesc;
import com.espertech.esper.jdbc.driver.request.PreparedStmtExecuteRequest;
import com.espertech.esper.jdbc.driver.request.PreparedStmtExecuteResponse;
import com.espertech.esper.jdbc.driver.sql.ParameterMetaDataImpl;
import com.espertech.esper.jdbc.driver.sql.ResultSetImplArray;
import com.espertech.esper.jdbc.driver.sql.ResultSetMetaDataImpl;
import com.espertech.esper.jdbc.driver.util.LogWriter;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Session id, connection, row limit, last result set and last update count are used here but not
 * declared here, so they come from EPLRemoteStatement; this class adds only the prepared
 * statement's identity and the column layout of its results.
 */
public class EPLRemotePreparedStatement extends EPLRemoteStatement implements PreparedStatement
{
    /**
     * Sent with each execute request next to the session id to name the prepared statement to run;
     * final, so one instance always runs the same statement.
     */
    private final long stmtId;
    /**
     * Column descriptors fixed at construction. They feed both getMetaData and every result set
     * built in internalExecute, so the column data from each response is read against this same
     * array.
     */
    private final ColumnDesc[] columnMetaData;
    /**
     * Passed into each execute request without being read by this class, so a null value travels
     * into the request as is.
     */
    private final String optStoredProcedureName;
    /**
     * Catalog name, copied unchanged into every execute request.
     */
    private final String catalog;

    /**
     * Only stores identifiers and the column layout; nothing is sent to the handler here, so the
     * first exchange happens on execute or executeQuery.
     */
    public EPLRemotePreparedStatement(LogWriter logWriter, EPLRemoteConnection connection, String epl,
                                      long sessionId, long stmtId, ColumnDesc[] columnMetaData,
                                      String optStoredProcedureName, String catalog) {
        // The superclass keeps the logger, connection and session id; internalExecute later reads
        // the connection to reach the handler and the session id to build the request.
        super(logWriter, connection, sessionId);
        this.columnMetaData = columnMetaData;
        this.stmtId = stmtId;
        this.optStoredProcedureName = optStoredProcedureName;
        this.catalog = catalog;
    }

    /**
     * Answered locally from the stored column descriptors, so no request is made; each call wraps
     * the same array in a new ResultSetMetaDataImpl.
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        // The isTraceEnabled guard keeps the message string from being built when tracing is off;
        // the same guard opens every method below.
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMetaData");
        }
        // A closed statement throws here, before any metadata object is created.
        checkClosed();
        return new ResultSetMetaDataImpl(logWriter, columnMetaData);
    }

    /**
     * Always returns true, the JDBC signal that the outcome is a result set and not an update
     * count, which agrees with the -1 update count set in internalExecute.
     */
    public boolean execute() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".execute");
        }
        // The closed check runs before internalExecute, so a closed statement never sends a
        // request.
        checkClosed();
        internalExecute();
        return true;
    }

    /**
     * Runs the same exchange as execute, then returns the result set internalExecute has just
     * stored; if execution throws, lastResultSet is not reassigned and nothing is returned.
     */
    public ResultSet executeQuery() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeQuery");
        }
        checkClosed();
        internalExecute();
        return lastResultSet;
    }

    /**
     * Shared by execute and executeQuery: one request/response exchange with the connection's
     * handler, after which the result is stored on the statement. Only SQLException and
     * RuntimeException are caught, and both are logged as errors before they leave this method.
     */
    private void internalExecute() throws SQLException {
        try {
            // Takes the maxRows value current at call time, so changing the limit between
            // executions affects the next one. No parameter values travel in the request, which
            // fits the setters rejecting every index.
            PreparedStmtExecuteRequest request = new PreparedStmtExecuteRequest(sessionId, stmtId, optStoredProcedureName, catalog, maxRows);

            // The handler's general response is cast to PreparedStmtExecuteResponse; any other
            // response type raises ClassCastException, which the RuntimeException branch below
            // turns into an SQLException.
            PreparedStmtExecuteResponse response = (PreparedStmtExecuteResponse) connection.getHandler().handle(request);

            // Pairs the locally held column descriptors with the column data from the response and
            // passes this statement to the new result set; it replaces whatever lastResultSet held
            // before.
            lastResultSet = new ResultSetImplArray(logWriter, columnMetaData, response.getColumns(), this);
            // -1 is the JDBC value for no update count, set because this execution always produces
            // a result set.
            lastUpdateCount = -1;
        }
        catch (SQLException ex) {
            // Driver-level failures are logged, then rethrown unchanged so their SQL state and
            // error code reach the caller intact.
            logWriter.logError(this, "Error executing prepared statement", ex);
            throw ex;
        }
        catch (RuntimeException ex) {
            // Any other runtime failure, such as the cast above failing, gets a message built from
            // its own text; a failure with message boom becomes 'Unexpected error executing
            // prepared statement: boom'.
            String message = "Unexpected error executing prepared statement: " + ex.getMessage();
            logWriter.logError(this, message, ex);
            // Wrapped with SQLState category GENERAL_CANCELLED and error code PREPARE_FAILURE, so
            // callers that catch SQLException also receive these runtime failures.
            throw SQLExceptionFactory.create(message, SQLStateCode.GENERAL_CANCELLED, SQLErrorCode.PREPARE_FAILURE);
        }
    }

    /**
     * Update counts are not offered by this statement. After tracing it throws the driver's
     * unsupported-feature exception without checking whether the statement is closed.
     */
    public int executeUpdate() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeUpdate");
        }

        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Rejects every index because the statement exposes no parameters, as getParameterMetaData
     * reports. The index is never range checked, so 0, 1 and 99 all get the same error. There is
     * no closed check either, so a closed statement reports the parameter error too.
     */
    public void setNull(int parameterIndex, int sqlType) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNull index " + parameterIndex + " sqltype " + sqlType);
        }
        // SQLState category GENERAL_INVALID_PARAMETER_NUM and error code INVALID_PARAMETER_FOR_SET
        // are shared by every setter below, so callers can match all of them on one code.
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The value appears only in the trace message; it is never stored or validated.
     */
    public void setBoolean(int parameterIndex, boolean x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBoolean index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setByte(int parameterIndex, byte x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setByte index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setShort(int parameterIndex, short x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setShort index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * With tracing on, setInt(1, 42) logs '.setInt index 1 value 42' and then throws 'No such
     * parameter number 1'.
     */
    public void setInt(int parameterIndex, int x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setInt index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setLong(int parameterIndex, long x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setLong index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setFloat(int parameterIndex, float x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setFloat index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setDouble(int parameterIndex, double x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setDouble index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBigDecimal index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * A null string passes through the trace concatenation as the text null and then fails with
     * the same parameter error as any other value.
     */
    public void setString(int parameterIndex, String x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setString index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Concatenating the byte array into the trace prints its type and identity hash, not its
     * contents.
     */
    public void setBytes(int parameterIndex, byte x[]) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBytes index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Date, time and timestamp setters, with or without a Calendar, all end in the same parameter
     * error.
     */
    public void setDate(int parameterIndex, Date x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setDate index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setTime(int parameterIndex, Time x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTime index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTimestamp index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The stream is never read or closed here; only its toString reaches the trace. The
     * int-length, long-length and no-length overloads all behave the same way.
     */
    public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAsciiStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The annotation only silences the warning for this deprecated JDBC method; its behaviour
     * matches the other stream setters.
     */
    @SuppressWarnings({"deprecation"})
    public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setUnicodeStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBinaryStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setRowId index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The national-character variants, NString, NCharacterStream and NClob, take the same
     * rejection path as their plain counterparts.
     */
    public void setNString(int parameterIndex, String value) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNString index " + parameterIndex + " value " + value);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNCharacterStream index " + parameterIndex + " value " + value);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setNClob(int parameterIndex, NClob value) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob index " + parameterIndex + " value " + value);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The length is neither logged nor checked, so a negative length gives the same error as a
     * valid one.
     */
    public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob index " + parameterIndex + " value " + reader);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob index " + parameterIndex + " value " + inputStream);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob index " + parameterIndex + " value " + reader);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setSQLXML index " + parameterIndex + " value " + xmlObject);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAsciiStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBinaryStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream index " + parameterIndex + " value " + reader);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAsciiStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBinaryStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setCharacterStream(int parameterIndex, Reader value) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream index " + parameterIndex + " value " + value);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNCharacterStream index " + parameterIndex + " value " + value);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setClob(int parameterIndex, Reader reader) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob index " + parameterIndex + " value " + reader);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob index " + parameterIndex + " value " + inputStream);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setNClob(int parameterIndex, Reader reader) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob index " + parameterIndex + " value " + reader);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Unlike the setters, this succeeds silently: with no bound values there is nothing to clear,
     * and the closed state is not checked.
     */
    public void clearParameters() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".clearParameters");
        }
    }

    /**
     * The target SQL type and scale appear only in the trace; no conversion of the value is
     * attempted.
     */
    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setObject index " + parameterIndex + " value " + x + " sqltype " + targetSqlType + " scale " + scale);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setObject index " + parameterIndex + " value " + x + " sqltype " + targetSqlType);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setObject(int parameterIndex, Object x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setObject index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Batching fails with the same unsupported-feature exception as executeUpdate, not with the
     * parameter error.
     */
    public void addBatch() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".addBatch");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * This int-length overload is the only setter whose trace leaves out the value and logs just
     * the index.
     */
    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream index " + parameterIndex);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setRef(int parameterIndex, Ref ref) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setRef index " + parameterIndex + " value " + ref);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setBlob(int parameterIndex, Blob blob) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob index " + parameterIndex + " value " + blob);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setClob(int parameterIndex, Clob clob) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob index " + parameterIndex + " value " + clob);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setArray(int parameterIndex, Array array) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setArray index " + parameterIndex + " value " + array);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The Calendar argument is neither logged nor used, so the error matches the two-argument
     * setDate.
     */
    public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setDate index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTime index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTimestamp index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The type name reaches only the trace; the message reports paramIndex exactly as the other
     * setters report their index.
     */
    public void setNull(int paramIndex, int sqlType, String typeName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNull index " + paramIndex + " sqltype " + sqlType + " name " + typeName);
        }
        throw SQLExceptionFactory.create("No such parameter number " + paramIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The URL is printed through its toString in the trace and then rejected like every other
     * value.
     */
    public void setURL(int parameterIndex, java.net.URL x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setURL index " + parameterIndex + " url " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Describes an empty list of parameter descriptors, which agrees with every setter rejecting
     * its index, so a caller that sizes its bindings from this metadata binds nothing.
     */
    public ParameterMetaData getParameterMetaData() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getParameterMetaData");
        }

        // Unlike the setters, this method first throws if the statement is closed.
        checkClosed();
        // A new empty array is built on each call, so no two returned metadata objects share one.
        return new ParameterMetaDataImpl(new ParameterDesc[0]);
    }
}
