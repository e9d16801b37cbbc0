/*
 * Forwards a client's on-demand query, posted as JSON, to the hosts of a named endpoint and
 * returns that endpoint's answer. The request is first logged and role-checked, then the endpoint
 * is looked up by name, and its management token is added to the caller's query parameters. The
 * posted body is sent unchanged as a POST under the management root, at the engine path and the
 * on-demand query sub-path. The string that ServerRequestUtil.postOrPut returns becomes the
 * response, with no parsing or re-wrapping here.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.domain.mgmt.QueryResult;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.rest.RestPathParams;
import com.espertech.esper.eeutil.rest.RestRoots;
import com.espertech.esper.eeutil.rest.RestSubPaths;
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
import javax.ws.rs.POST;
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

@Path("endpoint/{endpointName}/engine/{engineURI}/ondemandquery")
public class HQOnDemandQueryService {
    private static Log log = LogFactory.getLog(HQOnDemandQueryService.class);

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(QueryResult.class)
    public String get(@PathParam("endpointName")
                      String endpointName,
                      @PathParam("engineURI")
                      String engineURI,
                      @TypeHint(QueryResult.class)
                      String posted,
                      @Context Request request,
                      @Context UriInfo uriInfo,
                      @Context HttpHeaders httpHeaders) {
        // Logging comes first, so the request and its body are recorded even if the role check or
        // the endpoint lookup that follow reject it.
        RestLogUtil.logRequest(log, uriInfo, request, posted);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Either of the two listed roles is passed to checkRole, and the call runs before any
        // endpoint lookup or outbound request.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        // The management token is used here, not the push token, because the target is the
        // management API.
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());

        // The remote path is built from the management root, the engine URI path parameter and the
        // on-demand query sub-path, and the caller's query parameters, with the token added, go
        // along with it.
        ServerRequestWithData post = new ServerRequestWithData(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1,
                RestPathParams.fromEngineURI(engineURI),
                RestSubPaths.ONDEMANDQUERY,
                params, posted);
        // The HTTP client provider is read from the singleton context again at call time, rather
        // than from the serviceContext variable above.
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(),
                WebClientOp.POST, post);
    }
}
