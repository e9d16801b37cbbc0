/*
 * Resolves a posted list of resource descriptions into statement details fetched from remote
 * management APIs. The JSON body is parsed into a ResourceDetailList. For each resource that names
 * a statement, the target endpoint is looked up and the statement is fetched with a GET. Results
 * are returned in input order, with null where a resource has no statement, so each output
 * position matches its input. Remote and runtime failures are handled by the shared catch blocks.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.common.StatementDetail;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.rest.RestPathParams;
import com.espertech.esper.eeutil.rest.RestRoots;
import com.espertech.esper.eeutil.rest.ServerRequestUriOnly;
import com.espertech.esper.eeutil.rest.ServerRequestUtil;
import com.espertech.esper.eeutil.rest.WebClientOp;
import com.espertech.esper.eeutil.token.TokenQueryProviderUtil;
import com.espertech.esper.hqsvc.conn.EndpointInfo;
import com.espertech.esper.hqsvc.domain.ResourceDetail;
import com.espertech.esper.hqsvc.domain.ResourceDetailList;
import com.espertech.esper.hqsvc.domain.ResourceServerDetail;
import com.espertech.esper.hqsvc.domain.ResourceServerDetailList;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.security.Role;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;
import org.restlet.resource.ResourceException;

@Path("resources")
public class HQResourceService {
    private static Log log = LogFactory.getLog(HQResourceService.class);

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(ResourceServerDetailList.class)
    public String post(@TypeHint(ResourceDetailList.class)
                           String posted,
                       @Context UriInfo uriInfo,
                       @Context Request request,
                       @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        // JSON parse
        ResourceDetailList list = HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, ResourceDetailList.class, log);
        List<ResourceServerDetail> resources = new ArrayList<>();

        try {
            // A body with no resources list produces an empty result list, not an error.
            if (list.getResources() != null) {
                for (ResourceDetail desc : list.getResources()) {
                    if (desc.getStatement() != null) {
                        // The endpoint is looked up for each resource, so one request can fetch
                        // statements from several endpoints.
                        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(desc.getStatement().getEndpoint(), log);
                        // Passing null means the caller's own query parameters are not forwarded,
                        // and only the endpoint's management token goes along.
                        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(null, endpoint.getTokenMgmt());

                        // get statement
                        ServerRequestUriOnly get = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1,
                                RestPathParams.fromEngineAndStmt(desc.getStatement().getEngineUri(), desc.getStatement().getName()), null, params);
                        // The request has a null sub-path, so the remote URI is just the
                        // management root plus the engine and statement path, and the reply is
                        // converted to StatementDetail.
                        StatementDetail stmt = ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(),
                                WebClientOp.GET, get, StatementDetail.class);
                        resources.add(new ResourceServerDetail(stmt));
                    } else {
                        // A null entry keeps positions aligned: the input [A with statement, B
                        // without, C with statement] gives [detail A, null, detail C].
                        resources.add(null);
                    }
                }
            }

        } catch (ResourceException ex) {
            // ResourceException is a RuntimeException, so this earlier catch lets it propagate
            // unchanged.
            throw ex;
        } catch (RuntimeException ex) {
            // The posted body is passed along so the error handling has the request data that
            // failed.
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }

        // The result is built only after every statement fetch succeeds, so any failure stops the
        // request with no partial list returned.
        return HandlerUtil.handleSuccessJSonPayload(new ResourceServerDetailList(resources));
    }
}
