/*
 * Exposes the statements of an already running engine as a REST resource: create, list, fetch one,
 * delete, change state and iterate current results. Every handler follows the same order: log the
 * request, check the token, look up the engine, and, for per-statement paths, look up the
 * statement by name, failing early with the matching not-found error. Work against the engine runs
 * inside a try block, so runtime failures go through HandlerUtil.handleRuntimeEx. Results are
 * returned as JSON built from StatementDetail, StatementDetailList or rendered events.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EPStatementException;
import com.espertech.esper.client.EPStatementState;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.SafeIterator;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.core.service.EPStatementSPI;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.eeutil.common.StatementExpression;
import com.espertech.esper.eeutil.common.StatementExpressionUtil;
import com.espertech.esper.eeutil.common.StatementUtil;
import com.espertech.esper.eeutil.domain.common.StatementDetail;
import com.espertech.esper.eeutil.domain.mgmt.QueryResult;
import com.espertech.esper.eeutil.domain.mgmt.StatementDetailList;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.Providers;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;
import org.restlet.resource.ResourceException;

@Path("/engine/{engineURI}/statement")
public class StatementService {
    /**
     * Shared by all instances; it is used for request logging and is handed to the error handlers
     * along with the failure.
     */
    private static Log log = LogFactory.getLog(StatementService.class);

    /**
     * Injected by the JAX-RS runtime and passed to TokenCheckUtil.tokenCheck at the start of every
     * handler.
     */
    @Context
    private Providers providers;

    @POST
    @Consumes("application/json")
    @Produces("application/json")
    @TypeHint(StatementDetail.class)
    public String createNew(@PathParam("engineURI") String engineURI,
                            @TypeHint(StatementDetail.class) String posted,
                            @Context UriInfo uriInfo,
                            @Context Request request, @QueryParam("token") String tokenHash) {
        // Logging runs before the token check, so requests that are then rejected are still
        // logged, together with the raw posted body.
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        // The token check has already run, so a body is parsed only for requests that passed it.
        StatementDetail detail = (StatementDetail) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted,
                StatementDetail.class, log);

        // obtain engine without creating one
        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        // A null engine ends the request with the not-allocated error before any statement is
        // created.
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        EPStatementSPI stmt;
        try {
            String epl = detail.getEpl();
            // A non-blank description is stored by prefixing the EPL with a Description
            // annotation; blank or whitespace-only descriptions add nothing.
            if (detail.getDescription() != null && detail.getDescription().trim().length() != 0) {
                // Backslashes are doubled before quotes are escaped; the other order would double
                // the backslash just added for each quote. Example: the description say "hi"
                // becomes @Description("say \"hi\"") followed by the EPL.
                epl = "@Description(\"" + detail.getDescription().replace("\\", "\\\\").replace("\"", "\\\"") + "\") " + epl;
            }

            // Blank or whitespace-only names are passed as null instead of as an empty or padded
            // string.
            String name = null;
            if (detail.getStatementName() != null && detail.getStatementName().trim().length() != 0) {
                name = detail.getStatementName();
            }

            // The pattern flag chooses between createPattern and createEPL; the description prefix
            // is applied in both cases.
            if (detail.isPattern()) {
                stmt = (EPStatementSPI) engine.getEPAdministrator().createPattern(epl, name);
            } else {
                stmt = (EPStatementSPI) engine.getEPAdministrator().createEPL(epl, name);
            }
        } catch (EPStatementException ex) {
            // EPL compile errors are caught before the general RuntimeException handler and
            // reported as a bad request on the epl field; other failures go to the generic handler
            // together with the posted body.
            throw HandlerUtil.handleBadRequest(ex, "epl");
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }

        // The response describes the statement as the engine created it, read back with false for
        // the flag that getStatements fills from its soda parameter.
        StatementDetail stmtInfo = StatementUtil.getDetail(engine, stmt, false);
        return JsonParserUtil.objectToJson(stmtInfo);
    }

    @GET
    @Produces("application/json")
    @TypeHint(StatementDetailList.class)
    public String getStatements(@PathParam("engineURI") String engineURI,
                             @Context UriInfo uriInfo,
                             @Context Request request,
                             @QueryParam("filter") String filter,
                             @QueryParam("soda") boolean soda,
                             @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        // obtain engine without creating one
        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        // Collects one detail per statement the filter selects; it is final so the anonymous
        // callback below can add to it.
        final List<StatementDetail> statements = new ArrayList<StatementDetail>();
        try {
            // Invoked by StatementExpressionUtil for each matching statement; it passes the
            // request's soda flag to StatementUtil.getDetail, unlike the single-statement
            // handlers, which pass false.
            StatementExpression statementExpression = new StatementExpression() {
                public void apply(EPServiceProviderSPI engine, EPStatement epStmt) {
                    StatementDetail detail = StatementUtil.getDetail(engine, epStmt, soda);
                    statements.add(detail);
                }
            };

            // The filter string, null when the query parameter is absent, is interpreted by
            // StatementExpressionUtil, not here.
            StatementExpressionUtil.applyExpressionToStatements(engine, filter, statementExpression);
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }

        // When no statement matches, the list is empty and is still returned as a successful
        // payload.
        return HandlerUtil.handleSuccessJSonPayload(new StatementDetailList(statements));
    }

    @Path("{statementName}")
    @GET
    @Produces("application/json")
    @TypeHint(StatementDetail.class)
    public String getStatementByName(@PathParam("engineURI") String engineURI,
                             @PathParam("statementName") String statementName,
                             @Context UriInfo uriInfo,
                             @Context Request request,
                             @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        // obtain engine without creating one
        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }
        // The not-found check comes before the try block, so an unknown name gives the not-found
        // error rather than the generic runtime one.
        EPStatement stmt = engine.getEPAdministrator().getStatement(statementName);
        if (stmt == null) {
            throw HandlerUtil.handleStatementNotFound(engineURI, statementName);
        }

        StatementDetail resource;
        try {
            resource = StatementUtil.getDetail(engine, stmt, false);
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }

        return HandlerUtil.handleSuccessJSonPayload(resource);
    }

    @Path("{statementName}")
    @DELETE
    public void delete(@PathParam("engineURI") String engineURI,
                       @PathParam("statementName") String statementName,
                       @Context UriInfo uriInfo,
                       @Context Request request,
                       @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        // obtain engine without creating one
        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }
        EPStatement stmt = engine.getEPAdministrator().getStatement(statementName);
        if (stmt == null) {
            throw HandlerUtil.handleStatementNotFound(engineURI, statementName);
        }

        try {
            // Destroy is called whatever the statement's current state; the handler returns no
            // body.
            stmt.destroy();
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }
    }

    @Path("{statementName}")
    @PUT
    @Consumes("application/json")
    @Produces("application/json")
    @TypeHint(StatementDetail.class)
    public String put(@PathParam("engineURI") String engineURI,
                      @PathParam("statementName") String statementName,
                      @TypeHint(StatementDetail.class) String posted,
                      @Context UriInfo uriInfo,
                      @Context Request request,
                      @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        // obtain engine without creating one
        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }
        // The statement is looked up before the body is parsed, so an unknown name is reported as
        // not found even when the body is malformed.
        EPStatement stmt = engine.getEPAdministrator().getStatement(statementName);
        if (stmt == null) {
            throw HandlerUtil.handleStatementNotFound(engineURI, statementName);
        }
        StatementDetail detail = (StatementDetail) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted,
                StatementDetail.class, log);
        EPStatementState targetState;
        try {
            // State names are matched case-insensitively: "started" becomes STARTED. An unknown
            // name makes valueOf throw, and a missing state throws a NullPointerException; both
            // are reported as a bad request on the state field.
            targetState = EPStatementState.valueOf(detail.getState().toUpperCase());
        } catch (Exception ex) {
            throw HandlerUtil.handleBadRequest(ex, "state");
        }

        StatementDetail updated;
        try {
            // Nothing is called when the statement already has the requested state, so repeating
            // the same PUT only returns the detail again; since targetState is a single value, at
            // most one of the three branches runs.
            if (stmt.getState() != targetState) {
                if (targetState == EPStatementState.DESTROYED) {
                    stmt.destroy();
                }
                if (targetState == EPStatementState.STARTED) {
                    stmt.start();
                }
                if (targetState == EPStatementState.STOPPED) {
                    stmt.stop();
                }
            }

            // The detail is read after the transition, so the response shows the resulting state.
            updated = StatementUtil.getDetail(engine, stmt, false);
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }

        return HandlerUtil.handleSuccessJSonPayload(updated);
    }

    @Path("{statementName}/iterate")
    @GET
    @Produces("application/json")
    @TypeHint(QueryResult.class)
    public String iterate(@PathParam("engineURI") String engineURI,
                          @PathParam("statementName") String statementName,
                          @Context UriInfo uriInfo,
                          @Context Request request,
                          @QueryParam("maxrows") String maxRows,
                          @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }
        EPStatement stmt = engine.getEPAdministrator().getStatement(statementName);
        if (stmt == null) {
            throw HandlerUtil.handleStatementNotFound(engineURI, statementName);
        }

        // Without maxrows the limit stays null and is passed as null to renderEvents; a
        // non-numeric value such as "ten" is rejected as a bad request on maxrows before the
        // statement is iterated.
        Integer maxRowsInt = null;
        if (maxRows != null) {
            try {
                maxRowsInt = Integer.parseInt(maxRows.toString());
            } catch (Exception ex) {
                throw HandlerUtil.handleBadRequest(new IllegalArgumentException("Failed to parse '" + maxRows + "' as an integer"), "maxrows");
            }
        }

        try {
            // The iterator is closed in the finally block, so it is released even when rendering
            // throws.
            SafeIterator<EventBean> it = stmt.safeIterator();
            try {
                // Rendering is shared with OnDemandQueryService, which receives the statement's
                // event type together with the iterator and row limit.
                return OnDemandQueryService.renderEvents(engine, stmt.getEventType(), it, maxRowsInt);
            } finally {
                it.close();
            }
        } catch (ResourceException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }
    }
}
