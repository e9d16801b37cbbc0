/*
 * Gives the remote driver a CallableStatement by extending its prepared statement, so execution,
 * result sets and every member not declared here are inherited unchanged. Each method declared
 * here besides the constructor checks the log writer for trace level, logs its name and then
 * throws an SQLException, so none of them talks to the server or changes any state. The failures
 * come in two kinds. Most members throw the factory's generic unsupported exception. The members
 * for row ids, national strings, NClob, SQLXML, Blob and Clob setters by name, streams with a long
 * length or none, and the character-stream getters throw a "No such parameter" exception instead,
 * built with the invalid-parameter SQLState and error code.
 */
package com.espertech.esper.jdbc.driver.impl;

import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.driver.util.LogWriter;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Callable statement of the remote driver: the remote twin of the local callable statement. It runs
 * like its prepared statement; out parameters and parameters by name are not supported.
 */
public class EPLRemoteCallableStatement extends EPLRemotePreparedStatement implements CallableStatement {
    /**
     * Adds no fields of its own: all eight arguments go to the prepared-statement superclass
     * unchanged, so the session id, statement id, column metadata, procedure name and catalog this
     * object runs with are the ones the superclass keeps.
     */
    public EPLRemoteCallableStatement(LogWriter logWriter, EPLRemoteConnection connection, String epl,
                                      long sessionId, long stmtId, ColumnDesc[] columnMetaData,
                                      String optStoredProcedureName, String catalog) {
        super(logWriter, connection, epl, sessionId, stmtId, columnMetaData, optStoredProcedureName, catalog);
    }

