/*
 * Exposes an existing engine statement as a JDBC query result without compiling anything. Columns
 * are derived once from the statement's event type in the constructor and reused for both metadata
 * and every result set. executeQuery converts the statement's results at call time, capped by the
 * owning statement's max rows, into an array-backed result set.
 */
package com.espertech.esper.jdbc.server.impl;

import com.espertech.esper.client.EPStatement;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
import com.espertech.esper.jdbc.driver.sql.ResultSetImplArray;
import com.espertech.esper.jdbc.driver.sql.ResultSetMetaDataImpl;
import com.espertech.esper.jdbc.driver.util.LogWriter;
import com.espertech.esper.jdbc.server.util.EventTypeUtil;
import com.espertech.esper.jdbc.server.util.ResultConversionUtil;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class StmtBridgeSP implements StmtBridge {
    private final LogWriter logWriter;
    private final Statement statement;
    private final EPStatement stmt;
    private final ColumnDesc[] columns;

    public StmtBridgeSP(LogWriter logWriter, String catalog, Statement statement, EPStatement stmt) {
        this.logWriter = logWriter;
        this.statement = statement;
        this.stmt = stmt;
        // Any runtime error from deriving columns propagates unconverted from the constructor,
        // unlike errors in executeQuery.
        this.columns = EventTypeUtil.getColumns(catalog, stmt.getEventType());
    }

    public ResultSetMetaData getMetaData() {
        return new ResultSetMetaDataImpl(logWriter, columns);
    }

    public Pair<ResultSet, Integer> executeQuery() throws SQLException {
        try {
            // The cap is read at call time, so with EPLLocalStatement's default of
            // Integer.MAX_VALUE no practical limit applies.
            Object[][] cols = ResultConversionUtil.convert(stmt, statement.getMaxRows());
            ResultSet result = new ResultSetImplArray(logWriter, columns, cols, statement);
            int count = -1;     // 'executeQuery' returns -1 instead of an update-count of zero
            return new Pair<ResultSet, Integer>(result, count);
        } catch (RuntimeException ex) {
            String message = "Unexpected error executing query: " + ex.getMessage();
            logWriter.logError(this, message, ex);
            throw SQLExceptionFactory.create(message, SQLStateCode.GENERAL_CANCELLED, SQLErrorCode.REQUEST_RUNTIME_ERROR);
        }
    }
}
