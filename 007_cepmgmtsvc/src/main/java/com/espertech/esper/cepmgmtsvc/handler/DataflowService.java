/*
 * Exposes read-only REST operations that list an engine's declared data flows or fetch one by
 * name, each paired with the EPL text of its defining statement. Both handlers log the request,
 * check the token and look up the engine without creating it. toDesc acts as the filter: a data
 * flow whose statement is not STARTED or cannot be found yields null, which the list omits and the
 * single lookup reports as not found.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EPStatementState;
import com.espertech.esper.client.dataflow.EPDataFlowDescriptor;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.mgmt.DataflowDetail;
import com.espertech.esper.eeutil.domain.mgmt.DataflowDetailList;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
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

@Path("/engine/{engineURI}/dataflow")
public class DataflowService {
    private static Log log = LogFactory.getLog(DataflowService.class);

    /**
     * Injected by the JAX-RS runtime and handed to the token check.
     */
    @Context
    private Providers providers;

    /**
     * Returns every started data flow of the engine; an engine with none yields an empty list.
     */
    @GET
    @Produces("application/json")
    @TypeHint(DataflowDetailList.class)
    public String get(@PathParam("engineURI") String engineURI,
                      @Context UriInfo uriInfo,
                      @Context Request request,
                      @QueryParam("token") String tokenHash)
    {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }
        DataflowDetailList response;
        try {
            List<DataflowDetail> dataflows = getDataflows(engine);
            response = new DataflowDetailList(dataflows);
        }
        catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }

        return HandlerUtil.handleSuccessJSonPayload(response);
    }

    /**
     * Overloads the list handler by adding the dataflowName path parameter, mapped to the sub-path
     * of that name.
     */
    @Path("{dataflowName}")
    @GET
    @Produces("application/json")
    @TypeHint(DataflowDetail.class)
    public String get(@PathParam("engineURI") String engineURI,
                               @PathParam("dataflowName") String dataflowName,
                               @Context UriInfo uriInfo,
                               @Context Request request,
                               @QueryParam("token") String tokenHash)
    {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }
        // An undeclared name is reported as not found before any conversion.
        EPDataFlowDescriptor desc = engine.getEPRuntime().getDataFlowRuntime().getDataFlow(dataflowName);
        if (desc == null) {
            throw HandlerUtil.handleDataflowNotFound(engineURI, dataflowName);
        }

        DataflowDetail detail;
        try {
            detail = toDesc(desc, engine);
        }
        catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }
        // A declared data flow whose statement is stopped or missing is also reported as not
        // found, the same as an undeclared one.
        if (detail == null) {
            throw HandlerUtil.handleDataflowNotFound(engineURI, dataflowName);
        }

        return HandlerUtil.handleSuccessJSonPayload(detail);
    }

    private List<DataflowDetail> getDataflows(EPServiceProviderSPI engine) {
        List<DataflowDetail> result = new ArrayList<DataflowDetail>();
        // Names are fetched once and each descriptor is looked up again; a name whose lookup
        // returns null is skipped.
        String[] dataflows = engine.getEPRuntime().getDataFlowRuntime().getDataFlows();
        for (String dataflowName : dataflows) {
            EPDataFlowDescriptor desc = engine.getEPRuntime().getDataFlowRuntime().getDataFlow(dataflowName);
            if (desc == null) {
                continue;
            }
            DataflowDetail detail = toDesc(desc, engine);
            // Null details, from statements not started or missing, are left out rather than
            // failing the list.
            if (detail != null) {
                result.add(detail);
            }
        }
        return result;
    }

    /**
     * Returns null unless the descriptor's statement state is STARTED and the administrator finds
     * the statement by name; otherwise pairs the data flow and statement names with the
     * statement's text.
     */
    protected static DataflowDetail toDesc(EPDataFlowDescriptor desc, EPServiceProviderSPI engine) {
        if (desc.getStatementState() != EPStatementState.STARTED) {
            return null;
        }
        EPStatement stmt = engine.getEPAdministrator().getStatement(desc.getStatementName());
        if (stmt == null) {
            return null;
        }
        return new DataflowDetail(desc.getDataFlowName(), desc.getStatementName(), stmt.getText());
    }
}
