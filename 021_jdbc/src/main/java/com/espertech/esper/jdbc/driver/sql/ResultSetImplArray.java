/*
 * Serves a table of values that is already fully in memory, held as an array of rows each made of
 * column cells, through the JDBC ResultSet interface as a read-only scrollable cursor. The
 * constructor builds a name-to-position map from the column descriptors. The navigation methods
 * move one shared cursor index, clamped between -1 (before the first row) and the row count (after
 * the last row). Each cell getter checks the closed flag, resolves the column by 1-based index or
 * by name, reads the cell at the cursor and passes it to a private converter for the requested
 * type. Every converter records whether the cell was null, and wasNull reports that record, so
 * wasNull must be called right after the getter it concerns. The update methods and insertRow,
 * updateRow and deleteRow throw the unsupported exception, so the row arrays are never changed.
 */
package com.espertech.esper.jdbc.driver.sql;

import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
import com.espertech.esper.jdbc.driver.util.LogWriter;
import com.espertech.esper.jdbc.driver.util.SQLTypeMapUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * All getters share the single cursor index held here, so any navigation call changes what every
 * later getter reads. Per-row state such as the null flag is also kept on the instance rather than
 * returned with each value.
 */
public class ResultSetImplArray implements ResultSet, Serializable {
    private final LogWriter logWriter;
    /**
     * Column names in descriptor order: position i in this array is JDBC column i + 1. Its length
     * is the upper bound columnCheck enforces on index-based access.
     */
    private final String[] columnNames;
    /**
     * Despite the name, this holds the rows. The first index is the row, chosen by currentRow, and
     * the second is the 0-based column. columns.length is therefore the row count that every
     * navigation method clamps against. Each row is read at indexes below columnNames.length, so
     * every row needs at least that many cells.
     */
    private final Object[][] columns;
    /**
     * Maps each column name to its 0-based position. It is filled once in the constructor and only
     * read afterwards. Lookups use String equality, so names must match exactly, including case.
     */
    private final Map<String, Integer> columnMap;
    /**
     * May be null. close only touches it when it is non-null, and getStatement hands it back
     * unchanged.
     */
    private final Statement statement;
    /**
     * Kept so that getMetaData can build a metadata view over the same descriptors the names were
     * taken from.
     */
    private final ColumnDesc[] columnDesc;

    /**
     * Cursor position: -1 means before the first row, 0 to columns.length - 1 means on a row, and
     * columns.length means after the last row. Only the navigation methods change it, and
     * internalRelative and absolute keep it inside that range.
     */
    private int currentRow = -1;
    /**
     * Set to true by close and never reset, so a closed instance stays closed. It is consulted by
     * closedCheck, wasNull and isClosed.
     */
    private boolean isClosed;
    /**
     * Written by every private converter on every read: true when the cell was null, false
     * otherwise. A converter that goes on to throw a wrong-type exception has already set it to
     * false.
     */
    private boolean lastColumnWasNull = false;

    public ResultSetImplArray(LogWriter logWriter, ColumnDesc[] columnDesc, Object[][] columns, Statement statement) {
        this.logWriter = logWriter;
        // The names come from the same descriptor array as the metadata, so name order, index
        // order and metadata column order all agree.
        this.columnNames = ColumnDesc.getColumnNames(columnDesc);
        this.columns = columns;
        this.statement = statement;
        this.columnDesc = columnDesc;

        // The map stores 0-based positions. findColumn adds one when it returns a JDBC index,
        // while columnLookup uses the stored value directly as an array index.
        columnMap = new HashMap<String, Integer>();
        for (int i = 0; i < columnNames.length; i++) {
            // Duplicate names overwrite earlier entries, so the last occurrence wins. With names
            // a, b, a, the name a maps to position 2 and findColumn("a") returns 3.
            columnMap.put(columnNames[i], i);
        }
    }

