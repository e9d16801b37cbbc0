/*
 * Forwards a deployment validation request for one engine of a named endpoint to that endpoint's
 * hosts. The single POST handler logs the request with its body, requires the admin role, resolves
 * the endpoint, adds the endpoint's token data to the query parameters and posts the JSON string
 * unparsed to the DEPLOYMENTVALIDATION sub-path under the management v1 root, returning the
 * response string.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.domain.mgmt.DeploymentValidation;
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

@Path("endpoint/{endpointName}/engine/{engineURI}/deploymentvalidation")
public class HQDeploymentValidationService {
    /**
     * Static logger shared by all requests; it is also handed to the endpoint lookup and the
     * outbound request.
     */
    private static Log log = LogFactory.getLog(HQDeploymentValidationService.class);

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(DeploymentValidation.class)
    public String post(@PathParam("endpointName") String endpointName,
                       @PathParam("engineURI") String engineURI,
                       @TypeHint(DeploymentValidation.class) String posted,
                       @Context Request request,
                       @Context UriInfo uriInfo,
                       @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Validation requires the admin role, the same as creating a deployment.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        // The resolved endpoint's token data is merged with the caller's query parameters, and the
        // resulting map is what gets forwarded.
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenMgmt());

        // The target is the engine path parameter plus the DEPLOYMENTVALIDATION sub-path, with the
        // posted body attached as received.
        ServerRequestWithData post = new ServerRequestWithData(
                endpoint.getHosts(), uriInfo.getRequestUri(), log,
                RestRoots.MGMT_V1,
                RestPathParams.fromEngineURI(engineURI),
                RestSubPaths.DEPLOYMENTVALIDATION,
                params,
                posted);
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.POST, post);
    }
}
