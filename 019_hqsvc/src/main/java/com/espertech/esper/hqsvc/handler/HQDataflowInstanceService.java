/*
 * Exposes REST endpoints for the dataflow instances of one engine on a named endpoint, and
 * forwards each call to the management API of that endpoint's hosts. Every method follows the same
 * order: log the request, check the caller's role, resolve the endpoint from the path, add the
 * endpoint's token to the incoming query parameters, build a server request, then forward it. Read
 * calls accept EHQ_RO or EHQ_ADMIN, while create, update and delete accept only EHQ_ADMIN. The
 * JSON returned by the endpoint is passed back as a plain string, and no body is parsed locally.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.domain.mgmt.DataflowInstanceDetail;
import com.espertech.esper.eeutil.domain.mgmt.DataflowInstanceDetailList;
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
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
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

/**
 * The endpoint name and engine URI in this class path are inherited by every method, so each
 * handler receives both as path parameters.
 */
@Path("endpoint/{endpointName}/engine/{engineURI}/dataflowinstance")
public class HQDataflowInstanceService {

    private static final Log log = LogFactory.getLog(HQDataflowInstanceService.class);

    @GET
    @Produces("application/json")
    @TypeHint(DataflowInstanceDetailList.class)
    public String get(@PathParam("endpointName") String endpointName,
                          @PathParam("engineURI") String engineURI,
                          @Context Request request, @Context UriInfo uriInfo,
                          @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Read access is granted to either role, and this check runs before the endpoint lookup so
        // that no host is contacted for a caller who fails it.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        // The caller's own query parameters are kept and the endpoint's management token is added
        // to them, so filters given by the client still reach the engine.
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // For the collection call the engine path parameter is combined with the DATAFLOWINSTANCE
        // sub-path under the MGMT_V1 root, and the original request URI is passed along with the
        // hosts.
        ServerRequestUriOnly get = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURI(engineURI), RestSubPaths.DATAFLOWINSTANCE, params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }

    /**
     * Creating an instance takes the raw JSON body and forwards it without change, so any
     * validation of its content happens at the remote endpoint.
     */
    @POST
    @Consumes("application/json")
    @Produces("application/json")
    @TypeHint(DataflowInstanceDetail.class)
    public String post(@PathParam("endpointName") String endpointName,
                       @PathParam("engineURI") String engineURI,
                       @TypeHint(DataflowInstanceDetail.class) String posted,
                       @Context Request request, @Context UriInfo uriInfo,
                       @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Only EHQ_ADMIN may create an instance, unlike the list call, which also accepts EHQ_RO.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // ServerRequestWithData carries the posted string as the body, and it shares the same root
        // and sub-path as the list call, so creation targets the collection.
        ServerRequestWithData requestWithData = new ServerRequestWithData(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURI(engineURI), RestSubPaths.DATAFLOWINSTANCE, params, posted);
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.POST, requestWithData);
    }

    /**
     * This second get overload is selected by the extra path segment, so a request ending in the
     * instance name reaches it rather than the list handler.
     */
    @Path("{dataflowInstanceName}")
    @GET
    @Produces("application/json")
    @TypeHint(DataflowInstanceDetail.class)
    public String get(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @PathParam("dataflowInstanceName") String dataflowInstanceName,
                      @Context Request request, @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // The instance name is folded into the path parameters, which is why the sub-path argument
        // is null here, unlike the collection call.
        ServerRequestUriOnly get = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURIAndDataflowInstance(engineURI, dataflowInstanceName), null, params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }

    /**
     * The update has no Consumes annotation, so the body is taken as given and forwarded under PUT
     * to the same single-instance path that the get uses.
     */
    @Path("{dataflowInstanceName}")
    @PUT
    @Produces("application/json")
    @TypeHint(DataflowInstanceDetail.class)
    public String put(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @PathParam("dataflowInstanceName") String dataflowInstanceName,
                      @TypeHint(DataflowInstanceDetail.class) String posted,
                      @Context Request request, @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        ServerRequestWithData get = new ServerRequestWithData(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURIAndDataflowInstance(engineURI, dataflowInstanceName), null, params, posted);
        // postOrPut is shared with the create call, and the WebClientOp value decides which HTTP
        // method is forwarded.
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.PUT, get);
    }

    /**
     * The delete has no Produces annotation, and its result is whatever string getOrDelete returns
     * from the remote DELETE.
     */
    @Path("{dataflowInstanceName}")
    @DELETE
    public String delete(@PathParam("endpointName") String endpointName,
                         @PathParam("engineURI") String engineURI,
                         @PathParam("dataflowInstanceName") String dataflowInstanceName,
                         @Context Request request, @Context UriInfo uriInfo,
                         @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // The delete builds a request with no body and the same single-instance path, and it is
        // passed to getOrDelete with the DELETE operation.
        ServerRequestUriOnly delete = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURIAndDataflowInstance(engineURI, dataflowInstanceName), null, params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.DELETE, delete);
    }
}
