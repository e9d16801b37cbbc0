/*
 * Compiles EPL text into an on-demand prepared query on the engine registered for a catalog and
 * runs it as a JDBC query. The constructor does the engine lookup, the prepare and the column
 * derivation up front, so a wrong catalog or bad EPL fails when the bridge is built. executeQuery
 * then runs the query and converts the rows, capped by the owning statement's max rows. It wraps
 * them in an array-backed result set.
 */
package com.espertech.esper.jdbc.server.impl;

import com.espertech.esper.client.EPException;
import com.espertech.esper.client.EPOnDemandPreparedQuery;
import com.espertech.esper.client.EPOnDemandQueryResult;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EventType;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.core.service.EPRuntimeSPI;
import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
import com.espertech.esper.jdbc.driver.sql.ResultSetImplArray;
import com.espertech.esper.jdbc.driver.sql.ResultSetMetaDataImpl;
import com.espertech.esper.jdbc.driver.util.LogWriter;
import com.espertech.esper.jdbc.server.util.EngineLookupUtil;
import com.espertech.esper.jdbc.server.util.EventTypeUtil;
import com.espertech.esper.jdbc.server.util.NoSuchProviderException;
import com.espertech.esper.jdbc.server.util.ResultConversionUtil;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class StmtBridgeDyn implements StmtBridge {
    private final LogWriter logWriter;
    /**
     * Owning statement, read for its max-rows cap at each execution and passed on to each result
     * set it produces.
     */
    private final Statement statement;
    private final EPOnDemandPreparedQuery preparedQuery;
    /**
     * Derived once from the prepared query's event type and reused as the column layout of every
     * result set.
     */
    private final ColumnDesc[] columns;
    private final String[] columnNames;
    private final String catalog;

    public StmtBridgeDyn(LogWriter logWriter, Statement statement, String catalog, String epl) throws SQLException {
        this.logWriter = logWriter;
        this.statement = statement;
        this.catalog = catalog;

        EPServiceProvider engine = null;
        try {
            engine = EngineLookupUtil.getEngineForCatalog(catalog);
        } catch (NoSuchProviderException e) {
            // Lookup failures for the catalog surface as SQLException through the exception's own
            // rethrow.
            e.rethrowSQLException();
        }

        try {
            // Preparation goes through EPRuntimeSPI; engine parse or validation errors become a
            // PREPARE_FAILURE SQLException that carries the engine's message.
            preparedQuery = ((EPRuntimeSPI) engine.getEPRuntime()).prepareQuery(epl);
        } catch (EPException ex) {
            throw SQLExceptionFactory.create("Error preparing statement: " + ex.getMessage(), SQLStateCode.GENERAL_CANCELLED, SQLErrorCode.PREPARE_FAILURE);
        }

        columns = EventTypeUtil.getColumns(catalog, preparedQuery.getEventType());
        columnNames = ColumnDesc.getColumnNames(columns);
    }

    /**
     * Columns are derived afresh from the event type on each call instead of reusing the cached
     * array; runtime errors are logged and mapped to REQUEST_RUNTIME_ERROR.
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        try {
            EventType eventType = preparedQuery.getEventType();
            ColumnDesc[] columnDesc = EventTypeUtil.getColumns(catalog, eventType);
            return new ResultSetMetaDataImpl(logWriter, columnDesc);
        } catch (RuntimeException ex) {
            String message = "Unexpected error obtaining metadata: " + ex.getMessage();
            logWriter.logError(this, message, ex);
            throw SQLExceptionFactory.create(message, SQLStateCode.GENERAL_CANCELLED, SQLErrorCode.REQUEST_RUNTIME_ERROR);
        }
    }

    public Pair<ResultSet, Integer> executeQuery() throws SQLException {
        try {
            // Each call runs the query again, so rows reflect the engine's state at the moment of
            // the call.
            EPOnDemandQueryResult result = preparedQuery.execute();
            Object[][] values = ResultConversionUtil.convert(result, statement.getMaxRows());
            ResultSet resultSet = new ResultSetImplArray(logWriter, columns, values, statement);
            int count = -1;    // a query result carries no update count
            return new Pair<ResultSet, Integer>(resultSet, count);
        } catch (RuntimeException ex) {
            String message = "Unexpected error executing query: " + ex.getMessage();
            logWriter.logError(this, message, ex);
            throw SQLExceptionFactory.create(message, SQLStateCode.GENERAL_CANCELLED, SQLErrorCode.REQUEST_RUNTIME_ERROR);
        }
    }
}