    /**
     * Registering an output parameter fails whatever the index or type, so no statement of this
     * class ever has an output value for the getters below to return.
     */
    public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
        // The trace check comes first so the log call, and in the overloads further down the
        // string concatenation of index, name and value, is skipped when tracing is off.
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".registerOutParameter");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The scale overload fails the same way; the scale value is neither checked nor logged.
     */
    public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".registerOutParameter");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * No output parameter can ever be registered, so there is no last-read value for wasNull to
     * report; it throws instead of answering false.
     */
    public boolean wasNull() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".wasNull");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Reading an output parameter by index fails before the index is looked at: 0, a negative
     * index and one past the column count all get the same unsupported exception, never an
     * index-range error.
     */
    public String getString(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getString");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Like every by-index getter here, it throws even after the statement has executed, since
     * nothing in this class holds output values.
     */
    public boolean getBoolean(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBoolean");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Logs only the method name; the index is not part of the trace text, unlike the row-id and
     * national-character members further down.
     */
    public byte getByte(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getByte");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public short getShort(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getShort");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The primitive getters do not return a default such as 0 for an absent value; the caller gets
     * an exception, so an absent output can never be mistaken for a real zero.
     */
    public int getInt(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getInt");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public long getLong(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getLong");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public float getFloat(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getFloat");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * No conversion is attempted; row values come from the ResultSet that the inherited
     * executeQuery returns, not from this statement's getters.
     */
    public double getDouble(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDouble");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The annotation mirrors the deprecation of this overload in CallableStatement; the scale
     * argument is never used because the method throws first.
     */
    @Deprecated
    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBigDecimal");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * A byte array is never returned here; the caller gets the unsupported exception built by the
     * factory.
     */
    public byte[] getBytes(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBytes ");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The date, time and timestamp getters, with and without a Calendar, all fail the same way, so
     * this class never performs a time-zone adjustment.
     */
    public Date getDate(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Time getTime(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTime");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Timestamp getTimestamp(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTimestamp");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * getObject is no fallback for the typed getters: it throws the same unsupported exception, so
     * generic tools that read output parameters through getObject fail here too.
     */
    public Object getObject(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * This overload logs the same ".getBigDecimal" text as the deprecated one, so a trace line
     * alone does not tell which of the two was called.
     */
    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBigDecimal");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The type map is never consulted; a null map gets the same exception as a filled one.
     */
    public Object getObject(int parameterIndex, Map<String, Class<?>> map) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Ref, Blob, Clob and Array outputs by index all map to the generic unsupported exception,
     * unlike the NClob and SQLXML getters further down, which report a missing parameter instead.
     */
    public Ref getRef(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getRef");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Blob getBlob(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBlob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Clob getClob(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Array getArray(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getArray");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The Calendar is not read, so passing null does not change the outcome.
     */
    public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTime");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTimestamp");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The typeName overload, which JDBC defines for user-defined and REF output types, is refused
     * like the other two index-based registrations.
     */
    public void registerOutParameter(int paramIndex, int sqlType, String typeName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".registerOutParameter");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Named registration is refused as well, so a statement can carry no output parameter either
     * by index or by name.
     */
    public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".registerOutParameter");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".registerOutParameter");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The typeName form by name completes the set of four named registrations, each of which
     * throws the generic exception.
     */
    public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".registerOutParameter");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * getURL by index never parses anything as a URL; it throws the generic unsupported exception
     * like its named twin further down.
     */
    public URL getURL(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getURL");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * From here on come the setters by parameter name; each throws, so inputs can only be bound
     * through the index-based setters this class inherits.
     */
    public void setURL(String parameterName, URL val) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setURL");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * setNull by name fails before the SQL type is checked, so any type code, valid or not, gets
     * the same exception.
     */
    public void setNull(String parameterName, int sqlType) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNull");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The named primitive setters log only the method name, never the value being set.
     */
    public void setBoolean(String parameterName, boolean x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBoolean");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setByte(String parameterName, byte x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setByte");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setShort(String parameterName, short x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setShort");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The int is discarded unread; a named call cannot bind even a parameter whose name occurs in
     * the statement text.
     */
    public void setInt(String parameterName, int x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setInt");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setLong(String parameterName, long x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setLong");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setFloat(String parameterName, float x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setFloat");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setDouble(String parameterName, double x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setDouble");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * A null BigDecimal is not turned into a setNull; the call throws just as it does for a
     * non-null value.
     */
    public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBigDecimal");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * setString by name throws for every name, because the name is never compared with anything.
     */
    public void setString(String parameterName, String x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setString");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setBytes(String parameterName, byte[] x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBytes");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The named date, time and timestamp setters drop the value unread, so no conversion to any
     * time zone takes place.
     */
    public void setDate(String parameterName, Date x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setDate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setTime(String parameterName, Time x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTime");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTimestamp");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * This int-length ascii overload throws the generic unsupported exception, while the
     * long-length overload of the same name further down reports a missing parameter, so
     * setAsciiStream("p", in, 10) and setAsciiStream("p", in, 10L) go through different factory
     * methods. The stream is neither read nor closed, so the caller keeps ownership of it.
     */
    public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAsciiStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The same split holds for binary streams: this int-length overload is unsupported, while the
     * long-length and no-length overloads below report a missing parameter name.
     */
    public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBinaryStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The three named setObject overloads refuse the value before any target-type or scale
     * handling, so an unknown targetSqlType gets the same exception as a valid one.
     */
    public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setObject(String parameterName, Object x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The int-length character stream by name is unsupported; the reader is left untouched and
     * open for the caller.
     */
    public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The Calendar variants of the named date and time setters throw like the plain ones, without
     * reading the calendar.
     */
    public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setDate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTime");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTimestamp");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The typeName form of named setNull is refused too, leaving no named way to bind null of any
     * type.
     */
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNull");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The getters by name start here; they fail for every name, null included, without comparing
     * it to anything.
     */
    public String getString(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getString");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public boolean getBoolean(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBoolean");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public byte getByte(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getByte");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public short getShort(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getShort");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The named numeric getters throw rather than return 0 or false, so a caller cannot mistake an
     * absent value for a real one.
     */
    public int getInt(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getInt");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public long getLong(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getLong");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public float getFloat(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getFloat");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public double getDouble(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDouble");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The byte-array getter by name fails like its by-index twin, with the generic unsupported
     * exception.
     */
    public byte[] getBytes(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".[] ");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Date getDate(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Time getTime(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTime");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Timestamp getTimestamp(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTimestamp");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * getObject by name gives the same unsupported exception as the by-index form, so neither
     * route reaches an output value.
     */
    public Object getObject(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public BigDecimal getBigDecimal(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBigDecimal");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The map is ignored; a null or empty map gives the same result.
     */
    public Object getObject(String parameterName, Map<String, Class<?>> map) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Ref, Blob, Clob and Array by name use the generic unsupported exception, while getNClob by
     * name further down reports a missing parameter name instead.
     */
    public Ref getRef(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getRef");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Blob getBlob(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBlob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Clob getClob(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Array getArray(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getArray");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The Calendar getters by name never read the calendar; the result is always the unsupported
     * exception.
     */
    public Date getDate(String parameterName, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Time getTime(String parameterName, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTime");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTimestamp");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * getURL by name is the last of the named getters refused with the generic exception.
     */
    public URL getURL(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getURL");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * From here through getCharacterStream by name, each member reports a missing parameter rather
     * than an unsupported feature: the message carries the index or name, and the SQLState and
     * error code come from the invalid-parameter constants. For example, getRowId(2) throws "No
     * such parameter number 2".
     */
    public RowId getRowId(int parameterIndex) throws SQLException {
        // Unlike the members above, the trace text includes the index, and it is concatenated only
        // when tracing is on.
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getRowId index " + parameterIndex);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * String concatenation turns a null name into the text "null", so getRowId(null) throws "No
     * such parameter name null" rather than a NullPointerException.
     */
    public RowId getRowId(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getRowId name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * setRowId by name throws with the same message and codes as the getter, so the exception
     * alone does not tell a read from a write; only the trace line does.
     */
    public void setRowId(String parameterName, RowId x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setRowId name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The national-character setters by name report the name as missing whatever it is; the value
     * is never looked at.
     */
    public void setNString(String parameterName, String value) throws SQLException {
        // This trace line logs the name but not the value, unlike the NClob, Clob, Blob and stream
        // setters below, which append the value as well.
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNString name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The long length is not validated, so a negative length still ends in the missing-name
     * exception.
     */
    public void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNCharacterStream name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * With tracing on, the NClob is appended to the trace text through its toString, and a null
     * NClob shows as "null"; with tracing off, x is not touched at all.
     */
    public void setNClob(String parameterName, NClob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * This long-length Clob reader setter by name reports a missing parameter, not the unsupported
     * error the int-length stream setters above give.
     */
    public void setClob(String parameterName, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * setBlob by name throws before reading, so the stream stays open and at its current position.
     */
    public void setBlob(String parameterName, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setNClob(String parameterName, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The SQLXML value is used only to build the trace text.
     */
    public void setSQLXML(String parameterName, SQLXML x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setSQLXML name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The Blob and Clob object setters by name take the missing-name path, whereas the Blob and
     * Clob getters by name take the unsupported path.
     */
    public void setBlob(String parameterName, Blob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setClob(String parameterName, Clob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The long-length ascii overload by name: setAsciiStream("p", in, 5L) throws "No such
     * parameter name p", whereas the int-length overload above throws the generic unsupported
     * exception.
     */
    public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAsciiStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The long-length binary stream by name follows the same missing-name path; the length is
     * logged nowhere and checked nowhere.
     */
    public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBinaryStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The long-length character stream by name reports a missing name, unlike the int-length
     * overload above, which is unsupported.
     */
    public void setCharacterStream(String parameterName, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The no-length stream setters by name fail the same way and leave the stream unread.
     */
    public void setAsciiStream(String parameterName, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAsciiStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBinaryStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setCharacterStream(String parameterName, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setNCharacterStream(String parameterName, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNCharacterStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setClob(String parameterName, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setBlob(String parameterName, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Last of the named setters; the by-index setters of the same families follow.
     */
    public void setNClob(String parameterName, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * These by-index setters are declared by PreparedStatement; overriding them here means a
     * callable statement refuses them whatever the inherited prepared statement does. setRowId(1,
     * id) throws "No such parameter number 1" even when the statement has a first parameter, since
     * no count is checked.
     */
    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setRowId index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * setNString by index logs both index and value, so with tracing on the string content itself
     * goes into the trace output.
     */
    public void setNString(int parameterIndex, String x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNString index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The long-length national character stream by index fails with the missing-number message;
     * the reader is not read.
     */
    public void setNCharacterStream(int parameterIndex, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNCharacterStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * An NClob by index is refused the same way; only its toString is used, and only when tracing
     * is on.
     */
    public void setNClob(int parameterIndex, NClob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The Clob and Blob stream setters with a long length by index share the missing-number
     * message; the length is neither checked nor logged.
     */
    public void setClob(int parameterIndex, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setBlob(int parameterIndex, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setNClob(int parameterIndex, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * SQLXML by index throws like its named twin, with the number in place of the name.
     */
    public void setSQLXML(int parameterIndex, SQLXML x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setSQLXML index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The long-length ascii and binary streams by index end in the missing-number error; the
     * int-length overloads are not declared here, so they keep the inherited behavior.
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
     * The no-length stream setters by index fail the same way, and none of them reads from the
     * stream or reader it is given.
     */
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

    public void setCharacterStream(int parameterIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setNCharacterStream(int parameterIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNCharacterStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The Clob, Blob and NClob setters from a reader or stream without a length close out the
     * by-index setters, each with the missing-number error.
     */
    public void setClob(int parameterIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setBlob(int parameterIndex, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public void setNClob(int parameterIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The getters by index for NClob, SQLXML, national strings and character streams report a
     * missing parameter number even for index 1; their named twins report the name instead.
     */
    public NClob getNClob(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNClob index " + parameterIndex);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public NClob getNClob(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNClob name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * getSQLXML by index logs the index before throwing; no SQLXML object is ever created here.
     */
    public SQLXML getSQLXML(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSQLXML index " + parameterIndex);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public SQLXML getSQLXML(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSQLXML name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * getNString by index fails with the missing-number message rather than the generic one that
     * getString by index uses above.
     */
    public String getNString(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNString index " + parameterIndex);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public String getNString(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNString name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The national character stream getters return no reader; the index or name goes into both the
     * trace and the exception text.
     */
    public Reader getNCharacterStream(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNCharacterStream index " + parameterIndex);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    public Reader getNCharacterStream(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNCharacterStream name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * getCharacterStream by index throws the missing-number error, while the plain getters above
     * throw the generic unsupported one.
     */
    public Reader getCharacterStream(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCharacterStream index " + parameterIndex);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Last member of the missing-parameter group; the two members after it return to the generic
     * unsupported exception.
     */
    public Reader getCharacterStream(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCharacterStream name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The Class-typed getObject overloads use the generic unsupported exception, not the
     * missing-parameter one of their neighbours, and the type argument, null or not, is never
     * read.
     */
    public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The named form behaves the same, and its trace text includes neither the name nor the type.
     */
    public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }
}
