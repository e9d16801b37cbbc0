/*
 * Makes the REST calls that create, renew and delete push sessions on one endpoint. Each call
 * looks up the endpoint's hosts and push token again and adds the token as a query parameter. It
 * then sends the request through the HTTP client provider taken from the HQ API singleton, along
 * with the local URI. SessionRefreshService gets an instance as its proxy, and
 * SessionRefreshRunnable renews sessions through it.
 */
package com.espertech.esper.hqsvc.conn;

import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.eeutil.domain.push.SessionDetail;
import com.espertech.esper.eeutil.rest.RestPathParams;
import com.espertech.esper.eeutil.rest.RestRoots;
import com.espertech.esper.eeutil.rest.RestSubPaths;
import com.espertech.esper.eeutil.rest.ServerRequestUriOnly;
import com.espertech.esper.eeutil.rest.ServerRequestUtil;
import com.espertech.esper.eeutil.rest.ServerRequestWithData;
import com.espertech.esper.eeutil.rest.WebClientOp;
import com.espertech.esper.eeutil.token.TokenQueryProviderUtil;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.handler.HQApiHostLookup;

import java.net.URI;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServerConnectionImpl implements ServerConnection
{
    private static Log log = LogFactory.getLog(ServerConnectionImpl.class);

    private final String endpoint;
    private final URI localUri;
    /**
     * Set by ServerConnectionServiceImpl to true when the configured hosts string is "local",
     * ignoring case and surrounding spaces.
     */
    private final boolean isLocal;

    public ServerConnectionImpl(String endpoint, URI localUri, boolean isLocal)
    {
        this.endpoint = endpoint;
        this.localUri = localUri;
        this.isLocal = isLocal;
    }

    public boolean isLocal()
    {
        return isLocal;
    }

    public String getEndpoint()
    {
        return endpoint;
    }

    public void renewSession(String sessionId)
    {
        EndpointInfo hosts = HQApiHostLookup.getEndpointHostInfo(endpoint, log);
        Map<String, List<String>> params  = TokenQueryProviderUtil.addToken(null, hosts.getTokenPush());
        // Renewal is a PUT with an empty JSON object body to the path built from the session id.
        ServerRequestWithData props = new ServerRequestWithData(hosts.getHosts(), localUri, log, RestRoots.PUSH_V1, RestPathParams.fromSession(sessionId), null, params, "{}");
        // The response is discarded. SessionRefreshRunnable treats a ResourceException from this
        // call with status 404 as a lost session and counts other ResourceExceptions as failed
        // renewals.
        ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.PUT, props, SessionDetail.class);
    }

    public void removeSession(String sessionId)
    {
        EndpointInfo hosts = HQApiHostLookup.getEndpointHostInfo(endpoint, log);
        Map<String, List<String>> params  = TokenQueryProviderUtil.addToken(null, hosts.getTokenPush());
        // Removal uses the same session path as renewal but sends a DELETE with no body.
        ServerRequestUriOnly props = new ServerRequestUriOnly(hosts.getHosts(), localUri, log, RestRoots.PUSH_V1, RestPathParams.fromSession(sessionId), null, params);
        ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.DELETE, props, SessionDetail.class);
    }

    public SessionRefreshService.SessionDesc createSession(String clientConnectionString)
    {
        // create params
        String json = JsonParserUtil.objectToJson(new SessionDetail(clientConnectionString));

        // create session
        EndpointInfo hosts = HQApiHostLookup.getEndpointHostInfo(endpoint, log);
        Map<String, List<String>> params  = TokenQueryProviderUtil.addToken(null, hosts.getTokenPush());
        // Creation posts to the session sub-path with no path parameters, and the body is the JSON
        // form of a SessionDetail carrying the client connection string.
        ServerRequestWithData props = new ServerRequestWithData(hosts.getHosts(), localUri, log, RestRoots.PUSH_V1, RestPathParams.empty(), RestSubPaths.SESSION, params, json);
        SessionDetail session = (SessionDetail) ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.POST, props, SessionDetail.class);

        // Copies the server-assigned id, its timeout in milliseconds and the session-management
        // flag from the response.
        return new SessionRefreshService.SessionDesc(session.getSessionId(), session.getSessionTimeoutMSec(), session.isSessionManagementEnabled());
    }
}
