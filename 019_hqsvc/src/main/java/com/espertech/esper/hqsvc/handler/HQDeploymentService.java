/*
 * Proxies deployment management calls for one engine of a named endpoint to that endpoint's hosts
 * under the management v1 root. Every handler logs the incoming request, checks the caller's roles
 * through the shared client authentication provider, resolves the endpoint by name, merges the
 * endpoint's token data into the query parameters, then builds an outbound request and hands it to
 * ServerRequestUtil with the singleton's HTTP client provider. List and create target the engine's
 * deployment sub-path; read, replace and remove address one deployment through
 * engine-and-deployment path parameters. The forwarded call's result is returned as the JSON
 * string.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.domain.mgmt.DeploymentDetail;
import com.espertech.esper.eeutil.domain.mgmt.DeploymentDetailList;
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
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;

@Path("endpoint/{endpointName}/engine/{engineURI}/deployment")
public class HQDeploymentService {
    /**
     * Static logger shared by every request to this resource; it is also passed to the endpoint
     * lookup and into each outbound request object built below.
     */
    private static Log log = LogFactory.getLog(HQDeploymentService.class);

    /**
     * Lists the engine's deployments; JAX-RS tells the two get overloads apart by the extra
     * {deploymentId} path segment on the other one.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(DeploymentDetailList.class)
    public String get(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @Context Request request,
                      @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders) {
        // Logging happens before the role check, so even a request that fails authorization has
        // already left a log line; the body argument is null because a GET carries none.
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Either the read-only or the admin role is accepted for reading, while the mutating
        // handlers below list only admin.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);
    
        // Resolves the endpoint name taken from the path into its host list and token-management
        // settings.
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        // The caller's own query parameters are combined with the endpoint's token data, and this
        // combined map, not the raw query, is what the outbound request carries.
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());

        // The outbound target is assembled from root MGMT_V1, the engine path parameter and the
        // DEPLOYMENT sub-path, with the incoming request URI passed along as well.
        ServerRequestUriOnly get = new ServerRequestUriOnly(
                endpoint.getHosts(), uriInfo.getRequestUri(), log,
                RestRoots.MGMT_V1,
                RestPathParams.fromEngineURI(engineURI),
                RestSubPaths.DEPLOYMENT,
                params);
        // getOrDelete is shared by GET and DELETE handlers; the WebClientOp value selects the
        // verb.
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }

    /**
     * Creates a deployment; the body arrives as a plain string and is forwarded without being
     * parsed here, so TypeHint only documents the expected DeploymentDetail shape.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @TypeHint(DeploymentDetail.class)
    public String post(@PathParam("endpointName") String endpointName,
                       @PathParam("engineURI") String engineURI,
                       @TypeHint(DeploymentDetail.class) String posted,
                       @Context Request request,
                       @Context UriInfo uriInfo,
                       @QueryParam("undeployexisting") boolean undeployExisting,
                       @Context HttpHeaders httpHeaders) {
        // Unlike the GET handlers, the posted body is handed to the logger along with the request.
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Creating a deployment requires the admin role; read-only callers are not admitted.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());

        // ServerRequestWithData carries the posted body on top of the same target parts used by
        // the list GET, so the POST lands on the same deployment collection path.
        ServerRequestWithData post = new ServerRequestWithData(
                endpoint.getHosts(), uriInfo.getRequestUri(), log,
                RestRoots.MGMT_V1,
                RestPathParams.fromEngineURI(engineURI),
                RestSubPaths.DEPLOYMENT,
                params,
                posted);
        // postOrPut serves both POST and PUT; WebClientOp.POST picks the verb here.
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.POST, post);
    }

    /**
     * Reads one deployment by its id, with the same read-only or admin roles as the list.
     */
    @Path("{deploymentId}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(DeploymentDetail.class)
    public String get(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @PathParam("deploymentId") String deploymentId,
                      @Context Request request,
                      @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());

        // The sub-path is null because the deployment id already travels in the
        // engine-and-deployment path parameters.
        ServerRequestUriOnly get = new ServerRequestUriOnly(
                endpoint.getHosts(), uriInfo.getRequestUri(), log,
                RestRoots.MGMT_V1,
                RestPathParams.fromEngineAndDeployment(engineURI, deploymentId),
                null,
                params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }

    /**
     * Replaces a single deployment; admin only, with the body forwarded as the string received.
     */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(DeploymentDetail.class)
    @Path("{deploymentId}")
    public String put(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @PathParam("deploymentId") String deploymentId,
                      @TypeHint(DeploymentDetail.class) String putted,
                      @Context Request request,
                      @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, putted);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());

        ServerRequestWithData put = new ServerRequestWithData(
                endpoint.getHosts(), uriInfo.getRequestUri(), log,
                RestRoots.MGMT_V1,
                RestPathParams.fromEngineAndDeployment(engineURI, deploymentId),
                null,
                params,
                putted);
        // Same item target as the single GET, sent with the PUT verb and the body attached.
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.PUT, put);
    }

    /**
     * Removes a single deployment; no body is sent, so the URI-only request type is used.
     */
    @DELETE
    @Path("{deploymentId}")
    @Produces(MediaType.APPLICATION_JSON)
    public String delete(@PathParam("endpointName") String endpointName,
                         @PathParam("engineURI") String engineURI,
                         @PathParam("deploymentId") String deploymentId,
                         @Context Request request,
                         @Context UriInfo uriInfo,
                         @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());

        ServerRequestUriOnly delete = new ServerRequestUriOnly(
                endpoint.getHosts(), uriInfo.getRequestUri(), log,
                RestRoots.MGMT_V1,
                RestPathParams.fromEngineAndDeployment(engineURI, deploymentId),
                null,
                params);
        // Goes through the same getOrDelete call as the reads, with DELETE selected as the verb.
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.DELETE, delete);
    }
}
