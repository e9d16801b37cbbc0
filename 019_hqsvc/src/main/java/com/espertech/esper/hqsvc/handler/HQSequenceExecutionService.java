/*
 * Forwards sequence-execution management calls, received at
 * endpoint/{endpointName}/engine/{engineURI}/sequenceexecution, to the hosts of the named endpoint
 * under the MGMT_V1 root and returns the downstream response text. Every handler runs the same
 * steps in the same order: log the request, check the caller's role through the shared
 * HQApiSingleton context, resolve the endpoint by name, add the endpoint's management token to the
 * incoming query parameters, then build a request object and send it with the context's HTTP
 * client provider. Collection calls use the SEQUENCEEXECUTION sub-path, while calls on one named
 * execution carry that name in the path parameters instead.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.domain.mgmt.SequenceExecution;
import com.espertech.esper.eeutil.domain.mgmt.SequenceExecutionList;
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
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;

@Path("endpoint/{endpointName}/engine/{engineURI}/sequenceexecution")
public class HQSequenceExecutionService {
    /**
     * One logger per class, shared by all handlers; besides logging the request it is passed into
     * the host lookup and into each outgoing request object, so their messages appear under this
     * class.
     */
    private static Log log = LogFactory.getLog(HQSequenceExecutionService.class);

    /**
     * Creates a sequence execution: the JSON body is forwarded unchanged as the request data, and
     * the role check is given only EHQ_ADMIN.
     */
    @POST
    @Consumes( { MediaType.APPLICATION_JSON })
    @Produces( { MediaType.APPLICATION_JSON })
    @TypeHint(SequenceExecution.class)
    public String post(@PathParam("endpointName") String endpointName,
                       @PathParam("engineURI") String engineURI,
                       @TypeHint(SequenceExecution.class) String posted,
                       @Context Request request,
                       @Context UriInfo uriInfo,
                       @Context HttpHeaders httpHeaders)
    {
        // Logging comes before the role check, so the request and its body are recorded whatever
        // the check decides.
        RestLogUtil.logRequest(log, uriInfo, request, posted);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        // addToken receives the caller's query parameters and the resolved endpoint's token
        // management, and its result is the parameter map used for the outgoing request.
        Map<String,List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // The downstream address is built from three parts: the MGMT_V1 root, the path parameters
        // derived from the engine URI, and the SEQUENCEEXECUTION sub-path that names the
        // collection.
        ServerRequestWithData post = new ServerRequestWithData(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURI(engineURI), RestSubPaths.SEQUENCEEXECUTION, params, posted);
        // postOrPut with WebClientOp.POST sends the posted data, and the string it returns becomes
        // this method's JSON response.
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.POST, post);
    }

    /**
     * Lists the engine's sequence executions; checkRole is given both EHQ_RO and EHQ_ADMIN, so
     * read-only callers are accepted here, unlike for the write calls.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(SequenceExecutionList.class)
    public String get(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @Context Request request,
                      @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders)
    {
        RestLogUtil.logRequest(log, uriInfo, request, null);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String,List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // A URI-only request carries no body, which is why it goes through getOrDelete rather than
        // postOrPut.
        ServerRequestUriOnly get = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURI(engineURI), RestSubPaths.SEQUENCEEXECUTION, params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }

    /**
     * Fetches one sequence execution by name, with the same role rule as the list call.
     */
    @Path("{sequenceExecutionName}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(SequenceExecution.class)
    public String get(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @PathParam("sequenceExecutionName") String sequenceExecutionName,
                      @Context Request request,
                      @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders)
    {
        RestLogUtil.logRequest(log, uriInfo, request, null);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String,List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // The sub-path is null because fromEngineURIAndSequenceExecution already places both the
        // engine URI and the execution name in the path parameters, addressing the single item
        // directly.
        ServerRequestUriOnly get = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURIAndSequenceExecution(engineURI, sequenceExecutionName), null, params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }

    /**
     * Replaces a named sequence execution; the body is forwarded as data and the role check is
     * given only EHQ_ADMIN.
     */
    @Path("{sequenceExecutionName}")
    @PUT
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(SequenceExecution.class)
    public String put(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @PathParam("sequenceExecutionName") String sequenceExecutionName,
                      @TypeHint(SequenceExecution.class) String posted,
                      @Context Request request,
                      @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders)
    {
        RestLogUtil.logRequest(log, uriInfo, request, posted);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String,List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        ServerRequestWithData get = new ServerRequestWithData(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURIAndSequenceExecution(engineURI, sequenceExecutionName), null, params, posted);
        // Same addressing as the single-item GET, but the request carries the posted data and is
        // sent with WebClientOp.PUT through postOrPut.
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.PUT, get);
    }

    /**
     * Deletes a named sequence execution: admin only, no body, forwarded through getOrDelete with
     * WebClientOp.DELETE, and the downstream response text is returned.
     */
    @Path("{sequenceExecutionName}")
    @DELETE
    public String delete(@PathParam("endpointName") String endpointName,
                         @PathParam("engineURI") String engineURI,
                         @PathParam("sequenceExecutionName") String sequenceExecutionName,
                         @Context Request request,
                         @Context UriInfo uriInfo,
                         @Context HttpHeaders httpHeaders)
    {
        RestLogUtil.logRequest(log, uriInfo, request, null);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String,List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        ServerRequestUriOnly delete = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURIAndSequenceExecution(engineURI, sequenceExecutionName), null, params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.DELETE, delete);
    }
}
