/*
 * Gives the local prepared statement the JDBC callable-statement interface, but refuses every
 * callable feature. Each method declared here, apart from the constructor, writes a trace line if
 * the log writer has tracing on and then throws an SQLException, so none returns a value or
 * changes state. Two kinds of exception are used. The output-parameter getters, the registration
 * calls and the typed setters by name throw the factory's unsupported exception. The row-id,
 * national-character, XML, LOB and long-or-no-length stream methods throw a created exception
 * whose message names the parameter and which carries the invalid-parameter-number state and the
 * INVALID_PARAMETER_FOR_SET error code.
 */
package com.espertech.esper.jdbc.server.impl;

import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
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
 * Declares no fields; the logWriter each method uses is reached through the parent class. The
 * class is concrete, but it does not declare the positional setters such as setInt(int, int), so
 * those come from EPLLocalPreparedStatement. A caller that branches on SQLState will see different
 * errors for getString(1), which is unsupported, and getNString(1), which is an invalid parameter.
 */
public class EPLLocalCallableStatement extends EPLLocalPreparedStatement implements CallableStatement {
    /**
     * Passes the log writer, owning connection and SQL text unchanged to the prepared-statement
     * constructor. No other setup is needed because no method here reads any callable-specific
     * state.
     */
    public EPLLocalCallableStatement(LogWriter logWriter, EPLLocalConnection connection, String sql) {
        super(logWriter, connection, sql);
    }

