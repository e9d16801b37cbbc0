/*
 * Accepts a statement posted as JSON and forwards it for validation to the management API of one
 * engine on a configured endpoint, returning the upstream response body. Each request is logged,
 * then checked for a read-only or admin role, then resolved to the endpoint's hosts and token
 * before the upstream POST is made. Because the role check comes first, a refused request never
 * reaches the endpoint.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.domain.common.StatementDetail;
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
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;

/**
 * Both path segments are taken as given; the engine URI is turned into upstream path parameters by
 * RestPathParams.fromEngineURI.
 */
@Path("endpoint/{endpointName}/engine/{engineURI}/statementvalidation")
public class HQStatementValidationService {

    private final static Log log = LogFactory.getLog(HQStatementValidationService.class);

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public String newStatement(@PathParam("endpointName") String endpointName,
                               @PathParam("engineURI") String engineURI,
                               @TypeHint(StatementDetail.class) String posted,
                               @Context Request request,
                               @Context UriInfo uriInfo,
                               @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Either role is enough, so read-only callers may validate statements too; with the local
        // provider a failed check throws and nothing below runs.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        // The base map passed here is null rather than the caller's query parameters, unlike the
        // variable GET, so the caller's query string is not forwarded from this handler.
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(null, endpoint.getTokenMgmt());
        // The posted body is sent unchanged, addressed under the management v1 root with the
        // statement-validation subpath.
        ServerRequestWithData post = new ServerRequestWithData(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.fromEngineURI(engineURI), RestSubPaths.STATEMENTVALIDATION, params, posted);
        // The POST uses the HTTP client from the shared service context, and the upstream response
        // body becomes this method's return value.
        return ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.POST, post);
    }
}
