/*
 * REST resource under /client that registers and removes push clients. insert checks roles, stores
 * the first request URI as the sample URI and works out the websocket URL. It then parses the
 * posted JSON into a ClientDetail, asks the session directory to add the client or return the
 * existing one, and returns the result as JSON. delete checks the same roles, then removes the
 * client's session and completes every activation recorded for it. In both, ResourceException
 * passes through unchanged, and other runtime exceptions are converted through HandlerUtil.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.hqsvc.domain.ClientDetail;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.security.Role;

import java.net.URI;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;
import org.restlet.resource.ResourceException;

/**
 * Service for client information.
 */
@Path("/client")
public class HQClientService {
    private static Log log = LogFactory.getLog(HQClientService.class);

    @POST
    @Consumes({MediaType.APPLICATION_JSON})
    @Produces({MediaType.APPLICATION_JSON})
    @TypeHint(ClientDetail.class)
    public String insert(@TypeHint(ClientDetail.class) String posted,
                         @Context UriInfo uriInfo,
                         @Context Request request,
                         @Context HttpHeaders httpHeaders)
    {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // The role check runs before any state is touched, passing both EHQ_ADMIN and EHQ_EXEC to
        // the provider.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN, Role.EHQ_EXEC);

        // Only the first registration's request URI is stored; later requests leave it as is.
        if (serviceContext.getSampleRequestURI() == null) {
            serviceContext.setSampleRequestURI(uriInfo.getRequestUri());
        }
        String websocketServerURL = computeWebsocketURL(uriInfo, serviceContext);
        // The websocket URL is computed before parsing, and the parse goes through HandlerUtil
        // with the request URI and log for error reporting.
        ClientDetail client = (ClientDetail) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, ClientDetail.class, log);
        ClientDetail clientWithId;
        try {
            clientWithId = serviceContext.getWebSocketSessionDirectory().addOrGetExistingClient(client, websocketServerURL);
        } catch (ResourceException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }
        return HandlerUtil.handleSuccessJSonPayload(clientWithId);
    }

    @Path("{clientId}")
    @DELETE
    public void delete(@PathParam("clientId") String clientId,
                       @Context UriInfo uriInfo,
                       @Context Request request,
                       @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN, Role.EHQ_EXEC);

        try {
            // Deactivation happens inside the try so its failures get the same handling as insert.
            handleClientDeactivate(clientId, uriInfo.getRequestUri());
        } catch (ResourceException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }
    }

    /**
     * The session is removed first, then each activation the client directory lists for the client
     * is completed; a failure on one activation is logged and the loop goes on with the rest.
     */
    public static void handleClientDeactivate(String clientId, URI requestURI) {
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getWebSocketSessionDirectory().deleteClient(clientId);

        List<String> activations = serviceContext.getClientDirectory().getActivationsForClient(clientId);
        for (String activationId : activations) {
            try {
                HQActivationService.completeActivation(requestURI, serviceContext, clientId, activationId);
            } catch (RuntimeException ex) {
                log.error(ex);
            }
        }
    }

    /**
     * A configured websocket URL always wins. Otherwise the request's host is kept with the path
     * hqpush/eventbus, and the leading "http" of the scheme is swapped for "ws", so an https request yields wss.
     */
    private String computeWebsocketURL(UriInfo info, HQApiServiceContext serviceContext) {
        if (serviceContext.getClientConfig().getWebSocketURL() != null) {
            return serviceContext.getClientConfig().getWebSocketURL();
        }
        UriBuilder builder = info.getAbsolutePathBuilder();
        builder.replacePath("hqpush");
        builder.path("eventbus");
        String uri = builder.build().toString();
        return uri.replaceFirst("^http", "ws");
    }
}
