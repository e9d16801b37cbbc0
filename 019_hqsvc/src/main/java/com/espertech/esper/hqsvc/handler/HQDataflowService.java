/*
 * Offers read-only REST access to the dataflows of one engine on a named endpoint, both as a list
 * and by dataflow name. Each handler logs the request, accepts EHQ_RO or EHQ_ADMIN, resolves the
 * endpoint, adds the endpoint's token to the query parameters, and forwards a GET to the
 * endpoint's management API. The returned JSON string is handed back unchanged.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.domain.mgmt.DataflowDetail;
import com.espertech.esper.eeutil.domain.mgmt.DataflowDetailList;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.rest.RestPathParams;
import com.espertech.esper.eeutil.rest.RestRoots;
import com.espertech.esper.eeutil.rest.RestSubPaths;
import com.espertech.esper.eeutil.rest.ServerRequestUriOnly;
import com.espertech.esper.eeutil.rest.ServerRequestUtil;
import com.espertech.esper.eeutil.rest.WebClientOp;
import com.espertech.esper.eeutil.token.TokenQueryProviderUtil;
import com.espertech.esper.hqsvc.conn.EndpointInfo;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.security.Role;

import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;

@Path("endpoint/{endpointName}/engine/{engineURI}/dataflow")
public class HQDataflowService {

    private static final Log log = LogFactory.getLog(HQDataflowService.class);

    /**
     * Despite its name, this handler answers the collection path and returns the list of
     * dataflows, as its TypeHint of DataflowDetailList shows.
     */
    @GET
    @Produces("application/json")
    @TypeHint(DataflowDetailList.class)
    public String getStatementByName(@PathParam("endpointName") String endpointName,
                                         @PathParam("engineURI") String engineURI,
                                         @Context Request request, @Context UriInfo uriInfo,
                                         @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // The role check comes before the endpoint lookup, so a caller without either role never
        // causes a remote call.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // The list is addressed through the engine path parameter plus the DATAFLOW sub-path under
        // the MGMT_V1 root.
        ServerRequestUriOnly get = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURI(engineURI), RestSubPaths.DATAFLOW, params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }

    /**
     * The dataflow name segment routes single-dataflow reads here rather than to the list handler.
     */
    @Path("{dataflowName}")
    @GET
    @Produces("application/json")
    @TypeHint(DataflowDetail.class)
    public String get(@PathParam("endpointName") String endpointName,
                          @PathParam("engineURI") String engineURI,
                          @PathParam("dataflowName") String dataflowName,
                          @Context Request request, @Context UriInfo uriInfo,
                          @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // The dataflow name is carried in the path parameters together with the engine URI, so no
        // sub-path is needed and null is passed for it.
        ServerRequestUriOnly get = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURIAndDataflow(engineURI, dataflowName), null, params);
        // The same GET forwarding used for the list applies here, and only the path differs.
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }
}
