/*
 * Serializable reply holding a two-dimensional array of column values. toString formats only the
 * outer array, so each row prints as an array reference.
 */
package com.espertech.esper.jdbc.driver.request;

import java.util.Arrays;

public class ConnMetaDataResponse implements Response
{
    private static final long serialVersionUID = 1L;
    private final Object[][] columns;

    public ConnMetaDataResponse(Object[][] columns)
    {
        this.columns = columns;
    }

    public Object[][] getColumns()
    {
        return columns;
    }

    public String toString()
    {
        return getClass().getSimpleName() + " columns=" + Arrays.toString(columns);
    }
}