    /**
     * Registers an OUT parameter by index, which in JDBC comes before reading that OUT value.
     * Because this always throws, no OUT parameter is ever registered, and the getters below have
     * nothing to read. The trace text carries neither the index nor the type code.
     */
    public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
        // The guard skips logTrace when tracing is off, and the same guard opens every method
        // below. With tracing off, the exception is the only thing a caller sees.
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".registerOutParameter");
        }
        // createUnsupported() takes no arguments, so the exception does not say which method or
        // parameter was involved. The trace line written just before is the only record of the
        // method name.
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Scale overload of the index registration. The scale is never read, so a negative or
     * oversized scale fails exactly like a valid one.
     */
    public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".registerOutParameter");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * In JDBC, wasNull reports on the last OUT value read. No read can succeed here, so it throws
     * instead of answering false.
     */
    public boolean wasNull() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".wasNull");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The positional getters from here through getTimestamp(int, Calendar) all take the same two
     * steps: optional trace, then the unsupported exception. The index is never range-checked, so
     * 0, a negative number or 99 all fail the same way.
     */
    public String getString(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getString");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The return type is primitive, but the method never reaches a return. The caller gets the
     * exception, not a default false.
     */
    public boolean getBoolean(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBoolean");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Follows the same path as getBoolean(int); no byte is ever produced.
     */
    public byte getByte(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getByte");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The index is never compared with the number of placeholders in the SQL text, so getShort(1)
     * and getShort(1000) end in the same exception.
     */
    public short getShort(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getShort");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Throws before any conversion could happen, so there is no overflow or narrowing case to
     * handle for int results.
     */
    public int getInt(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getInt");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Has the same control flow as getInt(int); only the trace text differs.
     */
    public long getLong(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getLong");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Floating-point getter. Nothing is read, so there is no NaN, infinity or rounding behaviour
     * to consider.
     */
    public float getFloat(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getFloat");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Follows the same path as getFloat(int), with its own trace text.
     */
    public double getDouble(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDouble");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Deprecated JDBC overload that the interface still requires. The scale is ignored because the
     * method throws before using it, exactly like the non-deprecated getBigDecimal(int) below.
     */
    @Deprecated
    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBigDecimal");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public byte[] getBytes(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBytes ");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The Date, Time and Timestamp getters come in plain and Calendar forms by index. All six
     * throw, and none consults a time zone.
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
     * The generic getObject(int) fails the same way as the typed getters. There is no fallback
     * route for reading an OUT value as Object.
     */
    public Object getObject(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Non-deprecated BigDecimal getter. It shares the trace text ".getBigDecimal" with the
     * deprecated scale overload, so the log cannot tell the two apart.
     */
    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBigDecimal");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The type map is never read. A null map, an empty map and a populated one all produce the
     * same exception.
     */
    public Object getObject(int parameterIndex, Map<String, Class<?>> map) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The Ref, Blob, Clob and Array getters by index use the unsupported exception. getNClob(int)
     * further down uses the invalid-parameter exception instead.
     */
    public Ref getRef(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getRef");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same unsupported path as getRef(int); no Blob object is created.
     */
    public Blob getBlob(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBlob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same path again for Clob. The caller receives no handle and has nothing to free.
     */
    public Clob getClob(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Array getter by index; it ends the group of structured-type getters on the unsupported path.
     */
    public Array getArray(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getArray");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Calendar overload. The calendar is never dereferenced, so passing null gives the same
     * SQLException rather than a NullPointerException.
     */
    public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same behaviour as getDate(int, Calendar) for Time values.
     */
    public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTime");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same behaviour for Timestamp values; the calendar argument is again ignored.
     */
    public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTimestamp");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Third index-based registration form, taking a type name for user-defined or REF types. Both
     * the type code and the name are ignored.
     */
    public void registerOutParameter(int paramIndex, int sqlType, String typeName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".registerOutParameter");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Registration by name mirrors the index forms: same trace text and same exception. The log
     * therefore cannot show whether a name or an index was passed.
     */
    public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".registerOutParameter");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Scale form of registration by name; the scale is unused.
     */
    public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".registerOutParameter");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Type-name form of registration by name; it completes the six registerOutParameter overloads,
     * and all of them throw.
     */
    public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".registerOutParameter");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * URL getter by index. No URL is built or parsed, so no malformed-URL case arises.
     */
    public URL getURL(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getURL");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The setters by name from here through setNull(String, int, String) throw the unsupported
     * exception. Positional setters for these types are not declared here, so a setInt(int, int)
     * call on the same object runs the parent's code.
     */
    public void setURL(String parameterName, URL val) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setURL");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * setNull by name. The sqlType is ignored, so any java.sql.Types code gives the same result.
     */
    public void setNull(String parameterName, int sqlType) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNull");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Named boolean setter. Nothing is stored under the name, so a failed call leaves no partial
     * binding behind.
     */
    public void setBoolean(String parameterName, boolean x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBoolean");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same unsupported path for byte values by name.
     */
    public void setByte(String parameterName, byte x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setByte");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same unsupported path for short values by name.
     */
    public void setShort(String parameterName, short x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setShort");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Int setter by name. Nothing is kept for the name, so a caller using names must switch to
     * positional setInt(int, int) to bind anything.
     */
    public void setInt(String parameterName, int x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setInt");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same unsupported path for long values by name.
     */
    public void setLong(String parameterName, long x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setLong");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same unsupported path for float values by name.
     */
    public void setFloat(String parameterName, float x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setFloat");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same unsupported path for double values by name.
     */
    public void setDouble(String parameterName, double x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setDouble");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * x is neither validated nor kept. A null BigDecimal is treated the same as a real one.
     */
    public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBigDecimal");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * String setter by name. The text is not written to the trace, unlike setNString(int, String)
     * further down.
     */
    public void setString(String parameterName, String x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setString");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The byte array is neither read nor retained, so the caller may reuse or change it after the
     * exception.
     */
    public void setBytes(String parameterName, byte[] x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBytes");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Date setter by name without a calendar; the value is ignored.
     */
    public void setDate(String parameterName, Date x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setDate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Time setter by name; the value is ignored.
     */
    public void setTime(String parameterName, Time x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTime");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Timestamp setter by name; the value is ignored.
     */
    public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTimestamp");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Stream setter by name with an int length. The stream is never read or closed, so the caller
     * still owns it and must close it.
     */
    public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAsciiStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same ownership rule as setAsciiStream(String, InputStream, int): the binary stream is left
     * open and unread.
     */
    public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBinaryStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Four-argument setObject by name. The target type and scale are ignored, and no conversion of
     * x is attempted.
     */
    public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Three-argument setObject by name; the SQL type code is unused.
     */
    public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Plain setObject by name. Even a null x gives the unsupported exception, not a null binding.
     */
    public void setObject(String parameterName, Object x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The Reader is left open and unread, so closing it stays with the caller.
     */
    public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Calendar forms of the named date and time setters start here. The calendar is ignored, and
     * null is accepted without complaint before the throw.
     */
    public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setDate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same calendar handling as setDate(String, Date, Calendar), for Time values.
     */
    public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTime");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same calendar handling, for Timestamp values.
     */
    public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setTimestamp");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * setNull with a type name, for user-defined types. Both the type code and the name are
     * ignored.
     */
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNull");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * The getters by parameter name, through getURL(String), follow the unsupported path. No name
     * lookup or case folding takes place, so an empty, null or unknown name fails the same way as
     * a real one.
     */
    public String getString(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getString");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * No boolean is ever returned by name, so there is no false default to rely on.
     */
    public boolean getBoolean(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBoolean");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same path as getBoolean(String) for byte results.
     */
    public byte getByte(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getByte");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same path for short results by name.
     */
    public short getShort(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getShort");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Int getter by name. The name is not included in the trace, so a log with several of these
     * calls cannot tell which parameter was asked for.
     */
    public int getInt(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getInt");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same path for long results by name.
     */
    public long getLong(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getLong");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same path for float results by name.
     */
    public float getFloat(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getFloat");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same path for double results by name.
     */
    public double getDouble(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDouble");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public byte[] getBytes(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".[] ");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Date getter by name without a calendar.
     */
    public Date getDate(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Time getter by name without a calendar.
     */
    public Time getTime(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTime");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Timestamp getter by name without a calendar.
     */
    public Timestamp getTimestamp(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTimestamp");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * getObject by name, like its index twin, offers no generic way to read a value.
     */
    public Object getObject(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * BigDecimal getter by name. There is no scale overload by name, so this is the only
     * BigDecimal read by name, and it throws.
     */
    public BigDecimal getBigDecimal(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBigDecimal");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Map overload by name. The map is never read, so its contents do not matter.
     */
    public Object getObject(String parameterName, Map<String, Class<?>> map) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Ref getter by name on the unsupported path.
     */
    public Ref getRef(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getRef");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Blob getter by name. No handle is returned, so there is nothing for the caller to free.
     */
    public Blob getBlob(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBlob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Clob getter by name, also on the unsupported path.
     */
    public Clob getClob(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Array getter by name, also on the unsupported path.
     */
    public Array getArray(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getArray");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Calendar-aware getters by name start here. The calendar is never consulted, and null is
     * accepted before the throw.
     */
    public Date getDate(String parameterName, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same calendar handling as getDate(String, Calendar), for Time values.
     */
    public Time getTime(String parameterName, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTime");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Same calendar handling, for Timestamp values.
     */
    public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTimestamp");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Last getter by name on the unsupported path. The methods after it switch to the
     * invalid-parameter exception.
     */
    public URL getURL(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getURL");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * From here on, each method calls SQLExceptionFactory.create with a message that names the
     * parameter. For example, getRowId(3) yields "No such parameter number 3" with state
     * GENERAL_INVALID_PARAMETER_NUM and code INVALID_PARAMETER_FOR_SET. A caller inspecting
     * SQLState therefore sees a bad-parameter error here, not an unsupported-feature one.
     */
    public RowId getRowId(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            // The trace text includes the index, for example ".getRowId index 3". Building it
            // inside the guard means the concatenation only happens when tracing is on.
            logWriter.logTrace(this, ".getRowId index " + parameterIndex);
        }
        // Any index, in range or not, reaches this throw. The message is the only place the index
        // is passed back to the caller.
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Name form of getRowId. getRowId("id") yields "No such parameter name id". A null name gives
     * "No such parameter name null" through string concatenation rather than a
     * NullPointerException.
     */
    public RowId getRowId(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getRowId name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * This trace line includes the name but not the RowId value, unlike setRowId(int, RowId),
     * which logs both.
     */
    public void setRowId(String parameterName, RowId x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setRowId name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * setNString by name logs only the name, while setNString(int, String) further down also logs
     * the value.
     */
    public void setNString(String parameterName, String value) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNString name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The long length is ignored, so a negative or very large length fails like a valid one, and
     * the Reader is not read.
     */
    public void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNCharacterStream name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Here the value is appended to the trace text, which calls its toString(). A null x prints as
     * "null" instead of failing, so the log line is still written.
     */
    public void setNClob(String parameterName, NClob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The trace prints the Reader object itself, not its content, so nothing is consumed from it.
     * The caller still has to close it.
     */
    public void setClob(String parameterName, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * InputStream with a long length. The stream stays unread, and closing it remains the caller's
     * job.
     */
    public void setBlob(String parameterName, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Reader overload of setNClob by name; same message and codes as the NClob overload above.
     */
    public void setNClob(String parameterName, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * SQLXML by name. Calling toString() for the trace is the only contact with the object, and
     * only when tracing is on.
     */
    public void setSQLXML(String parameterName, SQLXML x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setSQLXML name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Blob object by name; it is logged through toString() and then refused.
     */
    public void setBlob(String parameterName, Blob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Clob object by name; it is handled the same way as the Blob form just above.
     */
    public void setClob(String parameterName, Clob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The stream setters by name with a long length use the invalid-parameter exception. The
     * int-length ones above, such as setAsciiStream(String, InputStream, int), use the unsupported
     * exception, so the kind of exception depends on the overload chosen, not on the stream.
     */
    public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAsciiStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Binary counterpart of the long-length ASCII stream setter by name, with the same exception
     * and codes.
     */
    public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBinaryStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Character counterpart; the Reader is left unread and open.
     */
    public void setCharacterStream(String parameterName, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Stream setters by name with no length start here. Nothing is read, so even a stream that
     * never ends does not block the call.
     */
    public void setAsciiStream(String parameterName, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAsciiStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Binary stream by name with no length; same behaviour as the ASCII form.
     */
    public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBinaryStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Reader by name with no length; the caller keeps ownership of the Reader.
     */
    public void setCharacterStream(String parameterName, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * National-character Reader by name with no length; its trace shows the name and the Reader's
     * toString().
     */
    public void setNCharacterStream(String parameterName, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNCharacterStream name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Clob from a Reader by name; the Reader is not read.
     */
    public void setClob(String parameterName, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Blob from an InputStream by name; the stream is not read.
     */
    public void setBlob(String parameterName, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * NClob from a Reader by name. It is the last setter by name, and its message and codes match
     * every setter by name since setRowId(String, RowId).
     */
    public void setNClob(String parameterName, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob name " + parameterName + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Index-based setters start here. Because this class declares them, this body runs for these
     * types whatever the parent does for other positional setters. For example, setRowId(2, r)
     * throws "No such parameter number 2".
     */
    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setRowId index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The value is written into the trace, so with tracing on the full string passed in appears in
     * the log.
     */
    public void setNString(int parameterIndex, String x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNString index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * National-character Reader by index with a long length. The length is ignored and the Reader
     * is not read.
     */
    public void setNCharacterStream(int parameterIndex, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNCharacterStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * NClob object by index; it is logged through toString() and then refused with the index in
     * the message.
     */
    public void setNClob(int parameterIndex, NClob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Clob from a Reader by index with a length. The Reader stays open for the caller to close.
     */
    public void setClob(int parameterIndex, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Blob from a stream by index with a length; the stream is not read.
     */
    public void setBlob(int parameterIndex, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * NClob from a Reader by index with a length; same message and codes as setNClob(int, NClob).
     */
    public void setNClob(int parameterIndex, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * SQLXML by index. Apart from the trace's toString(), the object is never touched.
     */
    public void setSQLXML(int parameterIndex, SQLXML x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setSQLXML index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Stream setters by index with a long length start here. The InputStream is not read, so no
     * bytes are consumed before the exception.
     */
    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAsciiStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Binary counterpart of setAsciiStream(int, InputStream, long).
     */
    public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBinaryStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Character counterpart; the Reader stays unread.
     */
    public void setCharacterStream(int parameterIndex, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Stream setters by index with no length start here. No reading takes place, so the call
     * cannot block on the stream.
     */
    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setAsciiStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Binary stream by index with no length.
     */
    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBinaryStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Reader by index with no length.
     */
    public void setCharacterStream(int parameterIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setCharacterStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * National-character Reader by index with no length.
     */
    public void setNCharacterStream(int parameterIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNCharacterStream index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Clob from a Reader by index with no length.
     */
    public void setClob(int parameterIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Blob from an InputStream by index with no length.
     */
    public void setBlob(int parameterIndex, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setBlob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * NClob from a Reader by index with no length. It is the last setter in the class, and all
     * setters by index here share one message shape.
     */
    public void setNClob(int parameterIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setNClob index " + parameterIndex + " value " + x);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * The getters for NClob, SQLXML, NString and character streams, by index and by name, reuse
     * INVALID_PARAMETER_FOR_SET as their error code. That code alone therefore does not tell a
     * read from a write; the trace text does.
     */
    public NClob getNClob(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNClob index " + parameterIndex);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * NClob getter by name. For example, getNClob("c") yields "No such parameter name c".
     */
    public NClob getNClob(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNClob name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * SQLXML getter by index. No SQLXML object is created, so there is nothing to free.
     */
    public SQLXML getSQLXML(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSQLXML index " + parameterIndex);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * SQLXML getter by name; same codes as the index form.
     */
    public SQLXML getSQLXML(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSQLXML name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * National string getter by index. Unlike the setter, its trace carries only the index.
     */
    public String getNString(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNString index " + parameterIndex);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * National string getter by name; the trace carries only the name.
     */
    public String getNString(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNString name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Reader getters never hand out a stream, so the caller has nothing to close after the
     * exception.
     */
    public Reader getNCharacterStream(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNCharacterStream index " + parameterIndex);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * National-character Reader getter by name; same behaviour as the index form.
     */
    public Reader getNCharacterStream(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNCharacterStream name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Character stream getter by index. For example, index 1 gives "No such parameter number 1".
     * This getter uses the invalid-parameter exception, while getString(1) uses the unsupported
     * one.
     */
    public Reader getCharacterStream(int parameterIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCharacterStream index " + parameterIndex);
        }
        throw SQLExceptionFactory.create("No such parameter number " + parameterIndex, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Character stream getter by name; it is the last method on the invalid-parameter path.
     */
    public Reader getCharacterStream(String parameterName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCharacterStream name " + parameterName);
        }
        throw SQLExceptionFactory.create("No such parameter name " + parameterName, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_SET);
    }

    /**
     * Typed getObject by index. The Class argument is never used, so no type check or conversion
     * is attempted, and a null type fails the same way.
     */
    public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    /**
     * Name form of the typed getObject. It returns to the unsupported path, like every other
     * getObject overload in the class, so all six getObject methods throw the same kind of
     * exception.
     */
    public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }
}
