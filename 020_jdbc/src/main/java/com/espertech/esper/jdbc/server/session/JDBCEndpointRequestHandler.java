/*
 * Turns each deserialized driver request into a response object that the Mina connection handler
 * writes back, with handleRequest(long, Object) dispatching on the request class to one private
 * overload per request kind. Most failures are returned rather than thrown, as SQLException
 * objects that become the reply. Prepared queries are stored in the shared SessionCacheService
 * under the requesting session's id and later executed by id, while EPL resolved to an existing
 * engine statement is served directly from that statement.
 */
package com.espertech.esper.jdbc.server.session;

import com.espertech.esper.client.EPException;
import com.espertech.esper.client.EPOnDemandPreparedQuery;
import com.espertech.esper.client.EPOnDemandQueryResult;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.core.service.EPRuntimeSPI;
import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
import com.espertech.esper.jdbc.driver.request.ConnMetaDataRequest;
import com.espertech.esper.jdbc.driver.request.ConnMetaDataResponse;
import com.espertech.esper.jdbc.driver.request.ConnectionRequest;
import com.espertech.esper.jdbc.driver.request.ConnectionResponse;
import com.espertech.esper.jdbc.driver.request.PreparedStmtExecuteRequest;
import com.espertech.esper.jdbc.driver.request.PreparedStmtExecuteResponse;
import com.espertech.esper.jdbc.driver.request.PreparedStmtRequest;
import com.espertech.esper.jdbc.driver.request.PreparedStmtResponse;
import com.espertech.esper.jdbc.driver.request.StmtExecuteRequest;
import com.espertech.esper.jdbc.driver.request.StmtExecuteResponse;
import com.espertech.esper.jdbc.server.remote.ConnectionInformation;
import com.espertech.esper.jdbc.server.remote.JDBCEndpointConnectionFilter;
import com.espertech.esper.jdbc.server.util.EngineLookupUtil;
import com.espertech.esper.jdbc.server.util.EngineMetadataUtil;
import com.espertech.esper.jdbc.server.util.EventTypeUtil;
import com.espertech.esper.jdbc.server.util.ExecutionType;
import com.espertech.esper.jdbc.server.util.ExecutionUtil;
import com.espertech.esper.jdbc.server.util.NoSuchProviderException;
import com.espertech.esper.jdbc.server.util.ResultConversionUtil;

import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.mina.core.service.IoHandlerAdapter;

/**
 * Handles requests received from the Esper Cross-VM JDBC driver.
 */
public class JDBCEndpointRequestHandler extends IoHandlerAdapter {
    private static final Log log = LogFactory.getLog(JDBCEndpointRequestHandler.class);

    private final SessionCacheService sessionCacheService;
    private final JDBCEndpointConnectionFilter newConnectionFilter;

    /**
     * Ctor.
     *
     * @param sessionCacheService session cache
     * @param newConnectionFilter incoming new connection callback
     */
    public JDBCEndpointRequestHandler(SessionCacheService sessionCacheService, JDBCEndpointConnectionFilter newConnectionFilter) {
        this.sessionCacheService = sessionCacheService;
        this.newConnectionFilter = newConnectionFilter;
    }

    /**
     * Handle request.
     *
     * @param sessionId session id
     * @param message   request
     * @return response
     * @throws Exception on error
     */
    public Object handleRequest(long sessionId, Object message) throws Exception {
        // Dispatch is by instanceof, so a new request class needs its own branch; an unrecognized
        // class throws RuntimeException, which the Mina connection handler turns into an
        // SQLException reply.
        Object response;
        if (message instanceof ConnectionRequest) {
            response = handleRequest((ConnectionRequest) message, sessionId);
        } else if (message instanceof ConnMetaDataRequest) {
            // Only the metadata path declares SQLException; it is caught here so the exception
            // itself becomes the response, like the returned errors of the other paths.
            try {
                response = handleRequest((ConnMetaDataRequest) message);
            } catch (SQLException e) {
                response = e;
            }
        } else if (message instanceof PreparedStmtRequest) {
            response = handleRequest((PreparedStmtRequest) message);
        } else if (message instanceof PreparedStmtExecuteRequest) {
            response = handleRequest((PreparedStmtExecuteRequest) message);
        } else if (message instanceof StmtExecuteRequest) {
            response = handleRequest((StmtExecuteRequest) message);
        } else {
            String text = "Unrecognized request: " + message.getClass().getName();
            log.error(text);
            throw new RuntimeException(text);
        }
        return response;
    }

