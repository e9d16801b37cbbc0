/*
 * Forwards event type queries for one engine of a named endpoint to that endpoint's hosts. Both
 * GET handlers log the request, accept the read-only or admin role, resolve the endpoint by name,
 * merge its token data into the query parameters and send a URI-only GET under the management v1
 * root. The list handler targets the engine's EVENTTYPE sub-path, while the single-type handler
 * puts the event type name into the path parameters together with the engine URI.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.domain.mgmt.EventTypeDetail;
import com.espertech.esper.eeutil.domain.mgmt.EventTypeDetailList;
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
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;

@Path("endpoint/{endpointName}/engine/{engineURI}/eventtype")
public class HQEventTypeService {
    /**
     * Static logger shared by both handlers, also passed to the endpoint lookup and the outbound
     * requests.
     */
    private static Log log = LogFactory.getLog(HQEventTypeService.class);

    /**
     * Lists the engine's event types; it is told apart from the single-type get by the
     * {eventTypeName} path segment on the other one.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(EventTypeDetailList.class)
    public String get(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @Context Request request,
                      @Context UriInfo uriInfo,
                      @QueryParam("names") String names,
                      @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        // Query parameters come from uriInfo, so every parameter the caller supplied, names
        // included, is handed to addToken together with the endpoint's token data.
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());

        // Collection target: the engine path parameter plus the EVENTTYPE sub-path.
        ServerRequestUriOnly get = new ServerRequestUriOnly(
                endpoint.getHosts(), uriInfo.getRequestUri(), log,
                RestRoots.MGMT_V1,
                RestPathParams.fromEngineURI(engineURI),
                RestSubPaths.EVENTTYPE,
                params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }

    /**
     * Reads one event type by name, with the same roles as the list.
     */
    @Path("{eventTypeName}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(EventTypeDetail.class)
    public String get(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @PathParam("eventTypeName") String eventTypeName,
                      @Context Request request,
                      @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);
  
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());

        // The sub-path is null because the event type name is carried in the path parameters built
        // from engine URI and type name.
        ServerRequestUriOnly get = new ServerRequestUriOnly(
                endpoint.getHosts(), uriInfo.getRequestUri(), log,
                RestRoots.MGMT_V1,
                RestPathParams.fromEngineURIAndEventType(engineURI, eventTypeName),
                null,
                params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }
}
