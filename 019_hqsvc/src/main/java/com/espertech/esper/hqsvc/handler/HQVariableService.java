/*
 * Passes reads and updates of engine variables through to the management API of a configured
 * endpoint. Both methods follow the same steps: log the request, check the caller's role, look up
 * the endpoint's hosts and token, build an upstream request on the management v1 root, and send it
 * with the shared HTTP client. Reading all variables accepts a read-only or admin role, while
 * setting one variable needs the admin role. In both methods the caller's query parameters go
 * upstream along with the endpoint's management token.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.domain.mgmt.VariableDetail;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.rest.RestPathParams;
import com.espertech.esper.eeutil.rest.RestRoots;
import com.espertech.esper.eeutil.rest.RestSubPaths;
import com.espertech.esper.eeutil.rest.ServerRequestUriOnly;
import com.espertech.esper.eeutil.rest.ServerRequestUtil;
import com.espertech.esper.eeutil.rest.ServerRequestWithData;
import com.espertech.esper.eeutil.rest.WebClientOp;
import com.espertech.esper.eeutil.token.TokenQueryProviderUtil;
import com.espertech.esper.hqsvc.conn.EndpointInfo;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.security.Role;

import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;

@Path("endpoint/{endpointName}/engine/{engineURI}/variable")
public class HQVariableService {

    private final static Log log = LogFactory.getLog(HQVariableService.class);

    /**
     * Returns the upstream JSON for the engine's variables; null is logged as the body because a
     * GET carries none.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(VariableDetail.class)
    public String get(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @Context Request request,
                      @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Read access, so either role passes.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        // Incoming query parameters are forwarded, with the endpoint's management token added to
        // them.
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        ServerRequestUriOnly serverRequest = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURI(engineURI), RestSubPaths.VARIABLE, params);
        // GET goes through getOrDelete, the shared send path for requests that carry no body.
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, serverRequest);
    }

    /**
     * The variable name from the path selects which variable the posted JSON applies to.
     */
    @Path("{variableName}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(VariableDetail.class)
    public String put(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @PathParam("variableName") String variableName,
                      @TypeHint(VariableDetail.class) String posted,
                      @Context Request request,
                      @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Only the admin role may change a variable; a read-only caller is refused at this point.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // The subpath is null here; the variable name travels in the path parameters built from
        // the engine URI and variable name instead.
        ServerRequestWithData serverRequest = new ServerRequestWithData(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURIAndVariable(engineURI, variableName), null, params, posted);
        // PUT shares postOrPut with the POST handlers, and the posted JSON is sent as the request
        // body.
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.PUT, serverRequest);
    }
}
