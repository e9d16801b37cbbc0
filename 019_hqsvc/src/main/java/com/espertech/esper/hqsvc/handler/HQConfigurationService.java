/*
 * Serves GET /configuration as JSON describing the configured endpoints and three flags:
 * authentication, captive and debug. For each endpoint it queries the management REST API of the
 * endpoint's hosts for its engine list. A failure on one endpoint becomes an EndpointDetail
 * holding the error message, so the rest of the response is still returned. Runtime failures
 * outside that per-endpoint handling go through HandlerUtil, while ResourceException is rethrown
 * unchanged.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.client.debug.DebugClient;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.mgmt.EngineInstanceList;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.rest.RestPathParams;
import com.espertech.esper.eeutil.rest.RestRoots;
import com.espertech.esper.eeutil.rest.RestSubPaths;
import com.espertech.esper.eeutil.rest.ServerRequestUriOnly;
import com.espertech.esper.eeutil.rest.ServerRequestUtil;
import com.espertech.esper.eeutil.rest.WebClientOp;
import com.espertech.esper.eeutil.token.TokenComputeUtil;
import com.espertech.esper.hqsvc.config.AuthenticationProviderType;
import com.espertech.esper.hqsvc.conn.EndpointInfo;
import com.espertech.esper.hqsvc.domain.EndpointDetail;
import com.espertech.esper.hqsvc.domain.HQConfiguration;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;
import org.restlet.resource.ResourceException;

@Path("/configuration")
public class HQConfigurationService {
    private static Log log = LogFactory.getLog(HQConfigurationService.class);

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @TypeHint(HQConfiguration.class)
    public String getConfiguration(@Context UriInfo uriInfo, @Context Request request) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // A null context means the singleton is not initialized yet, which is reported as a bad
        // request before anything else is read.
        if (serviceContext == null)
        {
            throw HandlerUtil.handleBadRequest(new IllegalStateException("The service has not been initialized"), (String)null);
        }
        try {
            String[] endpointNames = serviceContext.getEndpointInfoService().getConfiguredEndpoints();
            List<EndpointDetail> endpoints = new ArrayList<EndpointDetail>();
            for (String endpoint : endpointNames) {
                boolean isDefaultEndpoint = serviceContext.getEndpointInfoService().isDefaultEndpoint(endpoint);
                // Any exception for one endpoint is logged at info level and recorded against that
                // endpoint instead of failing the whole call.
                try {
                    EngineInstanceList enginesPerHost = getEndpointEngines(endpoint, uriInfo);
                    EndpointDetail endpointDesc = new EndpointDetail(endpoint, enginesPerHost.getEngines(), isDefaultEndpoint);
                    endpoints.add(endpointDesc);
                } catch (Exception ex) {
                    String message = "Error obtaining engine URI list for endpoint '" + endpoint + "' :" + ex.getMessage();
                    log.info(message, ex);
                    endpoints.add(new EndpointDetail(endpoint, message));
                }
            }
            // Authentication counts as on for every provider type except NONE.
            boolean authenticate = serviceContext.getClientConfig().getAuthentication().getProviderType() != AuthenticationProviderType.NONE;
            boolean debuggable = DebugClient.isDebugEnabled();
            HQConfiguration config = new HQConfiguration(endpoints, authenticate, serviceContext.getClientConfig().isCaptive(), debuggable);
            return HandlerUtil.handleSuccessJSonPayload(config);
        } catch (ResourceException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }
    }

    /**
     * Builds a GET to the management root's engine subpath with no path parameters on the
     * endpoint's hosts, and decodes the reply as an EngineInstanceList.
     */
    private EngineInstanceList getEndpointEngines(String endpointName, UriInfo uriInfo)
            throws Exception
    {
        // The lookup checks the host info through HandlerUtil.assertEndpointHost before it is used
        // here.
        EndpointInfo hosts = HQApiHostLookup.getEndpointHostInfo(endpointName, log);

        Map<String, List<String>> params = new HashMap<String, List<String>>();
        // The token query parameter is added only when a management token is configured, and it
        // carries the computed hash rather than the token itself.
        if (hosts.getTokenMgmt() != null) {
            params.put("token", Collections.singletonList(TokenComputeUtil.computeTokenHash(hosts.getTokenMgmt())));
        }

        ServerRequestUriOnly get = new ServerRequestUriOnly(hosts.getHosts(), uriInfo.getRequestUri(), log, RestRoots.MGMT_V1, RestPathParams.empty(), RestSubPaths.ENGINE, params);
        // The request uses the context's shared HTTP client provider.
        return (EngineInstanceList) ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.GET, get, EngineInstanceList.class);
    }
}
