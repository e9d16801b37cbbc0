/*
 * Serves the REST path /client/{clientId}/activation, where a connected client creates activations
 * and later changes their state. insert parses the posted activation document and maps each source
 * to a logical resource on an endpoint. It reuses an existing subscription for that resource or
 * creates a session and subscription there, then registers the client against the resource. update
 * looks up an activation by the id insert returned: ACTIVE starts or refreshes endpoint
 * subscriptions, and COMPLETE removes the activation, unsubscribes its resources and archives it.
 * All shared state lives in the singleton HQApiServiceContext: client, subscription and websocket
 * session directories, the server connection service, the audit service and the activation id
 * counter.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.eeutil.domain.push.FormatType;
import com.espertech.esper.eeutil.domain.push.LogicalResourceEngine;
import com.espertech.esper.eeutil.domain.push.LogicalResourceEngineResourceType;
import com.espertech.esper.eeutil.domain.push.LogicalResourceIterate;
import com.espertech.esper.eeutil.domain.push.LogicalResourceOnDemandQuery;
import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;
import com.espertech.esper.eeutil.domain.push.LogicalResourceStatement;
import com.espertech.esper.eeutil.domain.push.LogicalResourceStatementSet;
import com.espertech.esper.eeutil.domain.push.LogicalResourceVariable;
import com.espertech.esper.eeutil.domain.push.SubscriptionControl;
import com.espertech.esper.eeutil.domain.push.SubscriptionDetail;
import com.espertech.esper.eeutil.domain.push.TargetResourceRow;
import com.espertech.esper.eeutil.io.EventByteDeserializer;
import com.espertech.esper.eeutil.io.EventByteDeserializerObjectSerial;
import com.espertech.esper.eeutil.io.EventByteDeserializerTypeBased;
import com.espertech.esper.eeutil.resource.LogicalResource;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.rest.RestPathParams;
import com.espertech.esper.eeutil.rest.RestRoots;
import com.espertech.esper.eeutil.rest.RestSubPaths;
import com.espertech.esper.eeutil.rest.ServerRequestUriOnly;
import com.espertech.esper.eeutil.rest.ServerRequestUtil;
import com.espertech.esper.eeutil.rest.ServerRequestWithData;
import com.espertech.esper.eeutil.rest.WebClientOp;
import com.espertech.esper.eeutil.token.TokenQueryProviderUtil;
import com.espertech.esper.hqsvc.conn.EndpointInfo;
import com.espertech.esper.hqsvc.conn.ServerConnectionException;
import com.espertech.esper.hqsvc.directory.EndpointResource;
import com.espertech.esper.hqsvc.directory.ServerResourceEntry;
import com.espertech.esper.hqsvc.directory.ServerResourceState;
import com.espertech.esper.hqsvc.domain.ActivationAuditAction;
import com.espertech.esper.hqsvc.domain.ActivationDetail;
import com.espertech.esper.hqsvc.domain.ActivationSourceDetail;
import com.espertech.esper.hqsvc.domain.AuditLogEntryActivation;
import com.espertech.esper.hqsvc.domain.AuditLogEntryServerSubscription;
import com.espertech.esper.hqsvc.domain.CompositionDetail;
import com.espertech.esper.hqsvc.domain.EventletDetail;
import com.espertech.esper.hqsvc.domain.ServerSubscriptionAuditAction;
import com.espertech.esper.hqsvc.domain.ServerSubscriptionResourceDetail;
import com.espertech.esper.hqsvc.domain.SourceDetail;
import com.espertech.esper.hqsvc.domain.SourceIterateDetail;
import com.espertech.esper.hqsvc.domain.TransformationDetail;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.forward.ClientActivationState;
import com.espertech.esper.hqsvc.security.Role;
import com.espertech.esper.hqsvc.util.EventletXMLException;
import com.espertech.esper.hqsvc.util.EventletXMLUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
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

/**
 * Handles client activation services.
 * Such services include activating clients and
 * deactivating clients. New subscriptions to the provider
 * are setup for clients as necessary.
 */
@Path("/client/{clientId}/activation")
public class HQActivationService {
    /**
     * Static because the static helpers unsubscribe, rollbackActivation and completeActivation
     * also log through it; it is also handed into each outgoing server request.
     */
    private static Log log = LogFactory.getLog(HQActivationService.class);

