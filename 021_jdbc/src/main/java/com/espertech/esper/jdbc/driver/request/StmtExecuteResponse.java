/*
 * Immutable serializable reply holding row values as a two-dimensional array, alongside an array
 * of column descriptors. toString prints each value row as an array reference rather than its
 * contents, while the descriptors print through their own toString.
 */
package com.espertech.esper.jdbc.driver.request;

import com.espertech.esper.jdbc.driver.desc.ColumnDesc;

import java.util.Arrays;

public class StmtExecuteResponse implements Response
{
    private static final long serialVersionUID = 1L;
    private final Object[][] columnValues;
    private final ColumnDesc[] columnsDesc;

    public StmtExecuteResponse(Object[][] columnValues, ColumnDesc[] columnsDesc)
    {
        this.columnValues = columnValues;
        this.columnsDesc = columnsDesc;
    }

    public Object[][] getColumnValues()
    {
        return columnValues;
    }

    public ColumnDesc[] getColumnsDesc()
    {
        return columnsDesc;
    }

    public String toString()
    {
        return getClass().getSimpleName() + " columnValues=" + Arrays.toString(columnValues) + " columnsDesc=" + Arrays.toString(columnsDesc);
    }
}