    public boolean next() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".next");
        }
        // Advances by one through the shared clamping logic. With 3 rows and the cursor at -1,
        // successive calls move it to 0, 1 and 2 and return true, then move it to 3 and return
        // false. Further calls stay at 3 and keep returning false.
        return internalRelative(1);
    }

    /**
     * Sets the flag, and closes a statement that is to close on completion. The row arrays and the
     * statement stay referenced, and calling close again has no further effect.
     */
    public void close() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".close");
        }
        // The flag is set before the statement is closed. If statement.close throws, this result
        // set still reports itself as closed.
        isClosed = true;
        // Only cell getters, wasNull and the metadata-free checks that call closedCheck reject use
        // after this point. Navigation methods, findColumn and getMetaData do not read the flag
        // and keep working.
        if (statement != null && statement.isCloseOnCompletion()) {
            statement.close();
        }
    }

    public boolean wasNull() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".wasNull");
        }
        // Reports the flag left by whichever converter ran last, whichever column or type it
        // served. Reading another column in between replaces the answer.
        closedCheck();
        return lastColumnWasNull;
    }

    public String getString(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getString " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);

        // Reads the cell at the current cursor position. The cursor must sit on a row, placed
        // there by next, absolute, first or a similar call, before any index-based getter is used.
        Object value = columns[currentRow][columnIndex - 1];
        return toStringValue(value);
    }

    public String getString(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getString " + columnName);
        }
        closedCheck();

        // Name-based access skips columnCheck because columnLookup either throws for an unknown
        // name or returns a cell at a position taken from the map, which is always within the
        // column count.
        Object value = columnLookup(columnName);
        return toStringValue(value);
    }

    /**
     * Converts any non-null cell with its own toString, so numbers, dates and other objects all
     * succeed. For example, an Integer 42 yields "42". Only a null cell yields null, and it sets
     * the null flag.
     */
    private String toStringValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }
        lastColumnWasNull = false;
        return value.toString();
    }

    public boolean getBoolean(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBoolean " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toBooleanValue(value);
    }

    /**
     * Checks are tried in order: Boolean, Number, String. Any other non-null type, such as a Date,
     * ends in the wrong-type exception. A null cell yields false with the null flag set, so
     * wasNull is the only way to tell a null from a stored false.
     */
    private boolean toBooleanValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return false;
        }
        lastColumnWasNull = false;
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // intValue truncates toward zero before the comparison. So 2 and 1.5 give true, while
            // 0, 0.9 and -3 give false.
            return ((Number) value).intValue() >= 1;
        }
        if (value instanceof String) {
            try {
                // Boolean.valueOf(String) returns true only for "true" in any letter case and
                // false for every other string, such as "yes" or "1". A String cell therefore
                // always produces a value here and never reaches the exception below.
                return Boolean.valueOf((String) value);
            } catch (Throwable t) {
                // nothing
            }
        }
        throw wrongTypeException("boolean", value);
    }

    public boolean getBoolean(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBoolean " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toBooleanValue(value);
    }

    public byte getByte(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getByte " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toByteValue(value);
    }

    /**
     * Numbers are narrowed with byteValue, which keeps the low 8 bits. For example, an Integer 300
     * becomes 44 and 200 becomes -56. Strings must parse as a byte in -128..127: "300" makes
     * Byte.valueOf throw, the failure is swallowed, and the method falls through to the wrong-type
     * exception.
     */
    private byte toByteValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return 0;
        }

        lastColumnWasNull = false;
        if (value instanceof Number) {
            return ((Number) value).byteValue();
        }
        if (value instanceof String) {
            // Any parse failure, including a NumberFormatException, is caught and ignored on
            // purpose. That lets control continue to the remaining type checks and end in the
            // SQLException instead of leaking a runtime exception.
            try {
                return Byte.valueOf((String) value);
            } catch (Throwable t) {
                // nothing
            }
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? (byte) 1 : (byte) 0;      // unboxing into primitive
        }
        throw wrongTypeException("byte", value);
    }

    public byte getByte(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getByte " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toByteValue(value);
    }

    public short getShort(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getShort " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toShortValue(value);
    }

    /**
     * Same order as the byte conversion: Number, String, Boolean. shortValue keeps the low 16
     * bits, so an Integer 70000 becomes 4464 (70000 - 65536). A string outside -32768..32767 fails
     * to parse and ends in the wrong-type exception.
     */
    private short toShortValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return 0;
        }

        lastColumnWasNull = false;
        if (value instanceof Number) {
            return ((Number) value).shortValue();
        }
        if (value instanceof String) {
            try {
                return Short.valueOf((String) value);
            } catch (Throwable t) {
                // nothing
            }
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? (short) 1 : (short) 0;
        }
        throw wrongTypeException("short", value);
    }

    public short getShort(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getShort " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toShortValue(value);
    }

    public int getInt(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getInt " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toIntValue(value);
    }

    /**
     * intValue narrows wider numbers. A Long 3000000000 becomes -1294967296, and a Double 7.9
     * becomes 7. A string must be a plain integer: "12.5" makes Integer.valueOf throw, which leads
     * to the wrong-type exception. A Boolean maps to 1 or 0.
     */
    private int toIntValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return 0;
        }

        lastColumnWasNull = false;
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.valueOf((String) value);
            } catch (Throwable t) {
                // nothing
            }
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;      // unboxing into primitive
        }

        throw wrongTypeException("int", value);
    }

    public int getInt(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getInt " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toIntValue(value);
    }

    public long getLong(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getLong " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toLongValue(value);
    }

    /**
     * longValue truncates fractions, so a Double 2.9 gives 2 and -2.9 gives -2. Strings go through
     * Long.valueOf, so "12.5" or "1e3" are rejected and end in the wrong-type exception.
     */
    private long toLongValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return 0;
        }

        lastColumnWasNull = false;
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.valueOf((String) value);
            } catch (Throwable t) {
                // nothing
            }
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;      // unboxing into primitive
        }
        throw wrongTypeException("long", value);
    }

    public long getLong(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getLong " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toLongValue(value);
    }

    public float getFloat(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getFloat " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toFloatValue(value);
    }

    /**
     * A Double cell is narrowed with floatValue and may lose precision. Strings are parsed by
     * Float.valueOf, which accepts decimal and exponent forms, so "1e3" yields 1000.0.
     */
    private float toFloatValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return 0;
        }

        lastColumnWasNull = false;
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.valueOf((String) value);
            } catch (Throwable t) {
                // nothing
            }
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;      // unboxing into primitive
        }
        throw wrongTypeException("float", value);
    }

    public float getFloat(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getFloat " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toFloatValue(value);
    }

    public double getDouble(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDouble " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toDoubleValue(value);
    }

    /**
     * Any Number is widened or converted through doubleValue. A Long above 2^53 may not be
     * represented exactly. Strings are parsed by Double.valueOf.
     */
    private double toDoubleValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return 0;
        }

        lastColumnWasNull = false;
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (Throwable t) {
                // nothing
            }
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;      // unboxing into primitive
        }
        throw wrongTypeException("double", value);
    }

    public double getDouble(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDouble " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toDoubleValue(value);
    }

    public byte[] getBytes(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBytes " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toByteArrValue(value);
    }

    /**
     * Only a byte[] cell is accepted; a String or a stream is not converted. The stored array
     * itself is returned, so a caller who writes into it changes the cell for every later read.
     */
    private byte[] toByteArrValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        throw wrongTypeException("byte[]", value);
    }

    public byte[] getBytes(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBytes " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toByteArrValue(value);
    }

    public Date getDate(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDate " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toDateValue(value);
    }

    /**
     * Check order matters: java.sql.Date is tested first and returned as is. Any other
     * java.util.Date, including java.sql.Timestamp, is rewrapped from its millisecond value, which
     * keeps the time-of-day part. Strings must use Date.valueOf's yyyy-[m]m-[d]d form, and
     * anything else fails.
     */
    private Date toDateValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof java.util.Date) {
            return new Date(((java.util.Date) value).getTime());
        }
        if (value instanceof String) {
            try {
                // Date.valueOf throws IllegalArgumentException for other layouts. It is caught so
                // the call ends in the SQLException below.
                return Date.valueOf((String) value);
            } catch (Throwable t) {
                // nothing
            }
        }
        throw wrongTypeException("java.sql.Date", value);
    }

    public Date getDate(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDate " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toDateValue(value);
    }

    public Time getTime(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTime " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toTimeValue(value);
    }

    /**
     * A String is parsed first with Time.valueOf, which expects hh:mm:ss. A java.sql.Time is
     * returned as is, and any other java.util.Date, for example a Timestamp or java.sql.Date, is
     * rewrapped from its millisecond value.
     */
    private Time toTimeValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof String) {
            try {
                return Time.valueOf((String) value);
            } catch (Throwable t) {
                // nothing
            }
        }
        if (value instanceof java.sql.Time) {
            return (java.sql.Time) value;
        }
        if (value instanceof java.util.Date) {
            return new Time(((java.util.Date) value).getTime());
        }
        throw wrongTypeException("java.sql.Time", value);
    }

    public Time getTime(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTime " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toTimeValue(value);
    }

    public Timestamp getTimestamp(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTimestamp " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toTimestampValue(value);
    }

    /**
     * A String must match Timestamp.valueOf's yyyy-[m]m-[d]d hh:mm:ss[.f...] layout. A Timestamp
     * cell is returned unchanged, and a plain java.util.Date or java.sql.Date is rebuilt from
     * getTime, so its fractional seconds beyond milliseconds are zero.
     */
    private Timestamp toTimestampValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof String) {
            try {
                return Timestamp.valueOf((String) value);
            } catch (Throwable t) {
                // nothing
            }
        }
        if (value instanceof Timestamp) {
            return (Timestamp) value;
        }
        if (value instanceof java.util.Date) {
            return new java.sql.Timestamp(((java.util.Date) value).getTime());
        }
        throw wrongTypeException("java.sql.Timestamp", value);
    }

    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTimestamp " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toTimestampValue(value);
    }

    public InputStream getAsciiStream(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getAsciiStream " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        // The ASCII, binary and Unicode stream getters share one converter. The label passed here
        // only changes the wording of the wrong-type message.
        return toInputStreamValue(value, "Ascii");
    }

    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getAsciiStream " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toInputStreamValue(value, "Ascii");
    }

    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBinaryStream " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toInputStreamValue(value, "Binary");
    }

    public InputStream getBinaryStream(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBinaryStream " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toInputStreamValue(value, "Binary");
    }

    /**
     * A stored InputStream is handed out itself, so bytes read from it are gone for any later call
     * on the same cell. A byte[] cell gets a fresh ByteArrayInputStream on every call, each
     * starting at the first byte.
     */
    private InputStream toInputStreamValue(Object value, String type) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof InputStream) {
            return (InputStream) value;
        }
        if (value instanceof byte[]) {
            return new ByteArrayInputStream((byte[]) value);
        }
        // The message names the requested stream kind, for example "Binary InputStream". Strings
        // and other types are rejected rather than encoded.
        throw wrongTypeException(type + " InputStream", value);
    }

    public InputStream getUnicodeStream(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getUnicodeStream " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toInputStreamValue(value, "Unicode");
    }

    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getUnicodeStream " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toInputStreamValue(value, "Unicode");
    }

    public SQLWarning getWarnings() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getWarnings");
        }
        // No warnings are ever recorded, so this is always null and clearWarnings has nothing to
        // clear.
        return null;
    }

    public void clearWarnings() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".clearWarnings");
        }
    }

    public String getCursorName() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCursorName");
        }
        // Positioned updates are not supported, so no cursor name exists and null is returned.
        return null;
    }

    public ResultSetMetaData getMetaData() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMetaData for EPLResultSet");
        }
        // A new metadata object is built on every call from the same descriptors. It does not
        // depend on the cursor or on the closed flag.
        return new ResultSetMetaDataImpl(logWriter, columnDesc);
    }

    public Object getObject(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);     // validate
        Object value = columns[currentRow][columnIndex - 1];
        // The cell is returned as stored, with no conversion. Only the null flag is updated.
        return toObjectValue(value);
    }

    public Object getObject(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject " + columnName);
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toObjectValue(value);
    }

    public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        // The map's keys are SQL type names and its values are the classes to convert to. See
        // toObjectValueMapped for how a key is chosen.
        return toObjectValueMapped(value, map);
    }

    public Object getObject(String columnName, Map<String, Class<?>> map) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        closedCheck();
        Object value = columnLookup(columnName);
        return toObjectValueMapped(value, map);
    }

    private Object toObjectValue(Object value) {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        return value;
    }

    /**
     * Picks a target class from the caller's map based on the cell's runtime type, then reuses the
     * typed converter for that class. A null cell returns null before the map is touched.
     */
    private Object toObjectValueMapped(Object value, Map<String, Class<?>> map) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;

        // The cell's Java class is turned into an SQL type code and then into a type name by
        // SQLTypeMapUtil. When no name results, the value is returned unconverted.
        int sqlType = SQLTypeMapUtil.classToSqlType(value.getClass());
        String sqlTypeName = SQLTypeMapUtil.getSqlTypeName(sqlType);
        if (sqlTypeName == null) {
            return value;
        }

        // No entry for this type name also means the value is returned as stored. A map only needs
        // entries for the types the caller wants converted.
        Class mapToClass = map.get(sqlTypeName);
        if (mapToClass == null) {
            return value;
        }

        if (mapToClass == String.class) {
            return toStringValue(value);
        }

        // A Character target takes the first character of the value's string form. For example,
        // the string "abc" gives 'a' and the Integer 42 gives '4'.
        if (mapToClass == Character.class || mapToClass == Character.TYPE) {
            String str = value.toString();
            return str.charAt(0);
        }

        if (mapToClass == Boolean.class || mapToClass == Boolean.TYPE) {
            return toBooleanValue(value);
        }

        if (mapToClass == Byte.class || mapToClass == Byte.TYPE) {
            return toByteValue(value);
        }

        if (mapToClass == Short.class || mapToClass == Short.TYPE) {
            return toShortValue(value);
        }

        if (mapToClass == Long.class || mapToClass == Long.TYPE) {
            return toLongValue(value);
        }

        if (mapToClass == Float.class || mapToClass == Float.TYPE) {
            return toFloatValue(value);
        }

        if (mapToClass == Double.class || mapToClass == Double.TYPE) {
            return toDoubleValue(value);
        }

        if (mapToClass == Integer.class || mapToClass == Integer.TYPE) {
            return toIntValue(value);
        }

        if (mapToClass == BigDecimal.class) {
            // Scale 0 is passed, so Integer and Long cells keep their numeric value unchanged in
            // the resulting BigDecimal.
            return toBigDecimalValue(value, 0);
        }

        if (mapToClass == byte[].class) {
            return toByteArrValue(value);
        }

        if (mapToClass == Date.class) {
            return toDateValue(value);
        }

        if (mapToClass == Time.class) {
            return toTimeValue(value);
        }

        if (mapToClass == Timestamp.class) {
            return toTimestampValue(value);
        }

        if (mapToClass == InputStream.class) {
            // An empty label is used, so a rejected value produces a message naming just "
            // InputStream".
            return toInputStreamValue(value, "");
        }

        if (mapToClass == Clob.class) {
            return toClobValue(value);
        }

        if (mapToClass == Blob.class) {
            return toBlobValue(value);
        }

        if (mapToClass == Array.class) {
            return toArrayValue(value);
        }

        if (mapToClass == Ref.class) {
            return toRefValue(value);
        }

        if (mapToClass == URL.class) {
            return toURLValue(value);
        }

        // Any target class outside the list above, for example Character's wrapper siblings like
        // java.util.UUID, ends here with a CANNOT_MAP_TYPE error. This happens even though the
        // value itself is readable through getObject without a map.
        throw SQLExceptionFactory.create("Class " + mapToClass.getName() + " is not a known class to map to",
                SQLStateCode.GENERAL_INVALID_SQL_DATA_TYPE, SQLErrorCode.CANNOT_MAP_TYPE);
    }

    public int findColumn(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".findColumn " + columnName);
        }

        // Same map as columnLookup. It does not check the closed flag, so this works on a closed
        // instance.
        Integer index = columnMap.get(columnName);
        if (index == null) {
            throw SQLExceptionFactory.create("Column by name '" + columnName + "' not found in result set",
                    SQLStateCode.GENERAL_INVALID_COLUMN_NUMBER, SQLErrorCode.COLUMN_NAME_NOT_EXIST);
        }

        // The map holds 0-based positions, so one is added for JDBC's 1-based numbering. A name at
        // position 0 returns 1.
        return index + 1;
    }

    public Reader getCharacterStream(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCharacterStream " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);

        Object value = columns[currentRow][columnIndex - 1];
        return toReaderValue(value);
    }

    public Reader getCharacterStream(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getCharacterStream " + columnName);
        }
        closedCheck();
        Object value = columnLookup(columnName);
        return toReaderValue(value);
    }

    /**
     * A stored Reader is returned itself and consumed by reading. A String becomes a new
     * StringReader. A byte[] is decoded through InputStreamReader with the platform default
     * charset, so non-ASCII bytes can decode differently on different hosts.
     */
    private Reader toReaderValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof Reader) {
            return (Reader) value;
        }
        if (value instanceof String) {
            return new StringReader((String) value);
        }
        if (value instanceof byte[]) {
            return new InputStreamReader(new ByteArrayInputStream((byte[]) value));
        }
        throw wrongTypeException("Reader", value);
    }

    public boolean isBeforeFirst() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".isBeforeFirst");
        }
        // With no rows, JDBC treats the cursor as not before the first row. So this returns false
        // even though currentRow is -1.
        if (columns.length == 0) {
            return false;
        }
        return currentRow < 0;
    }

    public boolean isAfterLast() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".isAfterLast");
        }
        // An empty result also reports false here, even after afterLast sets the cursor to 0,
        // which equals the row count.
        if (columns.length == 0) {
            return false;
        }
        return currentRow >= columns.length;
    }

    public boolean isFirst() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".isFirst");
        }
        // True only when there is at least one row and the cursor is on index 0. With a single
        // row, isFirst and isLast are both true at the same time.
        if (columns.length > 0) {
            if (currentRow == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isLast() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".isLast");
        }
        if (columns.length > 0) {
            // The last row is index columns.length - 1. For 3 rows that is index 2, and after-last
            // (3) gives false.
            if (currentRow == columns.length - 1) {
                return true;
            }
        }
        return false;
    }

    public void beforeFirst() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".beforeFirst");
        }
        // Moves to -1 unconditionally, including on an empty result, so the next call to next
        // starts at index 0.
        currentRow = -1;
    }

    public void afterLast() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".afterLast");
        }
        // Sets the cursor to the row count. A following previous call therefore lands on the last
        // row through internalRelative.
        currentRow = columns.length;
    }

    public boolean first() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".first");
        }
        // The cursor is set to 0 before the emptiness check. With no rows, the call returns false
        // but leaves currentRow at 0.
        currentRow = 0;
        if (columns.length == 0) {
            return false;
        }
        return true;
    }

    public boolean last() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".last");
        }
        // With no rows this sets -1, the before-first position, and returns false. Otherwise it
        // lands on the final index and returns true.
        currentRow = columns.length - 1;
        if (columns.length == 0) {
            return false;
        }
        return true;
    }

    public int getRow() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getRow");
        }
        // An empty result reports 0. Otherwise the 1-based row number is the cursor plus one, so
        // before-first also gives 0 and the first row gives 1.
        if (columns.length == 0) {
            return 0;
        }
        return currentRow + 1;
    }

    public boolean absolute(int row) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".absolute " + row);
        }
        if (columns.length == 0) {
            return false;
        }
        boolean result;

        // Negative rows count back from the end. With 3 rows, -1 selects index 2 and -3 selects
        // index 0. -4 is beyond the start, so the cursor goes before the first row and false is
        // returned.
        if (row < 0) {
            if (Math.abs(row) > columns.length) {
                currentRow = -1;
                result = false;
            } else {
                result = true;
                currentRow = columns.length - Math.abs(row);
            }
        }
        else if (row == 0) {
            // Row 0 means before the first row in JDBC terms. The cursor moves to -1 and false is
            // returned, skipping the shared result variable.
            currentRow = -1;
            return false;
        }
        else {
            // Positive rows are 1-based. With 3 rows, row 2 selects index 1, while row 5 parks the
            // cursor after the last row (index 3) and returns false.
            if (row > columns.length) {
                currentRow = columns.length;
                result = false;
            } else {
                result = true;
                currentRow = row - 1;
            }
        }

        return result;
    }

    public boolean relative(int rows) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".relative " + rows);
        }
        // Moves by the given offset from the current position, clamped to -1 or the row count.
        // With 3 rows at index 0, relative(10) ends at 3 and returns false, and relative(0) stays
        // on the row and returns true.
        return internalRelative(rows);
    }

    public boolean previous() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".previous");
        }
        // Moves back one with the same clamping. From after-last (index 3 of 3 rows) it lands on
        // index 2 and returns true. From index 0 it moves to -1 and returns false.
        return internalRelative(-1);
    }

    public void setFetchDirection(int direction) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            // The requested direction is not stored. Traversal is always driven by the explicit
            // navigation calls, and getFetchDirection reports 0 regardless.
            logWriter.logTrace(this, ".setFetchDirection " + direction);
        }
    }

    public int getFetchDirection() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getFetchDirection");
        }
        return 0;
    }

    public void setFetchSize(int rows) throws SQLException {
        // All data is returned in memory
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".setFetchSize " + rows);
        }
    }

    public int getFetchSize() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getFetchSize");
        }
        // Fetch size has no effect here because setFetchSize stores nothing, so 0 is returned.
        return 0;
    }

    public int getType() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getType");
        }
        // Type and concurrency are reported as a fixed 0 rather than read from the statement.
        return 0;
    }

    public int getConcurrency() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getConcurrency");
        }
        return 0;
    }

    public boolean rowUpdated() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".rowUpdated");
        }
        // Rows never change, so rowUpdated reports false. rowInserted and rowDeleted throw the
        // unsupported exception instead of answering.
        return false;
    }

    public boolean rowInserted() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".rowInserted");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public boolean rowDeleted() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".rowDeleted");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateNull(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNull " + columnIndex);
        }
        // This and every other update method, by index or by name, only logs and throws the
        // unsupported exception from SQLExceptionFactory. The row arrays are never modified, and
        // the cursor does not move.
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBoolean");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateByte(int columnIndex, byte x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateByte");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateShort(int columnIndex, short x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateShort");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateInt(int columnIndex, int x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateInt");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateLong(int columnIndex, long x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateLong");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateFloat(int columnIndex, float x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateFloat");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateDouble(int columnIndex, double x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateDouble");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBigDecimal");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateString(int columnIndex, String x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateString");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateBytes(int columnIndex, byte[] x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBytes");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateDate(int columnIndex, Date x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateDate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateTime(int columnIndex, Time x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateTime");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateTimestamp(int columnIndex, java.sql.Timestamp x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateTimestamp");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateAsciiStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBinaryStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateObject(int columnIndex, Object x, int scale) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateObject(int columnIndex, Object x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateNull(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNull");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateBoolean(String columnName, boolean x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBoolean");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateByte(String columnName, byte x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateByte");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateShort(String columnName, short x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateShort");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateInt(String columnName, int x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateInt");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateLong(String columnName, long x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateLong");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateFloat(String columnName, float x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateFloat");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateDouble(String columnName, double x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateDouble");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBigDecimal");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateString(String columnName, String x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateString");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateBytes(String columnName, byte[] x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBytes");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateDate(String columnName, Date x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateDate");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateTime(String columnName, Time x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateTime");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateTimestamp(String columnName, java.sql.Timestamp x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateTimestamp");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateAsciiStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBinaryStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateCharacterStream(String columnName, Reader reader, int length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateObject(String columnName, Object x, int scale) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateObject(String columnName, Object x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void insertRow() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".insertRow");
        }
        // Inserting, updating, deleting, refreshing and cancelling row changes all throw, matching
        // the read-only row store.
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateRow() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateRow");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void deleteRow() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".deleteRow");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void refreshRow() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".refreshRow");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void cancelRowUpdates() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".cancelRowUpdates");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void moveToInsertRow() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            // Unlike the other row-change calls, moveToInsertRow and moveToCurrentRow only log and
            // return. They do not throw and leave the cursor untouched.
            logWriter.logTrace(this, ".moveToInsertRow");
        }
    }

    public void moveToCurrentRow() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".moveToCurrentRow");
        }
    }

    public Statement getStatement() throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getStatement");
        }
        // Returns the statement given to the constructor, which may be null. It does not check the
        // closed flag.
        return statement;
    }

    public java.sql.Blob getBlob(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBlob");
        }
        closedCheck();
        columnCheck(columnIndex);

        Object value = columns[currentRow][columnIndex - 1];
        return toBlobValue(value);
    }

    public java.sql.Blob getBlob(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBlob");
        }
        closedCheck();
        Object value = columnLookup(columnName);
        return toBlobValue(value);
    }

    /**
     * Only a cell that already is a Blob is accepted. A byte[] is not wrapped, and it ends in the
     * wrong-type exception.
     */
    private Blob toBlobValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof Blob) {
            return (Blob) value;
        }
        throw wrongTypeException("Blob", value);
    }

    public Array getArray(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getArray");
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toArrayValue(value);
    }

    public Array getArray(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getArray");
        }
        closedCheck();
        columnCheck(columnIndex);

        Object value = columns[currentRow][columnIndex - 1];
        return toArrayValue(value);
    }

    /**
     * Only a java.sql.Array cell passes. Plain Java arrays such as an int[] are not wrapped and
     * end in the wrong-type exception.
     */
    private Array toArrayValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof Array) {
            return (Array) value;
        }
        throw wrongTypeException("java.sql.Array", value);
    }

    public Ref getRef(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getRef");
        }
        closedCheck();
        Object value = columnLookup(columnName);
        return toRefValue(value);
    }

    public Ref getRef(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getRef");
        }
        closedCheck();
        columnCheck(columnIndex);

        Object value = columns[currentRow][columnIndex - 1];
        return toRefValue(value);
    }

    /**
     * Only a stored java.sql.Ref passes; there is no conversion from other types.
     */
    private Ref toRefValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof Ref) {
            return (Ref) value;
        }
        throw wrongTypeException("java.sql.Ref", value);
    }

    public java.sql.Clob getClob(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getClob");
        }
        closedCheck();
        Object value = columnLookup(columnName);
        return toClobValue(value);
    }

    public java.sql.Clob getClob(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getClob");
        }
        closedCheck();
        columnCheck(columnIndex);

        Object value = columns[currentRow][columnIndex - 1];
        return toClobValue(value);
    }

    /**
     * Only a Clob cell passes. A String is not wrapped into a Clob and raises the wrong-type
     * exception.
     */
    private Clob toClobValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof Clob) {
            return (Clob) value;
        }
        throw wrongTypeException("Clob", value);
    }

    public java.sql.Date getDate(int columnIndex, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDate");
        }
        closedCheck();
        columnCheck(columnIndex);

        Object value = columns[currentRow][columnIndex - 1];
        // Uses the calendar-taking converter, whose accepted types differ from the one-argument
        // getDate.
        return toDateValue(value, cal);
    }

    public java.sql.Date getDate(String columnName, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getDate");
        }
        closedCheck();

        Object value = columnLookup(columnName);
        return toDateValue(value, cal);
    }

    /**
     * The calendar argument is not read, so the result depends only on the cell. Only
     * java.sql.Date and parsable String cells pass. A Timestamp or plain java.util.Date, which the
     * one-argument converter would rewrap, ends in the wrong-type exception here.
     */
    private Date toDateValue(Object value, Calendar cal) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof String) {
            try {
                return Date.valueOf((String) value);
            } catch (Throwable t) {
                // nothing
            }
        }
        throw wrongTypeException("java.sql.Date", value);
    }

    public java.sql.Time getTime(int columnIndex, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTime");
        }
        closedCheck();
        columnCheck(columnIndex);
        Object value = columns[currentRow][columnIndex - 1];
        return toTimeValue(value, cal);
    }

    public java.sql.Time getTime(String columnName, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTime");
        }
        closedCheck();
        Object value = columnLookup(columnName);
        return toTimeValue(value, cal);
    }

    /**
     * The calendar is not read. A java.sql.Time is returned as is and a String goes through
     * Time.valueOf. Other java.util.Date subclasses, which the one-argument version accepts, are
     * rejected here.
     */
    private Time toTimeValue(Object value, Calendar cal) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof Time) {
            return (Time) value;
        }
        if (value instanceof String) {
            try {
                return Time.valueOf((String) value);
            } catch (Throwable t) {
                // nothing
            }
        }
        throw wrongTypeException("java.sql.Time", value);
    }

    public java.sql.Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTimestamp");
        }
        closedCheck();
        columnCheck(columnIndex);

        Object value = columns[currentRow][columnIndex - 1];
        return toTimestampValue(value, cal);
    }

    /**
     * The calendar is not read. Only a Timestamp or a String in Timestamp.valueOf form passes. A
     * plain java.util.Date or java.sql.Date cell gives the wrong-type exception, unlike in the
     * one-argument version.
     */
    private Timestamp toTimestampValue(Object value, Calendar cal) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof Timestamp) {
            return (Timestamp) value;
        }
        if (value instanceof String) {
            try {
                return Timestamp.valueOf((String) value);
            } catch (Throwable t) {
                // nothing
            }
        }
        throw wrongTypeException("java.sql.Timestamp", value);
    }

    public java.sql.Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getTimestamp");
        }
        closedCheck();
        Object value = columnLookup(columnName);
        return toTimestampValue(value, cal);
    }

    public java.net.URL getURL(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getURL");
        }
        closedCheck();
        columnCheck(columnIndex);

        Object value = columns[currentRow][columnIndex - 1];
        return toURLValue(value);
    }

    public java.net.URL getURL(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getURL");
        }
        closedCheck();
        Object value = columnLookup(columnName);
        return toURLValue(value);
    }

    /**
     * Only a java.net.URL cell passes. A String is not parsed into a URL.
     */
    private URL toURLValue(Object value) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof URL) {
            return (URL) value;
        }
        throw wrongTypeException("URL", value);
    }

    public void updateRef(int columnIndex, Ref x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateRef");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateRef(String columnName, Ref x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateRef");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateBlob(int columnIndex, java.sql.Blob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBlob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateBlob(String columnName, java.sql.Blob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBlob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateClob(int columnIndex, java.sql.Clob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateClob(String columnName, java.sql.Clob x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateArray(int columnIndex, Array x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateArray");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    public void updateArray(String columnName, Array x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateArray");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    private void columnCheck(int columnIndex) throws SQLException {
        // Column numbers are 1-based: with 3 columns, index 0 fails with "must start at 1", index
        // 4 fails with the out-of-range message naming 3, and 1 to 3 pass. The bound is the name
        // count, not the width of the current row.
        if (columnIndex <= 0) {
            throw SQLExceptionFactory.create("Column index must start at 1",
                    SQLStateCode.GENERAL_INVALID_COLUMN_NUMBER, SQLErrorCode.COLUMN_INDEX_WRONG);
        }

        if (columnIndex > columnNames.length) {
            throw SQLExceptionFactory.create("Column index out of range, maximum index is " + columnNames.length + " for this result set",
                    SQLStateCode.GENERAL_INVALID_COLUMN_NUMBER, SQLErrorCode.COLUMN_INDEX_WRONG);
        }
    }

    private void closedCheck() throws SQLException {
        // Used at the start of every cell getter and of wasNull. The error uses
        // INVALID_CURSOR_STATE together with RESOURCE_CLOSED.
        if (isClosed) {
            throw SQLExceptionFactory.create("Result set is closed", SQLStateCode.INVALID_CURSOR_STATE,
                    SQLErrorCode.RESOURCE_CLOSED);
        }
    }

    private Object columnLookup(String columnName) throws SQLException {
        // The map lookup acts as the range check for name access. An unknown name throws, while a
        // known name yields a position that is always below the column count.
        Integer index = columnMap.get(columnName);
        if (index == null) {
            throw SQLExceptionFactory.create("Column by name '" + columnName + "' not found in result set",
                    SQLStateCode.GENERAL_INVALID_COLUMN_NUMBER, SQLErrorCode.COLUMN_NAME_NOT_EXIST);
        }
        // The stored 0-based position is used directly, with no subtraction, at the current cursor
        // row. The same row precondition as the index getters applies.
        return columns[currentRow][index];
    }

    private boolean internalRelative(int rows) throws SQLException {
        // The target is computed first, then clamped: -1 or below becomes -1 and the row count or
        // above becomes the row count, both returning false. Only a target inside 0..length-1
        // returns true. With 2 rows at index 1, an offset of +1 gives 2 and false, and an offset
        // of -5 gives -1 and false.
        int target = currentRow + rows;
        boolean result = false;

        if (target <= -1) {
            target = -1;
        } else if (target >= columns.length) {
            target = columns.length;
        } else {
            result = true;
        }

        // The cursor is always moved, even when the result is false. A failed move therefore parks
        // it before the first or after the last row rather than leaving it where it was.
        currentRow = target;
        return result;
    }

    private SQLException wrongTypeException(String expectedTypeName, Object value) {
        // Callers only reach this with a non-null value, since every converter returns early on
        // null. The message shows the cell's class as printed by Class.toString, for example
        // "class java.lang.String".
        return SQLExceptionFactory.create("Value of type '" + value.getClass() + "' cannot be converted to type '" + expectedTypeName + "'",
                SQLStateCode.DATA_EXCEPTION, SQLErrorCode.WRONG_TYPE);
    }

    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        // The JDBC-deprecated form reads by name and passes the caller's scale to the shared
        // converter. Like the other variants, it only has an effect on Integer and Long cells.
        closedCheck();

        Object value = columnLookup(columnName);
        return toBigDecimalValue(value, scale);
    }

    @Override
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBigDecimal Deprecated " + columnIndex + " " + scale);
        }
        closedCheck();
        columnCheck(columnIndex);

        Object value = columns[currentRow][columnIndex - 1];
        // The scale is used as the unscaled-value scale for Integer and Long cells, so
        // getBigDecimal(col, 2) on an Integer 12345 returns 123.45, and on a Long 5 returns 0.05.
        return toBigDecimalValue(value, scale);
    }

    @Override
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBigDecimal " + columnIndex);
        }
        closedCheck();
        columnCheck(columnIndex);

        Object value = columns[currentRow][columnIndex - 1];
        // Scale 0 keeps Integer and Long values unchanged, so an Integer 12345 returns 12345.
        return toBigDecimalValue(value, 0);
    }

    @Override
    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getBigDecimal " + columnName);
        }
        closedCheck();
        Object value = columnLookup(columnName);
        return toBigDecimalValue(value, 0);
    }

    /**
     * Conversion order: BigDecimal as is, Boolean to 1 or 0, then Integer and Long built from the
     * unscaled value with the given scale, then other Numbers through their double value, then
     * Strings. Anything else, such as a Date, gets the wrong-type exception.
     */
    private BigDecimal toBigDecimalValue(Object value, int scale) throws SQLException {
        if (value == null) {
            lastColumnWasNull = true;
            return null;
        }

        lastColumnWasNull = false;
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? new BigDecimal(1) : new BigDecimal(0);      // unboxed
        }
        if (value instanceof Integer) {
            Integer val = (Integer) value;
            // BigDecimal(BigInteger, int) treats the number as the unscaled value. So the Integer
            // 250 with scale 1 yields 25.0 and with scale 0 yields 250.
            return new BigDecimal(BigInteger.valueOf(val), scale);
        }
        if (value instanceof Long) {
            Long val = (Long) value;
            return new BigDecimal(BigInteger.valueOf(val), scale);
        }
        if (value instanceof Number) {
            // Other numbers, such as Short, Float, Double or BigInteger, go through doubleValue
            // and the double constructor, and the scale is not applied. A Float 0.1f becomes the
            // exact binary expansion of that float rather than 0.1.
            return new BigDecimal(((Number) value).doubleValue());
        }
        if (value instanceof String) {
            try {
                // The string is parsed as a double first, so "0.1" becomes
                // 0.1000000000000000055511151231257827021181583404541015625, and digits beyond
                // double precision are lost. A non-numeric string such as "abc" fails to parse and
                // falls to the wrong-type exception.
                return new BigDecimal(Double.parseDouble((String) value));
            } catch (Throwable t) {
                // nothing
            }
        }
        throw wrongTypeException("BigDecimal", value);
    }

    @Override
    public RowId getRowId(int columnIndex) throws SQLException {
        // Row identifiers are not kept. Both getRowId forms return null for any column, without
        // checking the index, the name or the closed flag.
        return null;
    }

    @Override
    public RowId getRowId(String columnLabel) throws SQLException {
        return null;
    }

    @Override
    public void updateRowId(int columnIndex, RowId x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateRowId");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateRowId(String columnLabel, RowId x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateRowId");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public int getHoldability() throws SQLException {
        // Holdability is reported as a fixed 0.
        return 0;
    }

    @Override
    public boolean isClosed() throws SQLException {
        // Reports only this instance's flag. It does not reflect whether the statement is closed.
        return isClosed;
    }

    @Override
    public void updateNString(int columnIndex, String nString) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNString");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateNString(String columnLabel, String nString) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNString");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public NClob getNClob(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNClob");
        }
        // National-character getters, SQLXML getters and NClob getters throw the unsupported
        // exception rather than falling back to the plain string or stream converters.
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public NClob getNClob(String columnLabel) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public SQLXML getSQLXML(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSQLXML");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public SQLXML getSQLXML(String columnLabel) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getSQLXML");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateSQLXML");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateSQLXML");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public String getNString(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNString");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public String getNString(String columnLabel) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNString");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public Reader getNCharacterStream(int columnIndex) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public Reader getNCharacterStream(String columnLabel) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getNCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateAsciiStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBinaryStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateAsciiStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBinaryStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBlob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBlob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateAsciiStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBinaryStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateAsciiStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBinaryStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateCharacterStream");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBlob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateBlob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateClob(int columnIndex, Reader reader) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateClob(String columnLabel, Reader reader) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".updateNClob");
        }
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        // No wrapped objects exist: unwrap always throws, with UNSUPPORTED and NOT_SUPPORTED
        // codes, and isWrapperFor always answers false, whatever interface is asked for.
        throw SQLExceptionFactory.create("No object found that implements the provided interface", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return false;
    }

    @Override
    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        // The typed getObject forms throw unsupported. Callers wanting conversion use the typed
        // getters or the Map-based getObject instead.
        throw SQLExceptionFactory.createUnsupported();
    }

    @Override
    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getObject");
        }
        throw SQLExceptionFactory.createUnsupported();
    }
}