    /**
     * Activates a client against the sources of the posted activation document.
     * @param clientId client id representing the request
     * @param posted activation JSON
     * @param uriInfo request information
     * @param request request information
     * @param httpHeaders request information
     * @return response JSON string
     */
    @POST
    @Consumes({MediaType.APPLICATION_JSON})
    @Produces({MediaType.APPLICATION_JSON})
    @TypeHint(ActivationDetail.class)
    public String insert(@PathParam("clientId") String clientId,
                         @TypeHint(ActivationDetail.class) String posted, @Context UriInfo uriInfo, @Context Request request, @Context final HttpHeaders httpHeaders) {
        // Logging comes first, so requests that later fail the role check or parsing are still
        // recorded.
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // The role check runs before the body is parsed and before the client lookup, and it names
        // both the EHQ_ADMIN and EHQ_EXEC roles.
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN, Role.EHQ_EXEC);

        // Only the activation name and activation XML are read from the parsed body; any id or
        // state it carries is ignored here, because activateInternal builds the returned
        // ActivationDetail from scratch.
        ActivationDetail clientActivation = (ActivationDetail) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, ActivationDetail.class, log);

        // The client must already be known to the websocket session directory, so a client has to
        // connect before it can activate.
        if (!serviceContext.getWebSocketSessionDirectory().isClientExists(clientId)) {
            throw HandlerUtil.handleClientNotFound(clientId);
        }

        // only one activation request is processed at any one time
        serviceContext.getActivationLock().lock();

        ActivationDetail activation;
        // The lock is taken before this try, so the finally only unlocks a lock that was actually
        // acquired, and it does so on every exit, including rethrown ResourceExceptions.
        try {
            try {
                activation = activateInternal(uriInfo, request, posted, clientId, clientActivation.getActivationName(), clientActivation.getActivationXML());
            } catch (ResourceException ex) {
                // ResourceExceptions already carry an HTTP status, for example the bad requests
                // raised in activateInternal, so they pass through unchanged.
                throw ex;
            } catch (Exception ex) {
                // Any other failure, such as the RuntimeException for a missing default endpoint
                // or an unknown manifest format, is converted by handleRuntimeEx with the request
                // URI and posted body.
                throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
            }

            // The payload is serialized while the lock is still held, before the finally releases
            // it.
            return HandlerUtil.handleSuccessJSonPayload(activation);
        } finally {
            serviceContext.getActivationLock().unlock();
        }
    }

    /**
     * Changes the state of one activation. The state field of the body picks the branch: ACTIVE
     * starts it and COMPLETE ends it, and any other value is a bad request. Unlike insert, this
     * method takes no activation lock. The parsed body is echoed back with only its state
     * overwritten.
     */
    @Path("{activationId}")
    @PUT
    @Consumes({MediaType.APPLICATION_JSON})
    @Produces({MediaType.APPLICATION_JSON})
    @TypeHint(ActivationDetail.class)
    public String update(@PathParam("clientId") String clientId,
                         @PathParam("activationId") String activationId,
                         @TypeHint(ActivationDetail.class) String posted, @Context UriInfo uriInfo, @Context Request request, @Context final HttpHeaders httpHeaders) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN, Role.EHQ_EXEC);

        // Only getState is read from this body; the activation itself is looked up by the clientId
        // and activationId path parameters.
        ActivationDetail activation = (ActivationDetail) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, ActivationDetail.class, log);

        if (!serviceContext.getWebSocketSessionDirectory().isClientExists(clientId)) {
            throw HandlerUtil.handleClientNotFound(clientId);
        }

        // Same error split as insert: ResourceExceptions pass through and other RuntimeExceptions
        // go through handleRuntimeEx.
        try {
            // process start activation
            if (activation.getState().equals(ClientActivationState.ACTIVE.name())) {
                // A null list means the client has no activation with this id. An empty list gets
                // past this check, and then only the audit entry and the ACTIVE state are written.
                List<EndpointResource> endpointResources = serviceContext.getClientDirectory().getClientResources(clientId, activationId);
                if (endpointResources == null) {
                    throw HandlerUtil.handleClientActivationNotFound(clientId, activationId);
                }

                // Each resource of the activation is handled on its own, and an audit SUBSCRIBE
                // entry is written for every one of them, whether or not a request was sent.
                for (EndpointResource endpointResource : endpointResources) {
                    // get the current subscription
                    ServerResourceEntry entry = serviceContext.getSubscriptionDirectory().getEndpointResource(endpointResource.getEndpoint(), endpointResource.getResourceId());

                    // start subscription to endpoint if not subscribed
                    if (entry.getSubscriptionState() == ServerResourceState.UNSUBSCRIBED) {
                        // The start control carries the activation id. It has the same shape as
                        // refreshSubscription: a POST to the subscription's control subpath under
                        // push v1, with the endpoint's push token as a query parameter.
                        SubscriptionControl startSubscription = new SubscriptionControl(activationId);

                        // controlled connection start it.
                        String endpoint = endpointResource.getEndpoint();
                        String startJson = JsonParserUtil.objectToJson(startSubscription);
                        // Host and token lookup is done per resource, because the resources of one
                        // activation may live on different endpoints.
                        EndpointInfo hosts = HQApiHostLookup.getEndpointHostInfo(endpoint, log);
                        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(null, hosts.getTokenPush());
                        ServerRequestWithData serverRequest = new ServerRequestWithData(hosts.getHosts(), uriInfo.getRequestUri(), log, RestRoots.PUSH_V1,
                                RestPathParams.fromSubscription(entry.getSubscriptionId()), RestSubPaths.CONTROL, params, startJson);
                        ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.POST, serverRequest);
                        // The state only changes to SUBSCRIBED after postOrPut returns. If the
                        // call throws, the entry stays UNSUBSCRIBED and the loop ends with the
                        // exception.
                        entry.setSubscriptionState(ServerResourceState.SUBSCRIBED);
                    } else if (entry.getSubscriptionState() == ServerResourceState.SUBSCRIBED && entry.isIterateNow()) {
                        // An entry that is already subscribed gets a refresh only when its
                        // iterate-now flag is set. A subscribed entry without that flag gets no
                        // request at all.
                        refreshSubscription(uriInfo.getRequestUri(), endpointResource.getEndpoint(), entry.getSubscriptionId(), activationId);
                    }

                    AuditLogEntryServerSubscription logSucc = new AuditLogEntryServerSubscription(System.currentTimeMillis(), endpointResource.getEndpoint(), entry.getSubscriptionId(), ServerSubscriptionAuditAction.SUBSCRIBE);
                    serviceContext.getAuditService().addServerSubscription(logSucc);
                }

                AuditLogEntryActivation logSucc = new AuditLogEntryActivation(System.currentTimeMillis(), clientId, activationId, ActivationAuditAction.START);
                serviceContext.getAuditService().addActivation(logSucc);

                // The directory state is set only after every resource in the loop succeeded. A
                // failure part-way through leaves the earlier entries marked SUBSCRIBED, but the
                // activation keeps its previous state.
                serviceContext.getClientDirectory().setClientActivationState(clientId, activationId, ClientActivationState.ACTIVE);
                activation.setState(ClientActivationState.ACTIVE.name());
            }

            // process completion of activation and its corresponding subscriptions
            else if (activation.getState().equals(ClientActivationState.COMPLETE.name())) {
                // Throws not-found for an unknown activation id. Otherwise it unsubscribes and
                // archives the activation's resources, and it already closes the client session
                // when no active activation remains.
                completeActivation(uriInfo.getRequestUri(), serviceContext, clientId, activationId);

                // if there is no active remaining activations, simply close the connection for the client
                if (!serviceContext.getClientDirectory().isClientActive(clientId)) {
                    serviceContext.getWebSocketSessionDirectory().closeClient(clientId);
                }

                // The response carries COMPLETE, while the archived copy made inside
                // completeActivation gets its own completion date.
                activation.setState(ClientActivationState.COMPLETE.name());
            } else {
                // For example, a state of "PAUSED" matches neither name and is reported as a bad
                // request on the field "state".
                throw HandlerUtil.handleBadRequest(new IllegalArgumentException("Unrecognized state '" + activation.getState() + "'"), "state");
            }
        } catch (ResourceException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }

        return HandlerUtil.handleSuccessJSonPayload(activation);
    }

    /**
     * Ends an activation and archives it. The activation is fetched before removeActivation so the
     * detail can still be archived after the client directory no longer holds it. Being protected
     * and static, it can be called from other code in this package without an instance.
     */
    protected static void completeActivation(URI requestURI, HQApiServiceContext serviceContext, String clientId, String activationId) {
        // complete past activation
        ActivationDetail pastActivation = serviceContext.getClientDirectory().getActivation(clientId, activationId);
        // Checked before anything is removed, so an unknown id changes no state.
        if (pastActivation == null) {
            throw HandlerUtil.handleClientActivationNotFound(clientId, activationId);
        }

        // remove the activation and it's corresponding resource subscription if possible
        List<EndpointResource> endpointResourceUnused = serviceContext.getClientDirectory().removeActivation(clientId, activationId);
        // Iterates the resources returned by removeActivation. Each one that still has a
        // subscription entry is deleted at its endpoint and then dropped locally.
        for (EndpointResource endpointResource : endpointResourceUnused) {
            ServerResourceEntry entry = serviceContext.getSubscriptionDirectory().getEndpointResource(endpointResource.getEndpoint(), endpointResource.getResourceId());
            if (entry != null) // skip resources without a subscription entry
            {
                // The DELETE is sent before the local removal. If it throws, the exception leaves
                // this method: the activation is already out of the client directory, while this
                // resource and any later ones keep their subscription entries and nothing is
                // archived.
                unsubscribe(requestURI, endpointResource.getEndpoint(), entry.getSubscriptionId());

                // Local removal follows the remote DELETE, so the entry's subscription id stays
                // available for the audit and past records built next.
                serviceContext.getSubscriptionDirectory().removeResource(endpointResource.getEndpoint(), endpointResource.getResourceId());

                // Audit the unregistration of a resource
                serviceContext.getAuditService().addServerSubscription(new AuditLogEntryServerSubscription(System.currentTimeMillis(), endpointResource.getEndpoint(), entry.getSubscriptionId(), ServerSubscriptionAuditAction.UNSUBSCRIBE));

                // record the past subscription
                ServerSubscriptionResourceDetail pastDetail = new ServerSubscriptionResourceDetail(endpointResource.getEndpoint(), entry.getSubscriptionId(), entry.getResourceId(),
                    LogicalResourceRow.fromLogicalResource(null, entry.getLogicalResource()), DateTimeUtil.print(entry.getActivated()), DateTimeUtil.print(new Date()), ServerResourceState.UNSUBSCRIBED.name());
                // The past record spans from the entry's activation time to now and is stored with
                // state UNSUBSCRIBED.
                serviceContext.getAuditService().addPastServerSubscription(pastDetail);
            }
        }

        // add Past Activation detail
        pastActivation.setCompletedDate(DateTimeUtil.print(new Date()));
        // The archived copy gets the completion timestamp and COMPLETE state before it is added to
        // the past activations.
        pastActivation.setState(ClientActivationState.COMPLETE.name());
        serviceContext.getAuditService().addPastActivation(pastActivation);

        // Audit the completion of the client activation
        AuditLogEntryActivation logSucc = new AuditLogEntryActivation(System.currentTimeMillis(), clientId, activationId, ActivationAuditAction.COMPLETE);
        serviceContext.getAuditService().addActivation(logSucc);

        // if there is no active remaining activations, simply close the connection for the client
        if (!serviceContext.getClientDirectory().isClientActive(clientId)) {
            // When the client has no active activation left, its websocket session is closed.
            serviceContext.getWebSocketSessionDirectory().closeClient(clientId);
        }
    }

    /**
     * Issues a refresh on a subscription.
     * @param requestURI request URI
     * @param endpoint endpoint id
     * @param subscriptionId subscription id
     * @param activationId activation id
     */
    private void refreshSubscription(URI requestURI, String endpoint, String subscriptionId, String activationId) {
        // Carries the activation id in the control body, in the same form the ACTIVE branch of
        // update uses to start a subscription.
        SubscriptionControl refresh = new SubscriptionControl(activationId);

        // controlled connection to refresh
        String refreshJson = JsonParserUtil.objectToJson(refresh);
        EndpointInfo hosts = HQApiHostLookup.getEndpointHostInfo(endpoint, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(null, hosts.getTokenPush());
        ServerRequestWithData request = new ServerRequestWithData(hosts.getHosts(), requestURI, log, RestRoots.PUSH_V1,
                RestPathParams.fromSubscription(subscriptionId), RestSubPaths.CONTROL, params, refreshJson);
        // POST to the control subpath; any failure propagates to update's RuntimeException
        // handling.
        ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.POST, request);
    }

    /**
     * Unsubscribes to a subscription.
     * @param requestURI request URI
     * @param endpoint endpoint id
     * @param subscriptionId subscription id
     */
    private static void unsubscribe(URI requestURI, String endpoint, String subscriptionId) {
        // Builds a body-less request to the subscription's own path under push v1, with no subpath
        // (null) and the push token as a query parameter, and sends it as a DELETE.
        EndpointInfo hosts = HQApiHostLookup.getEndpointHostInfo(endpoint, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(null, hosts.getTokenPush());
        ServerRequestUriOnly request = new ServerRequestUriOnly(hosts.getHosts(), requestURI, log, RestRoots.PUSH_V1,
                RestPathParams.fromSubscription(subscriptionId), null, params);
        ServerRequestUtil.getOrDelete(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.DELETE, request);
    }

    /**
     * Undoes a partly created activation for activateInternal. Unlike completeActivation, it
     * writes no audit or past records and does not touch the client session.
     */
    private static void rollbackActivation(URI requestURI, HQApiServiceContext serviceContext, String clientId, String activationId) {
        List<EndpointResource> endpointResourceUnused = serviceContext.getClientDirectory().removeActivation(clientId, activationId);
        for (EndpointResource endpointResource : endpointResourceUnused) {
            ServerResourceEntry entry = serviceContext.getSubscriptionDirectory().getEndpointResource(endpointResource.getEndpoint(), endpointResource.getResourceId());
            if (entry != null) {
                // Each resource is undone in its own try, so one failed DELETE does not stop the
                // cleanup of the others.
                try {
                    unsubscribe(requestURI, endpointResource.getEndpoint(), entry.getSubscriptionId());
                    serviceContext.getSubscriptionDirectory().removeResource(endpointResource.getEndpoint(), endpointResource.getResourceId());
                } catch (RuntimeException ex) {
                    // A failure is only logged. The local entry then stays in the subscription
                    // directory, because removeResource is skipped when unsubscribe throws.
                    log.warn("Failed to remove subscription '" + entry.getSubscriptionId() + "' of incomplete activation '" + activationId + "'", ex);
                }
            }
        }
    }

    /**
     * Validates the eventlet XML, allocates an activation id, then maps, subscribes and registers
     * each source in document order. The result is built only after every source succeeds. The
     * posted parameter is not read in this method.
     */
    private ActivationDetail activateInternal(UriInfo uriInfo, Request request, String posted, String clientId, String activationName, String activationXML)
            throws ResourceException {

        // The guard avoids building a string that contains the whole XML when debug logging is
        // off.
        if (log.isDebugEnabled()) {
            log.debug("Activating '" + activationName + "' and xml " + activationXML);
        }

        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();

        // Parse XML
        EventletDetail eventletDesc;
        try {
            // A parse failure becomes a bad request on the field "activationXML" before any id is
            // allocated or any remote call is made.
            eventletDesc = EventletXMLUtil.parseEventletXML(activationXML);
        } catch (EventletXMLException ex) {
            throw HandlerUtil.handleBadRequest(ex, "activationXML");
        }

        // Every source is checked before any side effect. A null or whitespace-only sourceId
        // rejects the whole document, even if other sources are fine.
        for (SourceDetail source : eventletDesc.getSources()) {
            if ((source.getSourceId() == null) || (source.getSourceId().trim().isEmpty())) {
                throw HandlerUtil.handleBadRequest(new IllegalArgumentException("Invalid activation document: Required 'sourceId' attribute is not defined, please validate the document against the schema"), "xml");
            }
        }

        validateComposition(eventletDesc);

        // get new identifiers
        String activationId = "A_" + Integer.toString(serviceContext.getCurrentActivationId().incrementAndGet());
        // The id allocated just above comes from the shared counter after validation, so a
        // rejected document uses up no number; for example, a counter at 7 gives "A_8". The
        // subtopic is simply the client id.
        String subtopic = clientId;

        // activate against required resource
        List<SourceDetail> sources = eventletDesc.getSources();
        List<ActivationSourceDetail> sourceDescs = new ArrayList<ActivationSourceDetail>();
        // Becomes true once any source is registered with the client directory, and only then does
        // a failure trigger rollbackActivation.
        boolean clientAdded = false;
        try {
            for (SourceDetail source : sources) {
                SourceMapResult sourceMapResult = mapSource(source);
                // A non-null message, such as an invalid metric name, is prefixed with the
                // activation name and reported as a bad request on the field "source".
                if (sourceMapResult.getErrorMessage() != null) {
                    throw HandlerUtil.handleBadRequest(
                            new IllegalArgumentException("Name '" + activationName + "' " + sourceMapResult.getErrorMessage()), "source");
                }

                String endpoint = sourceMapResult.getEndpoint();
                // A source without an endpoint falls back to the configured default. With no
                // default configured, the RuntimeException below reaches the catch and rolls back
                // the sources already added.
                if (endpoint == null) {
                    String defaultEndpoint = serviceContext.getEndpointInfoService().getDefaultEndpoint();
                    if (defaultEndpoint == null) {
                        throw new RuntimeException("No endpoint was provided by the activation and no default endpoint is configured, please check the configuration or activation");
                    }
                    endpoint = defaultEndpoint;
                    if (log.isDebugEnabled()) {
                        log.debug("Using configured default endpoint '" + defaultEndpoint + "' as no endpoint was provided");
                    }
                }

                // reuse an existing subscription for the same resource, if any
                ServerResourceEntry resourceEntry = serviceContext.getSubscriptionDirectory().getExistsResourceId(endpoint, sourceMapResult.getLogicalResource());

                // With an existing entry, no session is opened and no subscribe call is made; the
                // client is just added to the shared resource.
                if (resourceEntry == null) {
                    // get or create the session at the endpoint
                    String sessionId;
                    try {
                        // Returns the session for this endpoint, creating one if needed; the new
                        // subscription is tied to that session id.
                        sessionId = serviceContext.getServerConnectionService().getCreateSessionId(endpoint, uriInfo.getRequestUri());
                    } catch (ServerConnectionException ex) {
                        // Connection failures become a bad request with no field name.
                        throw HandlerUtil.handleBadRequest(ex, (String) null);
                    }

                    // Subscribe for resource
                    SubscriptionDetail subscribeResult;
                    try {
                        subscribeResult = subscribe(uriInfo, sessionId, endpoint, sourceMapResult.getLogicalResource());
                    } catch (ResourceException ex) {
                        String message = HandlerUtil.getMessage(ex);
                        // The endpoint's error message is re-wrapped as a bad request, so the
                        // caller sees why the subscription failed.
                        throw HandlerUtil.handleBadRequest("Failed to subscribe to resource: " + message, ex);
                    }
                    String subscriptionId = subscribeResult.getSubscriptionId();
                    int resourceId = subscribeResult.getResourceId();

                    // register the event type for deserializing inbound events
                    if (subscribeResult.getManifest() != null) {
                        // The deserializer follows the manifest's format: ETFBAS decodes using the
                        // manifest definition's properties, and SERIALIZED uses object
                        // deserialization. Any other format throws, which rolls back through the
                        // catch below.
                        EventByteDeserializer deserializer;
                        FormatType format = subscribeResult.getManifest().getFormatType();
                        if (format == FormatType.ETFBAS) {
                            deserializer = new EventByteDeserializerTypeBased(subscribeResult.getManifest().getDefinition().getProperties());
                        } else if (format == FormatType.SERIALIZED) {
                            deserializer = new EventByteDeserializerObjectSerial();
                        } else {
                            throw new RuntimeException("Format '" + format + "' is not a known type");
                        }

                        TargetResourceRow target = subscribeResult.getManifest().getTarget();
                        // Registers the decoder under the manifest's type id for this endpoint,
                        // together with the target's string form, so inbound events of that type
                        // can be decoded.
                        serviceContext.getServerConnectionService().addType(endpoint, subscribeResult.getManifest().getTypeId(), deserializer, target.toString());
                    }

                    // add new connection, subscription
                    resourceEntry = serviceContext.getSubscriptionDirectory().addResource(endpoint, subscriptionId, resourceId, sourceMapResult.getLogicalResource(), subscribeResult.getManifest());
                    // The destination returned by the subscribe call is recorded for the endpoint
                    // after the subscription entry has been stored.
                    serviceContext.getServerConnectionService().addDestination(endpoint, subscribeResult.getDestination());
                }

                // add the client to resource
                serviceContext.getClientDirectory().addClient(clientId, activationId, activationName, activationXML, endpoint, resourceEntry.getResourceId());
                // Set right after the first successful addClient, so a failure on a later source
                // rolls back all sources added so far.
                clientAdded = true;

                TransformationDetail[] transformations = source.getTransformations();
                // The manifest is taken from the directory entry, so a reused subscription
                // supplies the manifest stored when it was first created.
                sourceDescs.add(new ActivationSourceDetail(source.getSourceId(), resourceEntry.getResourceId(), resourceEntry.getOptionalManifest(), transformations));
            }
        } catch (RuntimeException ex) {
            // A failure on the first source, before any addClient, skips the rollback, because the
            // client directory holds nothing for this activation yet.
            if (clientAdded) {
                rollbackActivation(uriInfo.getRequestUri(), serviceContext, clientId, activationId);
            }
            throw ex;
        }

        // Audit the creation of a client activation
        AuditLogEntryActivation logSucc = new AuditLogEntryActivation(System.currentTimeMillis(), clientId, activationId, ActivationAuditAction.NEW);
        // The NEW audit entry is written only after every source has been subscribed and
        // registered.
        serviceContext.getAuditService().addActivation(logSucc);

        CompositionDetail composition = eventletDesc.getComposition();
        ActivationSourceDetail[] sourcesDesc = sourceDescs.toArray(new ActivationSourceDetail[sourceDescs.size()]);

        // The activation is returned in state NEW with no completion date. It is the later PUT
        // with state ACTIVE that sends start or refresh controls to the endpoints.
        return new ActivationDetail(activationId, clientId, activationName, activationXML, subtopic,
                DateTimeUtil.print(System.currentTimeMillis()), null, ClientActivationState.NEW.name(), sourcesDesc, composition, eventletDesc.getSettings());
    }

    /**
     * Only checks that a composition element is present; its content is not validated here.
     */
    private void validateComposition(EventletDetail eventletDesc) {
        String message = "Invalid activation document, please validate the document against the schema: ";

        if (eventletDesc.getComposition() == null) {
            throw HandlerUtil.handleBadRequest(new IllegalArgumentException(message + "Required element 'composition' not defined"), "xml");
        }
    }

    /**
     * Sends the session id and the resource row as JSON in a POST to the subscription subpath
     * under push v1. The reply is parsed into a SubscriptionDetail, whose subscription id,
     * resource id, manifest and destination activateInternal uses.
     */
    private SubscriptionDetail subscribe(UriInfo uriInfo, String sessionId, String endpoint, LogicalResource logicalResource) {
        // Subscribe to a resource for this session id
        LogicalResourceRow row = LogicalResourceRow.fromLogicalResource(null, logicalResource);
        SubscriptionDetail subscription = new SubscriptionDetail(sessionId, row);
        String json = JsonParserUtil.objectToJson(subscription);

        EndpointInfo hosts = HQApiHostLookup.getEndpointHostInfo(endpoint, log);
        Map<String, List<String>> params = TokenQueryProviderUtil.addToken(null, hosts.getTokenPush());
        ServerRequestWithData request = new ServerRequestWithData(hosts.getHosts(), uriInfo.getRequestUri(), log, RestRoots.PUSH_V1,
                RestPathParams.empty(), RestSubPaths.SUBSCRIPTION, params, json);
        return (SubscriptionDetail) ServerRequestUtil.postOrPut(HQApiSingleton.getInstance().getContext().getHttpClientProvider(), WebClientOp.POST, request, SubscriptionDetail.class);
    }

    /**
     * Picks the first non-null source kind in this order: statement, engine metric, statement set,
     * on-demand query, variable. The endpoint may be null here, and activateInternal then applies
     * the default endpoint.
     */
    private SourceMapResult mapSource(SourceDetail source) {
        String endpoint;
        boolean nonStreaming = false;
        LogicalResource resource;

        // A statement with an iterator, or an on-demand query, makes the resource non-streaming.

        if (source.getStatement() != null) {
            endpoint = source.getStatement().getEndpoint();
            String statementName = source.getStatement().getName();
            String engineURI = normalizeEngineURI(source.getStatement().getEngineUri());

            LogicalResourceIterate iterator = unmapIterator(source.getStatement().getIterate());
            if (iterator != null) {
                // A statement becomes non-streaming only when it has an iterate element; a plain
                // statement stays streaming.
                nonStreaming = true;
            }

            resource = new LogicalResourceStatement(engineURI, statementName, source.getStatement().getFilter(), iterator);
        } else if (source.getEngineMetric() != null) {
            LogicalResourceEngineResourceType type;
            try {
                // The name is trimmed and upper-cased before lookup, so " name " and "NAME"
                // resolve to the same constant. An unknown name makes valueOf throw
                // IllegalArgumentException, which is turned into null.
                type = LogicalResourceEngineResourceType.valueOf(source.getEngineMetric().getName().trim().toUpperCase());
            } catch (IllegalArgumentException ex) {
                type = null;
            }
            if (type == null) {
                // Returns an error result instead of throwing, with the valid names appended so
                // the caller's bad request lists them.
                return new SourceMapResult("Invalid metric '" + source.getEngineMetric().getName() +
                        "', available metrics are " + getMetricsListAsString());
            }
            String engineURI = normalizeEngineURI(source.getEngineMetric().getEngineUri());
            resource = new LogicalResourceEngine(engineURI, type);
            endpoint = source.getEngineMetric().getEndpoint();
        } else if (source.getStatementSet() != null) {
            String engineURI = normalizeEngineURI(source.getStatementSet().getEngineUri());
            String optionalIncludeExpr = source.getStatementSet().getIncludes();
            // The include expression is optional and is passed on as given, including null.
            resource = new LogicalResourceStatementSet(engineURI, optionalIncludeExpr);
            endpoint = source.getStatementSet().getEndpoint();
        } else if (source.getOnDemandQuery() != null) {
            // On-demand queries are always non-streaming, whether or not they have an iterate
            // element.
            nonStreaming = true;
            endpoint = source.getOnDemandQuery().getEndpoint();
            String engineURI = normalizeEngineURI(source.getOnDemandQuery().getEngineUri());
            LogicalResourceIterate iterator = unmapIterator(source.getOnDemandQuery().getIterate());

            // defaults for on-demand queries
            if (iterator == null) {
                // Defaults follow the constructor order used in unmapIterator: realtime false, now
                // true, and no pattern or uniqueness identity.
                iterator = new LogicalResourceIterate(false, true, null, null);
            }

            // -1 stands for no row limit when maxRows is absent; otherwise the given value is
            // unboxed.
            int maxRows = -1;
            if (source.getOnDemandQuery().getMaxRows() != null) {
                maxRows = source.getOnDemandQuery().getMaxRows();
            }

            resource = new LogicalResourceOnDemandQuery(engineURI, source.getOnDemandQuery().getQuery(), maxRows, iterator);
        } else if (source.getVariable() != null) {
            endpoint = source.getVariable().getEndpoint();
            String engineURI = normalizeEngineURI(source.getVariable().getEngineUri());
            // The iterate element is optional here, and unlike a statement, a variable is never
            // marked non-streaming.
            LogicalResourceIterate iterator = unmapIterator(source.getVariable().getIterate());

            resource = new LogicalResourceVariable(engineURI, source.getVariable().getName(), iterator);
        } else {
            // A source with none of the five kinds set throws a RuntimeException, which
            // activateInternal rolls back and insert reports through handleRuntimeEx.
            throw new RuntimeException("Unknown or empty source type");
        }

        return new SourceMapResult(resource, endpoint, nonStreaming);
    }

    /**
     * A missing iterate element yields null, which callers read as no iteration; only on-demand
     * queries replace that null with defaults.
     */
    private static LogicalResourceIterate unmapIterator(SourceIterateDetail iterate) {
        if (iterate == null) {
            return null;
        }

        String pattern = iterate.getPattern();
        String uniquenessIdentity = iterate.getUniquenessIdentity();
        return new LogicalResourceIterate(iterate.isRealtime(), iterate.isNow(), pattern, uniquenessIdentity);
    }

    /**
     * A null value, a blank value, or the literal text "null" becomes "default"; for example "  "
     * gives "default". Any other value is returned untrimmed.
     */
    public static String normalizeEngineURI(String engineURI) {
        if (engineURI == null || engineURI.trim().length() == 0) {
            engineURI = "default";
        }
        if (engineURI.equals("null")) {
            engineURI = "default";
        }
        return engineURI;
    }

    /**
     * Joins every metric constant's name with commas and no spaces, in declaration order, for
     * example "A,B,C".
     */
    public static String getMetricsListAsString() {
        StringBuilder buf = new StringBuilder();
        String delimiter = "";
        // The delimiter starts empty so no comma comes before the first name.
        for (int i = 0; i < LogicalResourceEngineResourceType.values().length; i++) {
            buf.append(delimiter);
            buf.append(LogicalResourceEngineResourceType.values()[i].toString());
            delimiter = ",";
        }
        return buf.toString();
    }
}