    private Object handleRequest(PreparedStmtExecuteRequest request) {
        // A non-null stored procedure name selects the named-statement path: the statement is
        // looked up by name in the engine for the catalog and its current contents are converted,
        // without the session cache. This matches the PreparedStmtResponse built for an existing
        // statement, which carries the statement name and id -1.
        if (request.getStoredProcedureName() != null) {
            EPServiceProvider engine;
            try {
                engine = EngineLookupUtil.getEngineForCatalog(request.getCatalogName());
            } catch (NoSuchProviderException e) {
                return e.convertSQLException();
            }
            EPStatement stmt = engine.getEPAdministrator().getStatement(request.getStoredProcedureName());
            Object[][] values = ResultConversionUtil.convert(stmt, request.getMaxRows());
            return new PreparedStmtExecuteResponse(values);
        } else {
            // Otherwise the query was stored by the PreparedStmtRequest path and is found by the
            // session id and statement id carried in the request; a missing session cache or an
            // unknown statement id yields an SQLException reply.
            SessionCache connCache = sessionCacheService.getSessionCache(request.getSessionId());
            if (connCache == null) {
                return SQLExceptionFactory.create("Connection cache not locatable for session", SQLStateCode.GENERAL_CANCELLED, SQLErrorCode.REQUEST_RUNTIME_ERROR);
            }

            EPOnDemandPreparedQuery query = connCache.getQuery(request.getStmtId());
            if (query == null) {
                return SQLExceptionFactory.create("Query not foound in connection cache", SQLStateCode.GENERAL_CANCELLED, SQLErrorCode.REQUEST_RUNTIME_ERROR);
            }

            // The prepared query runs anew on each execute, so repeated executions see current
            // data; the request's max rows value is passed to the conversion.
            EPOnDemandQueryResult result = query.execute();
            Object[][] values = ResultConversionUtil.convert(result, request.getMaxRows());
            return new PreparedStmtExecuteResponse(values);
        }
    }

    private Object handleRequest(StmtExecuteRequest request) {
        EPServiceProvider engine;
        try {
            engine = EngineLookupUtil.getEngineForCatalog(request.getCatalog());
        } catch (NoSuchProviderException e) {
            return e.convertSQLException();
        }

        // determineExecution either yields a statement through getOptStatement or leaves the EPL
        // to run as an on-demand query; its SQLException is returned as the reply.
        ExecutionType executionType;
        try {
            executionType = ExecutionUtil.determineExecution(request.getCatalog(), request.getEpl());
        } catch (SQLException e) {
            return e;
        }

        // With a statement, columns come from its event type and rows from its current contents,
        // and no query is run.
        if (executionType.getOptStatement() != null) {
            EPStatement stmt = executionType.getOptStatement();
            ColumnDesc[] columns = EventTypeUtil.getColumns(request.getCatalog(), stmt.getEventType());
            Object[][] values = ResultConversionUtil.convert(stmt, request.getMaxRows());
            return new StmtExecuteResponse(values, columns);
        }

        EPOnDemandQueryResult result;
        try {
            // The cast to EPRuntimeSPI gives access to executeQuery; an EPException from the EPL
            // becomes a PREPARE_FAILURE reply carrying the engine's message.
            result = ((EPRuntimeSPI) engine.getEPRuntime()).executeQuery(request.getEpl());
        } catch (EPException ex) {
            return SQLExceptionFactory.create("Error preparing statement: " + ex.getMessage(), SQLStateCode.GENERAL_CANCELLED, SQLErrorCode.PREPARE_FAILURE);
        }

        ColumnDesc[] columns = EventTypeUtil.getColumns(request.getCatalog(), result.getEventType());
        Object[][] values = ResultConversionUtil.convert(result, request.getMaxRows());
        return new StmtExecuteResponse(values, columns);
    }

