/*
 * Answers JDBC result-set metadata queries over a fixed array of ColumnDesc supplied at
 * construction, together with a LogWriter for tracing. Every query first writes a trace line when
 * tracing is enabled. It then either returns a constant or validates the 1-based column number
 * with checkCount and reads the descriptor at column minus one. The constant answers describe
 * read-only, non-searchable, case-sensitive columns and ignore the column number. Unwrapping is
 * not supported.
 */
package com.espertech.esper.jdbc.driver.sql;

import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
import com.espertech.esper.jdbc.driver.util.LogWriter;

import java.io.Serializable;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class ResultSetMetaDataImpl implements ResultSetMetaData, Serializable
{
    /**
     * Consulted at the start of every metadata query, so a null LogWriter would make each of those
     * throw NullPointerException before any other work is done.
     */
    private final LogWriter thinlog;
    /**
     * Stored as given, not copied; index i describes column i plus one, and the length is the
     * column count.
     */
    private final ColumnDesc[] columns;

    public ResultSetMetaDataImpl(LogWriter thinlog, ColumnDesc[] columns)
    {
        this.columns = columns;
        this.thinlog = thinlog;
    }

    public int getColumnCount() throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".getColumnCount");
        }
        // Counts descriptors without any validation, so an empty array reports zero columns.
        return columns.length;
    }

    public boolean isAutoIncrement(int column) throws SQLException
    {
        // Testing isTraceEnabled first means the concatenated trace message is built only when
        // tracing is on.
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".isAutoIncrement column " + column);
        }
        // Fixed answer returned without checkCount, so even column 0 or a number past the end
        // yields false rather than an exception; the other constant methods below behave the same
        // way.
        return false;
    }

    public boolean isCaseSensitive(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".isCaseSensitive column " + column);
        }
        return true;
    }

    public boolean isSearchable(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".isSearchable column " + column);
        }
        return false;
    }

    public boolean isCurrency(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".isCurrency column " + column);
        }
        return false;
    }

    public int isNullable(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".isNullable column " + column);
        }
        checkCount(column);
        // The flag maps to columnNullable (1) when true and to columnNoNulls (0) otherwise, so
        // columnNullableUnknown is never returned.
        if (columns[column - 1].isNullable())
        {
            return ResultSetMetaData.columnNullable;
        }
        return ResultSetMetaData.columnNoNulls;
    }

    public boolean isSigned(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".isSigned column " + column);
        }
        checkCount(column);
        return columns[column - 1].isSigned();
    }

    public int getColumnDisplaySize(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".getColumnDisplaySize column " + column);
        }
        checkCount(column);
        return columns[column - 1].getColumnDisplaySize();
    }

    public String getColumnLabel(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".getColumnLabel column " + column);
        }
        checkCount(column);
        return columns[column - 1].getColumnLabel();
    }

    public String getColumnName(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".getColumnName column " + column);
        }
        checkCount(column);
        return columns[column - 1].getColumnName();
    }

    public String getSchemaName(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".getSchemaName column " + column);
        }
        checkCount(column);
        return columns[column - 1].getSchemaName();
    }

    public int getPrecision(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".getPrecision column " + column);
        }
        checkCount(column);
        return columns[column - 1].getPrecision();
    }

    public int getScale(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".getScale column " + column);
        }
        checkCount(column);
        return columns[column - 1].getScale();
    }

    public String getTableName(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".getTableName column " + column);
        }
        checkCount(column);
        return columns[column - 1].getTableName();
    }

    public String getCatalogName(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".getCatalogName column " + column);
        }
        checkCount(column);
        return columns[column - 1].getCatalogName();
    }

    public int getColumnType(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".getColumnType column " + column);
        }
        checkCount(column);
        return columns[column - 1].getColumnType();
    }

    public String getColumnTypeName(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".getColumnTypeName column " + column);
        }
        checkCount(column);
        return columns[column - 1].getColumnTypeName();
    }

    public boolean isReadOnly(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".isReadOnly column " + column);
        }
        // Always true for any column number, paired with isWritable and isDefinitelyWritable,
        // which always return false.
        return true;
    }

    public boolean isWritable(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".isWritable column " + column);
        }
        return false;
    }

    public boolean isDefinitelyWritable(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".isDefinitelyWritable column " + column);
        }
        return false;
    }

    public String getColumnClassName(int column) throws SQLException
    {
        if (thinlog.isTraceEnabled())
        {
            thinlog.logTrace(this, ".getColumnClassName column " + column);
        }
        // Validates before indexing: with three columns, column 3 reads columns[2], while 4
        // triggers the out-of-range SQLException.
        checkCount(column);        
        return columns[column - 1].getColumnClassName();
    }

    /**
     * Accepts 1 through columns.length. For an empty array no number passes, so every delegating
     * getter throws while the constant ones still answer.
     */
    private void checkCount(int column) throws SQLException
    {
        if ((column < 1) || (column > columns.length))
        {
            // The message reports both the requested number and the column count, for example
            // column 5 against 4 columns.
            throw SQLExceptionFactory.create("Column " + column + " is out-of-range for result set metadata, the number of columns is " + columns.length, SQLStateCode.GENERAL_INVALID_COLUMN_NUMBER, SQLErrorCode.COLUMN_INDEX_WRONG);
        }
    }

    /**
     * Always throws, consistent with isWrapperFor answering false for any interface.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        throw SQLExceptionFactory.create("No object found that implements the provided interface", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        return false;
    }
}
