/*
 * Forwards a posted scenario-run request to a named endpoint's management API and returns that
 * endpoint's reply as is. The flow follows the other forwarding handlers: log the request, check
 * the role, look up the endpoint, add the management token, then POST the body unchanged. The one
 * addition is the principal returned by the role check. When that principal is present and the
 * client configuration is captive, its name is sent to the endpoint as the debugusername query
 * parameter.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.rest.RestPathParams;
import com.espertech.esper.eeutil.rest.RestRoots;
import com.espertech.esper.eeutil.rest.RestSubPaths;
import com.espertech.esper.eeutil.rest.ServerRequestUtil;
import com.espertech.esper.eeutil.rest.ServerRequestWithData;
import com.espertech.esper.eeutil.rest.WebClientOp;
import com.espertech.esper.eeutil.scenario.play.ScenarioRunRequest;
import com.espertech.esper.eeutil.scenario.play.ScenarioRunResult;
import com.espertech.esper.eeutil.token.TokenQueryProviderUtil;
import com.espertech.esper.hqsvc.conn.EndpointInfo;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.security.Principal;
import com.espertech.esper.hqsvc.security.Role;

import java.util.Collections;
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

@Path("endpoint/{endpointName}/engine/{engineURI}/scenariorun")
public class HQScenarioRunService {
    private static Log log = LogFactory.getLog(HQScenarioRunService.class);

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(ScenarioRunRequest.class)
    public String post(@PathParam("endpointName")
                       String endpointName,
                       @PathParam("engineURI")
                       String engineURI,
                       @TypeHint(ScenarioRunResult.class)
                       String posted,
                       @Context Request request,
                       @Context UriInfo uriInfo,
                       @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // The Principal returned here is kept, unlike in the other handlers, because it may be
        // forwarded below.
        Principal principal = serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());
        // Both conditions must hold: when there is no principal, or the configuration is not
        // captive, no user name is added.
        if (principal != null && serviceContext.getClientConfig().isCaptive()) {
            // Map.put replaces any debugusername values the caller supplied, so the caller cannot
            // choose that parameter while this branch runs.
            params.put("debugusername", Collections.singletonList(principal.getPrincipal()));
        }

        // The path uses the engine URI and the scenario-run sub-path, and the body is forwarded as
        // posted, without parsing.
        ServerRequestWithData post = new ServerRequestWithData(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURI(engineURI),
                RestSubPaths.SCENARIORUN, params, posted);
        // The outbound call is a POST, and its string reply becomes the response unchanged.
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(),
                WebClientOp.POST, post);
    }
}
