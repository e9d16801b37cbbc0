/*
 * Adapts a JDBC prepared statement to a local EPL execution path that accepts no bind parameters.
 * The execute methods first check that the statement is open. They then run the query through the
 * bridge inherited from EPLLocalStatement and cache its result set and update count in the
 * inherited lastResultSet and lastUpdateCount fields, which executeQuery hands back. Parameter
 * metadata is built from an empty descriptor array, and each typed setter, after optional trace
 * logging, rejects its index with an invalid-parameter-number error. Updates and batching are
 * reported as unsupported, while clearParameters only verifies that the statement is open.
 */
package com.espertech.esper.jdbc.server.impl;

import com.espertech.esper.collection.Pair;
import com.espertech.esper.jdbc.driver.desc.ParameterDesc;
import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
import com.espertech.esper.jdbc.driver.sql.ParameterMetaDataImpl;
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
 * Inherits logWriter, bridge, checkClosed and the last-result fields from EPLLocalStatement; it
 * adds only the statement text and the PreparedStatement methods.
 */
public class EPLLocalPreparedStatement extends EPLLocalStatement implements PreparedStatement {

    /**
     * Statement text given at construction; being final, it is held for the life of the object and
     * never reassigned.
     */
    private final String epl;

    /**
     * The parent receives the log writer and the owning connection, while the EPL string is kept
     * here alone; no bridge call happens until an execute method runs.
     */
    public EPLLocalPreparedStatement(LogWriter logWriter, EPLLocalConnection connection, String epl) {
        super(logWriter, connection);
        this.epl = epl;
    }

