/*
 * Serves push-related status over two GET routes. The endpoint route forwards the request to a
 * named endpoint's push API, adding that endpoint's push token. The client route builds a local
 * snapshot instead. It reads current and past clients, activations and server subscriptions, along
 * with publisher statistics, from the directories and services in the shared HQApiServiceContext.
 * It then joins each current activation's resources to the subscription directory and adds a typed
 * copy of the audit log. Each part is packed into one PushInfoDetail and returned as JSON.
 * getAudit turns each audit entry into an AuditLogEntry wrapper in which exactly one typed field
 * is set.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.push.AuditEntryBase;
import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;
import com.espertech.esper.eeutil.domain.push.MessageEntry;
import com.espertech.esper.eeutil.domain.push.PushInfo;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.rest.RestPathParams;
import com.espertech.esper.eeutil.rest.RestRoots;
import com.espertech.esper.eeutil.rest.RestSubPaths;
import com.espertech.esper.eeutil.rest.ServerRequestUriOnly;
import com.espertech.esper.eeutil.rest.ServerRequestUtil;
import com.espertech.esper.eeutil.rest.WebClientOp;
import com.espertech.esper.eeutil.token.TokenQueryProviderUtil;
import com.espertech.esper.hqsvc.audit.AuditService;
import com.espertech.esper.hqsvc.conn.EndpointInfo;
import com.espertech.esper.hqsvc.directory.EndpointResource;
import com.espertech.esper.hqsvc.directory.ServerResourceEntry;
import com.espertech.esper.hqsvc.domain.ActivationDetail;
import com.espertech.esper.hqsvc.domain.AuditLogEntry;
import com.espertech.esper.hqsvc.domain.AuditLogEntryActivation;
import com.espertech.esper.hqsvc.domain.AuditLogEntryClient;
import com.espertech.esper.hqsvc.domain.AuditLogEntryServerSubscription;
import com.espertech.esper.hqsvc.domain.ClientActivationResourceDetail;
import com.espertech.esper.hqsvc.domain.ClientDetail;
import com.espertech.esper.hqsvc.domain.ClientStatDetail;
import com.espertech.esper.hqsvc.domain.PushInfoDetail;
import com.espertech.esper.hqsvc.domain.ServerSubscriptionResourceDetail;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.security.Role;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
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
import org.restlet.resource.ResourceException;

@Path("pushinfo")
public class HQPushInfoService {
    private static Log log = LogFactory.getLog(HQPushInfoService.class);

    @Path("/endpoint/{endpointName}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(PushInfo.class)
    public String get(@Context UriInfo uriInfo,
                      @PathParam("endpointName") String endpointName,
                      @Context Request request,
                      @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        EndpointInfo endpoint = HQApiHostLookup.getEndpointHostInfo(endpointName, log);
        // The push token is added here, not the management token, because the request goes to the
        // push root.
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(uriInfo.getQueryParameters(), endpoint.getTokenPush());

        // The request has no body and no engine or statement path parameters, so only the push
        // root, the push-info sub-path and the query parameters make up the remote URI.
        ServerRequestUriOnly post = new ServerRequestUriOnly(endpoint.getHosts(), uriInfo.getRequestUri(), log, RestRoots.PUSH_V1, RestPathParams.empty(), RestSubPaths.PUSHINFO, params);
        return ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(),
                WebClientOp.GET, post);
    }

    /**
     * Unlike the endpoint route, nothing here is forwarded to a remote endpoint: every value comes
     * from the local service context.
     */
    @Path("/client")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(PushInfoDetail.class)
    public String get(@Context UriInfo uriInfo, @Context Request request, @Context HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, null);

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        try {
            // Each value read in this block is read separately, so current and historical views
            // are not taken under one common snapshot.
            ClientDetail[] currentClients = serviceContext.getWebSocketSessionDirectory().getClients();
            ClientDetail[] historicalClients = serviceContext.getAuditService().getPastClients();
            ActivationDetail[] currentActivations = serviceContext.getClientDirectory().getClientActivations();
            ActivationDetail[] historicalActivations = serviceContext.getAuditService().getPastActivations();
            ClientStatDetail statTotals = serviceContext.getPublisherService().getStatsTotalsAllSubtopic().copy();
            ClientStatDetail[] statsPerClient = serviceContext.getPublisherService().getSubtopicStats();
            ServerSubscriptionResourceDetail[] currentSubscriptions = serviceContext.getSubscriptionDirectory().getServerSubscriptions();
            ServerSubscriptionResourceDetail[] historicalSubscriptions = serviceContext.getAuditService().getPastServerSubscriptions();

            List<ClientActivationResourceDetail> subscActivations = new ArrayList<>();
            // This join runs over current activations only, so historical activations never
            // produce resource rows.
            for (ActivationDetail activation : currentActivations) {
                List<EndpointResource> endpointResources = serviceContext.getClientDirectory().getClientResources(activation.getClientId(), activation.getActivationId());
                for (EndpointResource er : endpointResources) {
                    ServerResourceEntry sre = serviceContext.getSubscriptionDirectory().getEndpointResource(er.getEndpoint(), er.getResourceId());
                    // A resource with no entry in the subscription directory produces no row. For
                    // example, an activation with three resources, one of them missing from the
                    // directory, adds two rows.
                    if (sre == null) {
                        continue;
                    }

                    // The first argument to fromLogicalResource is null, and the row takes its
                    // activation time from the subscription directory entry, formatted by
                    // DateTimeUtil.print.
                    LogicalResourceRow logicalResourceRow = LogicalResourceRow.fromLogicalResource(null, sre.getLogicalResource());
                    ClientActivationResourceDetail row = new ClientActivationResourceDetail(
                            activation.getClientId(), activation.getActivationId(), er.getEndpoint(), er.getResourceId(), sre.getSubscriptionId(),
                            logicalResourceRow, DateTimeUtil.print(sre.getActivated()));
                    subscActivations.add(row);
                }
            }
            // The list is converted to an array because PushInfoDetail is built from arrays.
            ClientActivationResourceDetail[] arr = subscActivations.toArray(new ClientActivationResourceDetail[subscActivations.size()]);

            PushInfoDetail result = new PushInfoDetail(currentClients,
                    historicalClients,
                    currentActivations, historicalActivations, currentSubscriptions, historicalSubscriptions,
                    statTotals, statsPerClient, arr, getAudit(serviceContext.getAuditService())
            );

            return HandlerUtil.handleSuccessJSonPayload(result);
        } catch (ResourceException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            // Other runtime failures go to HandlerUtil.handleRuntimeEx with a null body, because
            // this GET has no posted data.
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }
    }

    /**
     * Maps each audit entry to a wrapper by its runtime type, keeping the order of the audit log,
     * and returns the wrappers as an array.
     */
    private AuditLogEntry[] getAudit(AuditService auditService) {
        List<AuditEntryBase> entries = auditService.getAuditLog();
        List<AuditLogEntry> result = new ArrayList<>();
        for (AuditEntryBase entry : entries) {
            AuditLogEntry item = new AuditLogEntry();
            // The branches are checked in order and the first match decides, so an entry matching
            // more than one type lands in the earliest field.
            if (entry instanceof AuditLogEntryClient) {
                item.setClientAudit((AuditLogEntryClient) entry);
            } else if ((Object) entry instanceof MessageEntry) {
                item.setMessageAudit((MessageEntry) (Object) entry);
            } else if (entry instanceof AuditLogEntryActivation) {
                item.setActivationAudit((AuditLogEntryActivation) entry);
            } else if (entry instanceof AuditLogEntryServerSubscription) {
                item.setSubscriptionAudit((AuditLogEntryServerSubscription) entry);
            } else {
                log.warn("Unrecognized audit entry " + entry);
                // Unknown entries are logged and skipped, so the array can be shorter than the
                // log: five entries with one unknown give four wrappers.
                continue;
            }
            result.add(item);
        }
        return result.toArray(new AuditLogEntry[result.size()]);
    }
}
