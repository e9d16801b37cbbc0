/*
 * Forwards statement management calls for one engine of a named endpoint to that endpoint's hosts
 * under the MGMT_V1 root and hands back the downstream response text. Every handler follows the
 * same order: log the request, check the caller's role through the shared HQApiSingleton context,
 * resolve the endpoint, add its management token to the query parameters, build a request object
 * and send it with the context's HTTP client provider. Create, replace and delete accept only
 * EHQ_ADMIN; list, fetch and iterate accept EHQ_RO or EHQ_ADMIN. The collection uses the STATEMENT
 * sub-path, a named statement is addressed through fromEngineAndStmt path parameters, and
 * iteration adds the ITERATE sub-path.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.domain.common.StatementDetail;
import com.espertech.esper.eeutil.domain.mgmt.QueryResult;
import com.espertech.esper.eeutil.domain.mgmt.StatementDetailList;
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

@Path("endpoint/{endpointName}/engine/{engineURI}/statement")
public class HQStatementService {
	/**
	 * Class-wide logger, passed to the request log, the host lookup and each outgoing request
	 * object.
	 */
	private static Log log = LogFactory.getLog(HQStatementService.class);

    /**
     * Creates a statement from the posted JSON, which is forwarded unchanged as request data to
     * the engine's STATEMENT collection.
     */
    @POST
    @Consumes( { MediaType.APPLICATION_JSON })
    @Produces( { MediaType.APPLICATION_JSON })
    @TypeHint(StatementDetail.class)
    public String newStatement(@PathParam("endpointName") String endpointName,
                               @PathParam("engineURI") String engineURI,
                               @TypeHint(StatementDetail.class) String posted,
                               @Context Request request,
                               @Context UriInfo uriInfo,
                               @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // The role check precedes the endpoint lookup and every downstream call.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        // The token comes from the resolved endpoint's own token management, so each endpoint is
        // reached with its own token rather than a shared one.
        Map<String,List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        ServerRequestWithData post = new ServerRequestWithData(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURI(engineURI), RestSubPaths.STATEMENT, params, posted);
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.POST, post);
    }

    /**
     * Lists the engine's statements; JAX-RS routes the bare collection path to this overload and a
     * path with a statement name to the other getStatementByName.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(StatementDetailList.class)
    public String getStatementByName(@PathParam("endpointName") String endpointName,
                                     @PathParam("engineURI") String engineURI,
                                     @Context Request request,
                                     @Context UriInfo uriInfo,
                                     @QueryParam("filter") String filter,
                                     @QueryParam("soda") boolean soda,
                                     @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        // filter and soda are part of uriInfo's query parameters, which are the input to addToken
        // here, so they are not passed on separately.
        Map<String,List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        ServerRequestUriOnly get = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURI(engineURI), RestSubPaths.STATEMENT, params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }

    /**
     * Fetches one statement by name, accepting EHQ_RO or EHQ_ADMIN.
     */
    @Path("{statementName}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(StatementDetail.class)
    public String getStatementByName(@PathParam("endpointName") String endpointName,
                                     @PathParam("engineURI") String engineURI,
                                     @PathParam("statementName") String statementName,
                                     @Context Request request,
                                     @Context UriInfo uriInfo,
                                     @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // The sub-path is null because fromEngineAndStmt places both the engine URI and the
        // statement name in the path parameters, addressing the single statement directly.
        ServerRequestUriOnly get = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineAndStmt(engineURI, statementName), null, params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }

    /**
     * Deletes a named statement: admin only, no body, sent through getOrDelete with
     * WebClientOp.DELETE.
     */
    @Path("{statementName}")
    @DELETE
    public String delete(@PathParam("endpointName") String endpointName,
                         @PathParam("engineURI") String engineURI,
                         @PathParam("statementName") String statementName,
                         @Context Request request,
                         @Context UriInfo uriInfo,
                         @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String,List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        ServerRequestUriOnly delete = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineAndStmt(engineURI, statementName), null, params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.DELETE, delete);
    }

    /**
     * Replaces a named statement with the posted JSON; the role check is given only EHQ_ADMIN.
     */
    @Path("{statementName}")
    @PUT
    @Consumes( { MediaType.APPLICATION_JSON })
    @Produces( { MediaType.APPLICATION_JSON })
    @TypeHint(StatementDetail.class)
    public String put(@PathParam("endpointName") String endpointName,
                          @PathParam("engineURI") String engineURI,
                          @PathParam("statementName") String statementName,
                          @TypeHint(StatementDetail.class) String posted,
                          @Context Request request,
                          @Context UriInfo uriInfo,
                          @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String,List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // Same addressing as fetch and delete, but the request carries the posted body, so it goes
        // through postOrPut with WebClientOp.PUT.
        ServerRequestWithData put = new ServerRequestWithData(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineAndStmt(engineURI, statementName), null, params, posted);
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.PUT, put);
    }

    /**
     * Iterates a named statement's current results and returns the downstream JSON; read access is
     * enough, so EHQ_RO passes.
     */
    @Path("{statementName}/iterate")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(QueryResult.class)
    public String get(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @PathParam("statementName") String statementName,
                      @Context Request request,
                      @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // The ITERATE sub-path after the engine-and-statement path parameters is what separates
        // this call from the plain statement fetch, which passes null.
        ServerRequestUriOnly get = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineAndStmt(engineURI, statementName), RestSubPaths.ITERATE, params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }
}