    /**
     * Always returns true, which under the JDBC contract tells the caller that a result set is
     * available, whatever the bridge actually produced.
     */
    public boolean execute() throws SQLException {
        // Tracing is checked first so the message string is only built when trace output is on;
        // the same guard opens every method below.
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".execute");
        }
        // The closed check runs before the bridge is touched, so a closed statement fails with the
        // parent's error and the cached results are not replaced.
        checkClosed();
        internalExecute();
        return true;
    }

    /**
     * Shares internalExecute with execute and differs only in returning the freshly cached result
     * set instead of a flag.
     */
    public ResultSet executeQuery() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeQuery");
        }
        checkClosed();
        internalExecute();
        // Returns the field that internalExecute has just set, so the value reflects this call
        // rather than an earlier execution.
        return lastResultSet;
    }

    /**
     * The one place where the bridge runs the query. Both fields are overwritten on each call, so
     * results from a prior execution are replaced rather than merged. If the bridge throws,
     * neither field is assigned and the previous values remain.
     */
    private void internalExecute() throws SQLException {
        Pair<ResultSet, Integer> result = bridge.executeQuery();
        // The first element of the pair is the result set and the second is the update count.
        lastResultSet = result.getFirst();
        lastUpdateCount = result.getSecond();
    }

    /**
     * Metadata comes straight from the bridge after the closed check; this class does not cache
     * it, so each call asks the bridge again.
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMetaData");
        }
        checkClosed();
        return bridge.getMetaData();
    }

    /**
     * Throws the factory's unsupported error on every call without consulting checkClosed, so
     * callers see the same exception whether or not the statement is open.
     */
    public int executeUpdate() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".executeUpdate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Because no parameters are declared, this setter reports any index as an unknown parameter
     * number rather than as unsupported. For example, setNull(1, Types.INTEGER) fails with the
     * message No such parameter number 1.
     */
    public void setNull(int parameterIndex, int sqlType) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNull index " + parameterIndex + " sqltype " + sqlType);
        }
        // The SQL state and the vendor code both flag a bad parameter number, and every setter in
        // this class uses this same pair.
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Like all typed setters here, the value is used only for the trace message and is never
     * stored.
     */
    public void setBoolean(int parameterIndex, boolean x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBoolean index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The byte value is widened into the trace string, so (byte) -1 logs as value -1.
     */
    public void setByte(int parameterIndex, byte x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setByte index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Short variant with the same behaviour: trace, then reject the index.
     */
    public void setShort(int parameterIndex, short x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setShort index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Example: setInt(3, 42) with tracing on logs .setInt index 3 value 42 and then throws with
     * the message No such parameter number 3.
     */
    public void setInt(int parameterIndex, int x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setInt index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * No range check on the index happens before the throw, so zero, negative and very large
     * indexes all get the same error.
     */
    public void setLong(int parameterIndex, long x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setLong index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The float appears in the trace text through string concatenation, so 1.5f logs as value 1.5.
     */
    public void setFloat(int parameterIndex, float x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setFloat index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Double variant; it takes the same rejection path, and the value's decimal string appears
     * only in the trace.
     */
    public void setDouble(int parameterIndex, double x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setDouble index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * A null BigDecimal is accepted by the trace concatenation and printed as null before the
     * error is thrown.
     */
    public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBigDecimal index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Strings are logged verbatim when tracing is on, so trace output may contain whatever text
     * the caller passed.
     */
    public void setString(int parameterIndex, String x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setString index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Concatenating the byte array logs its identity string, such as [B@ followed by a hash, not
     * its contents.
     */
    public void setBytes(int parameterIndex, byte[] x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBytes index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The date setters here and the Calendar overloads below share one rejection message.
     */
    public void setDate(int parameterIndex, Date x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setDate index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The Time value is rendered with its toString in the trace before the error is raised.
     */
    public void setTime(int parameterIndex, Time x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTime index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Timestamp variant; it behaves the same as setDate and setTime.
     */
    public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTimestamp index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The stream is neither read nor closed, so ownership stays with the caller; the length
     * argument is ignored.
     */
    public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAsciiStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Deprecated JDBC stream setter, kept for the interface; it rejects the index like the others.
     */
    public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setUnicodeStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Binary stream with an int length; the length never reaches the log.
     */
    public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBinaryStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * No parameters are ever stored, so there is nothing to clear. Unlike the setters, this method
     * consults checkClosed and fails only when the statement is closed.
     */
    public void clearParameters() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".clearParameters");
        }
        checkClosed();
    }

    /**
     * Both the target SQL type and the scale are logged as raw ints, for example sqltype 3 scale
     * 2, and are then discarded.
     */
    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setObject index " + parameterIndex + " value " + x + " sqltype " + targetSqlType + " scale " + scale);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Three-argument overload; it logs the SQL type code alongside the value before rejecting the
     * index.
     */
    public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setObject index " + parameterIndex + " value " + x + " sqltype " + targetSqlType);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The untyped setObject gets the same error as the typed setters, since no type inspection
     * happens before the throw.
     */
    public void setObject(int parameterIndex, Object x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setObject index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Batching is rejected outright with the same factory call as executeUpdate, rather than with
     * the parameter-number error.
     */
    public void addBatch() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".addBatch");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Only the index is traced here, so the reader and the length stay out of the log, unlike in
     * the long-length overload further down.
     */
    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream index " + parameterIndex);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The index is named i here, and the message is built from it exactly as parameterIndex is
     * used elsewhere.
     */
    public void setRef(int i, Ref x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setRef index " + i + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + i, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The LOB and array setters take the object handle without reading it; only the handle's
     * toString reaches the trace.
     */
    public void setBlob(int i, Blob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob index " + i + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + i, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Clob handle variant; it follows the same path as setBlob.
     */
    public void setClob(int i, Clob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob index " + i + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + i, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Array parameter; it is rejected by index just like the scalar types.
     */
    public void setArray(int i, Array x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setArray index " + i + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + i, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Calendar overload; the time zone in cal plays no part, since the method throws regardless.
     */
    public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setDate index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Time with a Calendar; the calendar is not logged, and the call ends in the same error as the
     * plain setTime.
     */
    public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTime index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Timestamp with a Calendar; same handling as the two overloads above.
     */
    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTimestamp index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * This typed-null overload also logs the user-defined type name, then fails with the same
     * error as the two-argument setNull.
     */
    public void setNull(int paramIndex, int sqlType, String typeName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNull index " + paramIndex + " sqltype " + sqlType + " name " + typeName);
        }
        throw SQLExceptionFactory.create("No such parameter number " + paramIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The URL value is logged under the label url instead of value; otherwise this setter matches
     * the others.
     */
    public void setURL(int parameterIndex, URL x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setURL index " + parameterIndex + " url " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Returns a new metadata object on every call, consistent with the setters, which treat every
     * index as unknown.
     */
    public ParameterMetaData getParameterMetaData() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getParameterMetaData");
        }
        checkClosed();
        // A zero-length array is passed instead of null, so the metadata is built with no
        // parameter descriptors.
        return new ParameterMetaDataImpl(new ParameterDesc[0]);
    }

    /**
     * RowId setter; it is rejected by index like every other typed setter.
     */
    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setRowId index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * This national-character string setter behaves like setString, including logging the raw
     * text.
     */
    public void setNString(int parameterIndex, String x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNString index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Long-length reader overload; the reader is logged by its toString and left unconsumed.
     */
    public void setNCharacterStream(int parameterIndex, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNCharacterStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * NClob handle variant; the object is only stringified for tracing.
     */
    public void setNClob(int parameterIndex, NClob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Reader-based Clob overload with a long length; nothing is read from the reader before the
     * throw.
     */
    public void setClob(int parameterIndex, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * InputStream-based Blob overload; the stream remains the caller's to close.
     */
    public void setBlob(int parameterIndex, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Reader-based NClob overload; same behaviour as the Clob reader variant above.
     */
    public void setNClob(int parameterIndex, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The SQLXML handle is not read; tracing prints its toString before the error.
     */
    public void setSQLXML(int parameterIndex, SQLXML x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setSQLXML index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The long-length stream overloads mirror the int-length ones, so a length beyond
     * Integer.MAX_VALUE makes no difference.
     */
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

    public void setCharacterStream(int parameterIndex, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Length-less stream overloads; since nothing is read, even an unbounded stream is never
     * drained.
     */
    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAsciiStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Binary stream without a length; it is handled like the ASCII variant just above.
     */
    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBinaryStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Character stream without a length; unlike the int-length overload, this one logs the reader.
     */
    public void setCharacterStream(int parameterIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * National character stream without a length; it is rejected by index.
     */
    public void setNCharacterStream(int parameterIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNCharacterStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Length-less Clob reader; the reader is left open and untouched.
     */
    public void setClob(int parameterIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Length-less Blob stream; it behaves like the long-length overload.
     */
    public void setBlob(int parameterIndex, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Last setter in the class; like every setter before it, it ends by throwing, so none of the
     * typed setters here returns normally.
     */
    public void setNClob(int parameterIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }
}
