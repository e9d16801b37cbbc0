/*
 * Forwards engine-level management calls for a named endpoint: reading engine details, and posting
 * or reading engine metrics. Each handler logs the request, checks roles through the shared client
 * authentication provider, resolves the endpoint, merges its token data into the query parameters,
 * then builds an outbound request under the management v1 root for the engine path parameter and
 * sends it with the singleton's HTTP client provider. The metric GET also re-encodes its options
 * parameter before forwarding. Roles: read-only or admin for engine details, admin for the metric
 * POST, exec or admin for the metric GET.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.metric.EngineMetricDetail;
import com.espertech.esper.eeutil.domain.mgmt.EngineDetail;
import com.espertech.esper.eeutil.domain.mgmt.EngineMetricDetailRequest;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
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

@Path("endpoint/{endpointName}/engine/{engineURI}")
public class HQEngineService {
    /**
     * Static logger for all handlers here, also passed to the endpoint lookup and to each outbound
     * request.
     */
    private static Log log = LogFactory.getLog(HQEngineService.class);

    /**
     * Returns the engine's own detail; the metric handlers below are reached through the extra
     * "metric" segment.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(EngineDetail.class)
    public String get(@PathParam("endpointName") String endpointName,
                      @PathParam("engineURI") String engineURI,
                      @Context Request request,
                      @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());

        // No sub-path is given, so the request targets the engine resource itself rather than one
        // of its children.
        ServerRequestUriOnly get = new ServerRequestUriOnly(
                endpoint.getHosts(), uriInfo.getRequestUri(), log,
                RestRoots.MGMT_V1,
                RestPathParams.fromEngineURI(engineURI),
                null,
                params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }

    /**
     * Posts a metric request to the engine; the body is hinted as EngineMetricDetailRequest while
     * the response is hinted as EngineMetricDetail.
     */
    @POST
    @Path("metric")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(EngineMetricDetail.class)
    public String post(@PathParam("endpointName") String endpointName,
                       @PathParam("engineURI") String engineURI,
                       @TypeHint(EngineMetricDetailRequest.class) String posted,
                       @Context Request request,
                       @Context UriInfo uriInfo,
                       @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Only admin may post metric requests, whereas the metric GET below also admits the exec
        // role.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());

        ServerRequestWithData requestWithData = new ServerRequestWithData(
                endpoint.getHosts(), uriInfo.getRequestUri(), log,
                RestRoots.MGMT_V1,
                RestPathParams.fromEngineURI(engineURI),
                RestSubPaths.METRIC,
                params,
                posted);
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.POST, requestWithData);
    }

    /**
     * Reads engine metrics; it shares the "metric" path with the POST above and differs from it by
     * HTTP method, and from the first get by the extra path segment.
     */
    @Path("metric")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(EngineMetricDetail.class)
    public String get(
            @PathParam("endpointName") String endpointName,
            @PathParam("engineURI") String engineURI,
            @Context UriInfo uriInfo,
            @Context Request request,
            @QueryParam("token") String tokenHash,
            @QueryParam("statement") List<String> statementNames,
            @QueryParam("options") String options,
            @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Exec or admin is accepted here; read-only callers are not listed for this handler.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_EXEC, Role.EHQ_ADMIN);
     
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());

        // Skipped when the caller sent no options parameter; then the map returned by addToken is
        // forwarded untouched.
        if (options != null) {
            try {
                // JAX-RS hands the query value over decoded, so it is encoded again for the
                // forwarded query; for example "a b&c" becomes "a+b%26c".
                String encoded = URLEncoder.encode(options, "UTF-8");
                // put replaces whatever list the merged map held under options with this single
                // encoded value.
                params.put("options", Collections.singletonList(encoded));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected in practice; the exception goes to HandlerUtil.handleBadRequest and its
                // result is thrown.
                throw HandlerUtil.handleBadRequest(e, (String) null);
            }
        }

        // Same engine path and METRIC sub-path as the POST, but as a URI-only request with no
        // body.
        ServerRequestUriOnly get = new ServerRequestUriOnly(
                endpoint.getHosts(), uriInfo.getRequestUri(), log,
                RestRoots.MGMT_V1,
                RestPathParams.fromEngineURI(engineURI),
                RestSubPaths.METRIC,
                params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }
}
