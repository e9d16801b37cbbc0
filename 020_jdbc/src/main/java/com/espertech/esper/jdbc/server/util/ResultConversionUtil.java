/*
 * Converts engine results into rows of column values, one array per event, with columns in the
 * sorted order from EventTypeUtil.getColumnNames; a maxRows of zero or less means no limit.
 */
package com.espertech.esper.jdbc.server.util;

import com.espertech.esper.client.EPOnDemandQueryResult;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.SafeIterator;

import java.util.ArrayList;

/**
 * Utility class for converting query results into object arrays.
 */
public class ResultConversionUtil
{
    public static Object[][] convert(EPStatement stmt, int maxRows)
    {
        String[] columns = EventTypeUtil.getColumnNames(stmt.getEventType());
        SafeIterator<EventBean> safeIter = stmt.safeIterator();
        ArrayList<Object[]> rows = new ArrayList<Object[]>();
        try
        {
            int numRows = 0;
            // Stops once numRows reaches a positive maxRows; for example maxRows 2 over five
            // events reads two rows, while 0 or a negative value reads them all.
            while( (safeIter.hasNext()) && ( (numRows != maxRows) || (maxRows <= 0)) )
            {
                numRows++;
                EventBean row = safeIter.next();
                Object[] cols = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    cols[i] = row.get(columns[i]);
                }
                rows.add(cols);
            }
        }
        finally
        {
            // Closing in finally ensures the iterator is closed even if reading a property throws.
            safeIter.close();
        }
        Object[][] cols = rows.toArray(new Object[rows.size()][]);
        return cols;
    }

    public static Object[][] convert(EPOnDemandQueryResult result, int maxRows)
    {
        String[] columnNames = EventTypeUtil.getColumnNames(result.getEventType());

        int rowCount = result.getArray().length;
        int columnCount = columnNames.length;
        EventBean[] rows = result.getArray();

        int rowMax = rowCount;
        // The array is sized to the smaller of the result count and a positive maxRows; for
        // example 5 events with maxRows 3 give 3 rows, and with maxRows 10 give 5.
        if ((maxRows < rows.length) && (maxRows > 0))
        {
            rowMax = maxRows;
        }

        Object[][] cols = new Object[rowMax][];
        for (int i = 0; i < rowCount && i < rowMax; i++) {
            cols[i] = new Object[columnCount];
            for (int j = 0; j < columnCount; j++) {
                cols[i][j] = rows[i].get(columnNames[j]);
            }
        }
        return cols;
    }
}
