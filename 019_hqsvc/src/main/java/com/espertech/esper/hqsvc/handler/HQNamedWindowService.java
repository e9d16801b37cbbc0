/*
 * Proxies a named-window listing request to a configured endpoint. The endpoint name in the path
 * is resolved to host and token information. The endpoint's token is added to the caller's query
 * parameters, and the GET is forwarded under the management root with the engine URI and the
 * named-window sub-path. The remote response is returned as the reply unchanged.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.domain.mgmt.NamedWindowDetailList;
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

@Path("endpoint/{endpointName}/engine/{engineURI}/namedwindow")
public class HQNamedWindowService {
    private static Log log = LogFactory.getLog(HQNamedWindowService.class);

    @GET
    @Produces("application/json")
    @TypeHint(NamedWindowDetailList.class)
    public String getStatementByName(@PathParam("endpointName") String endpointName, @PathParam("engineURI") String engineURI, @Context Request req, @Context UriInfo uriInfo, @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, req, null);
        HQApiServiceContext services = HQApiSingleton.getInstance().getContext();
        // Read access for EHQ_RO and EHQ_ADMIN only.
        services.getClientAuthenticationProvider().checkRole(req, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        // Resolves the endpoint name to its hosts and token management; that lookup handles
        // unknown names.
        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);

        // handle token
        Map<String, List<String>> queryParameters = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());

        // route the request
        ServerRequestUriOnly get = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(),
                log, RestRoots.MGMT_V1, RestPathParams.fromEngineURI(engineURI), RestSubPaths.NAMEDWINDOW, queryParameters);
        // Forwards as a GET through the shared HTTP client provider, fetched again from the
        // singleton, and returns whatever the remote host replies.
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get);
    }

}