    private Object handleRequest(ConnectionRequest req, long sessionId) {
        // Acceptance defaults to true when no connection filter is configured; the filter's
        // verdict is only reported in the response, and the catalog check below runs either way.
        boolean accepted = true;
        if (newConnectionFilter != null) {
            ConnectionInformation info = new ConnectionInformation(req.getOptionalUserName(), req.getOptionalPassword(), req.getOptionalEngineURI(), req.getRequestorAddress());
            accepted = newConnectionFilter.filter(info);
        }

        String catalog = req.getOptionalEngineURI();
        boolean catalogExists = true;
        try {
            // The lookup is used only as an existence test: NoSuchProviderException sets
            // catalogExists to false instead of failing the request.
            EngineLookupUtil.getEngineForCatalog(catalog);
        } catch (NoSuchProviderException e) {
            catalogExists = false;
        }
        // The lookup above used the raw, possibly null URI; only the catalog name reported back is
        // replaced by "default".
        if (req.getOptionalEngineURI() == null) {
            catalog = "default";
        }

        // The Mina session id is returned to the client in the response.
        return new ConnectionResponse(sessionId, catalog, catalogExists, accepted);
    }

    private Object handleRequest(ConnMetaDataRequest req) throws SQLException {
        Object[][] result;
        // Method names follow the JDBC DatabaseMetaData methods and parameters are positional,
        // cast to String and, for the table types of getTables, String[]; a shorter array or a
        // wrong type throws a RuntimeException that the Mina handler answers.
        if (req.getMethodName().equals("getProcedures")) {
            result = EngineMetadataUtil.getProcedures((String) req.getParameters()[0],
                    (String) req.getParameters()[1], (String) req.getParameters()[2]);
        } else if (req.getMethodName().equals("getTables")) {
            result = EngineMetadataUtil.getTables((String) req.getParameters()[0],
                    (String) req.getParameters()[1], (String) req.getParameters()[2], (String[]) req.getParameters()[3]);
        } else if (req.getMethodName().equals("getColumns")) {
            result = EngineMetadataUtil.getColumns((String) req.getParameters()[0],
                    (String) req.getParameters()[1], (String) req.getParameters()[2], (String) req.getParameters()[3]);
        } else if (req.getMethodName().equals("getProcedureColumns")) {
            result = EngineMetadataUtil.getProcedureColumns((String) req.getParameters()[0],
                    (String) req.getParameters()[1], (String) req.getParameters()[2], (String) req.getParameters()[3]);
        } else if (req.getMethodName().equals("getCatalogs")) {
            result = EngineMetadataUtil.getCatalogs();
        } else {
            // Thrown rather than returned, so it reaches the Mina handler's RuntimeException catch
            // and is answered with a CONNECTION_FAILURE SQLException.
            throw new RuntimeException("Unknown metadata request type: " + req.getMethodName());
        }

        return new ConnMetaDataResponse(result);
    }

    private Object handleRequest(PreparedStmtRequest req) {
        EPServiceProvider engine;
        try {
            engine = EngineLookupUtil.getEngineForCatalog(req.getCatalog());
        } catch (NoSuchProviderException e) {
            return e.convertSQLException();
        }

        ExecutionType executionType;
        try {
            executionType = ExecutionUtil.determineExecution(req.getCatalog(), req.getEpl());
        } catch (SQLException e) {
            return e;
        }

        // For an existing statement nothing is cached: the response carries statement id -1 and
        // the statement name, which the execute path uses to find the statement again.
        if (executionType.getOptStatement() != null) {
            ColumnDesc[] columns = EventTypeUtil.getColumns(req.getCatalog(), executionType.getOptStatement().getEventType());
            return new PreparedStmtResponse(-1L, columns, executionType.getOptStatement().getName());
        }

        EPOnDemandPreparedQuery preparedQuery;
        try {
            preparedQuery = ((EPRuntimeSPI) engine.getEPRuntime()).prepareQuery(req.getEpl());
        } catch (EPException ex) {
            return SQLExceptionFactory.create("Error preparing statement: " + ex.getMessage(), SQLStateCode.GENERAL_CANCELLED, SQLErrorCode.PREPARE_FAILURE);
        }

        // The session cache is created on first prepare; the returned id is issued by that cache
        // and is meaningful only together with this session id in a later
        // PreparedStmtExecuteRequest.
        SessionCache connCache = sessionCacheService.getCreateSessionCache(req.getSessionId());
        long stmtId = connCache.addPreparedQuery(preparedQuery);
        ColumnDesc[] columns = EventTypeUtil.getColumns(req.getCatalog(), preparedQuery.getEventType());
        return new PreparedStmtResponse(stmtId, columns, null);
    }
}
