/*
 * Handles the REST lifecycle of push subscriptions. POST validates the caller's session, resolves
 * the requested logical resource through getResource, then either joins an already known resource
 * or registers a new publisher for it, and returns a subscription id. POST on the control path
 * starts publishing for that subscription, or only refreshes it when it is already started. DELETE
 * drops the subscription and removes the publisher when the directory hands back a descriptor. All
 * three handlers share state only through the singleton's directory, publisher and audit services,
 * so the control and delete calls work only on ids that create has issued.
 */
package com.espertech.esper.ceppushsvc.handler;

import com.espertech.esper.ceppushsvc.endpoint.PushApiServiceContext;
import com.espertech.esper.ceppushsvc.endpoint.PushApiSingleton;
import com.espertech.esper.ceppushsvc.endpoint.StaleCallbackHandler;
import com.espertech.esper.ceppushsvc.publish.PublisherLogicalResource;
import com.espertech.esper.ceppushsvc.publish.PublisherLogicalResourceEngine;
import com.espertech.esper.ceppushsvc.publish.PublisherLogicalResourceFilteredStatements;
import com.espertech.esper.ceppushsvc.publish.PublisherLogicalResourceOnDemandQuery;
import com.espertech.esper.ceppushsvc.publish.PublisherLogicalResourceStatement;
import com.espertech.esper.ceppushsvc.publish.PublisherLogicalResourceVariable;
import com.espertech.esper.ceppushsvc.subscription.LogicalResourceEntry;
import com.espertech.esper.ceppushsvc.subscription.SubscriptionEntry;
import com.espertech.esper.ceppushsvc.util.ControlBusErrorCode;
import com.espertech.esper.ceppushsvc.util.ResourceIdentDesc;
import com.espertech.esper.ceppushsvc.util.XMLMapUtil;
import com.espertech.esper.client.EPOnDemandPreparedQuery;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.core.service.EPStatementSPI;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.eeutil.common.StatementExpressionUtil;
import com.espertech.esper.eeutil.common.SubscriptionExpressionUtil;
import com.espertech.esper.eeutil.domain.message.PublisherResourceDescriptor;
import com.espertech.esper.eeutil.domain.push.LogicalResourceEngine;
import com.espertech.esper.eeutil.domain.push.LogicalResourceIterate;
import com.espertech.esper.eeutil.domain.push.LogicalResourceOnDemandQuery;
import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;
import com.espertech.esper.eeutil.domain.push.LogicalResourceStatement;
import com.espertech.esper.eeutil.domain.push.LogicalResourceStatementSet;
import com.espertech.esper.eeutil.domain.push.LogicalResourceVariable;
import com.espertech.esper.eeutil.domain.push.SubscriptionAuditAction;
import com.espertech.esper.eeutil.domain.push.SubscriptionAuditEntry;
import com.espertech.esper.eeutil.domain.push.SubscriptionControl;
import com.espertech.esper.eeutil.domain.push.SubscriptionDetail;
import com.espertech.esper.eeutil.domain.push.SubscriptionDetailServerManifest;
import com.espertech.esper.eeutil.resource.LogicalResource;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.variable.VariableReader;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.Providers;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;
import org.restlet.resource.ResourceException;

/**
 * Stateless JAX-RS resource: every handler fetches the shared service context from
 * PushApiSingleton on each call, so no request data is kept between calls.
 */
@Path("/subscription")
public class SubscriptionService {
    /**
     * Shared by every handler for request logging and the debug messages about publishing.
     */
    private static Log log = LogFactory.getLog(SubscriptionService.class);
    /**
     * Injected by JAX-RS and passed to TokenCheckUtil, which checks the token query parameter.
     */
    @Context
    private Providers providers;

    /**
     * Returns the SubscriptionDetail as JSON with action ADDED; publishing does not begin until
     * the control endpoint is called with the returned subscription id.
     */
    @POST
    @Produces({"application/json"})
    @Consumes({"application/json"})
    @TypeHint(SubscriptionDetail.class)
    public String create(@TypeHint(SubscriptionDetail.class) String posted, @Context UriInfo uriInfo, @Context Request request, @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        // The token check runs before the try block, so anything it throws reaches the caller
        // without passing through handleRuntimeEx.
        TokenCheckUtil.tokenCheck(tokenHash, this.providers);
        try {
            PushApiServiceContext serviceContext = PushApiSingleton.getInstance().getContext();
            SubscriptionDetail addSubscription = (SubscriptionDetail) JsonParserUtil.parseJson(posted, SubscriptionDetail.class);
            String sessionId = addSubscription.getSessionId();
            // The session named in the body must already exist in the directory service; a session
            // that is not there is rejected as not allowed before any resource is resolved.
            if (!serviceContext.getDirectoryService().isSession(sessionId)) {
                String message = "Session not valid for session '" + sessionId + "'";
                throw HandlerUtil.handleNotAllowed(message);
            }
            // getResource reports some failures by throwing (missing engine or statement, bad
            // statement filter) and others as an error message in the descriptor (bad
            // statement-set filter, unknown variable, no resource kind); the latter are turned
            // into not-allowed errors here.
            ResourceIdentDesc resourceIdentDesc = getResource(addSubscription.getLogicalResource());
            if (resourceIdentDesc.getErrorMessage() != null) {
                throw HandlerUtil.handleNotAllowed(resourceIdentDesc.getErrorMessage());
            }
            LogicalResource logicalResource = resourceIdentDesc.getLogicalResource();
            PublisherLogicalResource publisherPublished = resourceIdentDesc.getPublisherLogicalResource();
            PublisherResourceDescriptor publisherResourceDesc = null;
            Integer resourceId = null;
            // When another session already uses an equal logical resource, the existing publisher
            // is reused; addSession returns its descriptor and resource id, and the publisher
            // built by getResource is discarded.
            if (serviceContext.getDirectoryService().isKnownLogicalResource(logicalResource)) {
                Pair<PublisherResourceDescriptor, Integer> pair = serviceContext.getDirectoryService().addSession(logicalResource, sessionId);
                publisherResourceDesc = pair.getFirst();
                resourceId = pair.getSecond();
                log.debug("Logical resource already assigned for resource '" + logicalResource + "' by id " + resourceId + ", adding session");
            } else {
                // A new resource first gets its id, because addPublished needs that id to register
                // the publisher; the directory then records the session together with the returned
                // descriptor.
                resourceId = serviceContext.getDirectoryService().getLogicalResourceId(logicalResource);
                publisherResourceDesc = serviceContext.getPublisherService().addPublished(resourceIdentDesc.getLogicalResourceRow(), publisherPublished, resourceId);
                serviceContext.getDirectoryService().addSessionAndPublisher(sessionId, logicalResource, publisherResourceDesc);
            }
            // An existing subscription for the same session and resource id is returned as is, so
            // posting the same request twice yields one subscription id rather than two.
            String subscriptionId = serviceContext.getDirectoryService().getSubscription(sessionId, resourceId);
            if (subscriptionId == null) {
                subscriptionId = serviceContext.getDirectoryService().addSubscription(sessionId, resourceId);
            }
            SubscriptionDetailServerManifest manifest = null;
            // The manifest is optional; when the descriptor carries none, the response field stays
            // null.
            if (publisherResourceDesc.getOptionalManifest() != null) {
                manifest = XMLMapUtil.getManifest(publisherResourceDesc.getOptionalManifest());
            }
            // The response echoes the logical resource as posted, not the normalized form built by
            // getResource, together with the publisher destination and the resource id.
            SubscriptionDetail result = new SubscriptionDetail(sessionId, subscriptionId, publisherResourceDesc.getDestination(), resourceId, addSubscription.getLogicalResource(), manifest, SubscriptionAuditAction.ADDED.name());
            return JsonParserUtil.objectToJson(result);
        } catch (ResourceException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }
    }

    /**
     * Starts or refreshes publishing for the subscription named in the path; the body supplies the
     * activation id.
     */
    @Path("{subscriptionId}/control")
    @POST
    @Consumes({"application/json"})
    public void update(@PathParam("subscriptionId") String subscriptionId, @TypeHint(SubscriptionControl.class) String posted, @Context UriInfo uriInfo, @Context Request request, @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        TokenCheckUtil.tokenCheck(tokenHash, this.providers);
        try {
            PushApiServiceContext serviceContext = PushApiSingleton.getInstance().getContext();
            SubscriptionControl startSubscription = (SubscriptionControl) JsonParserUtil.parseJson(posted, SubscriptionControl.class);
            SubscriptionEntry subscriptionEntry = serviceContext.getDirectoryService().getSubscriptionEntry(subscriptionId);
            // An unknown subscription id is reported as not found before any session or publisher
            // work.
            if (subscriptionEntry == null) {
                throw HandlerUtil.handleSubscriptionNotFound(subscriptionId);
            }
            // an already started subscription only gets refreshed with the new activation
            if (subscriptionEntry.getState() == SubscriptionAuditAction.STARTED) {
                // This path returns before the session check below and writes no audit entry; it
                // only passes the new activation id to the publisher for the entry's resource id.
                String activationId = startSubscription.getActivationId();
                serviceContext.getPublisherService().refresh(subscriptionEntry.getResourceId(), activationId);
                return;
            }
            String sessionId = subscriptionEntry.getSessionId();
            // A subscription whose session is no longer in the directory cannot be started.
            if (!serviceContext.getDirectoryService().isSession(subscriptionEntry.getSessionId())) {
                throw HandlerUtil.handleSessionNotFound(sessionId);
            }
            int resourceId = subscriptionEntry.getResourceId();
            String activationId = startSubscription.getActivationId();
            // The callback is bound to this resource id and the service context and is handed to
            // the publisher together with the start call.
            StaleCallbackHandler staleCallback = new StaleCallbackHandler(serviceContext, resourceId);
            serviceContext.getPublisherService().startPublished(resourceId, activationId, staleCallback);
            // The guard skips the extra directory lookup when debug is off; if the lookup finds no
            // entry, nothing is logged.
            if (log.isDebugEnabled()) {
                LogicalResourceEntry resource = serviceContext.getDirectoryService().getLogicalResource(resourceId);
                if (resource != null) {
                    log.debug("Now publishing for session '" + sessionId + "' resource " + resourceId + " on destination '" + resource.getPublisherResourceDesc().getDestination() + "'");
                }
            }
            // State and audit are written only after startPublished returns, so if starting
            // throws, the entry stays unstarted and a later call goes through the start path
            // again.
            subscriptionEntry.setState(SubscriptionAuditAction.STARTED);
            // The audit record carries the wall-clock time in milliseconds and the subscription
            // id.
            serviceContext.getAuditService().addSubscription(new SubscriptionAuditEntry(System.currentTimeMillis(), SubscriptionAuditAction.STARTED, subscriptionId));
        } catch (ResourceException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }
    }

    /**
     * Deletes the subscription named in the path; it uses the same not-found and session checks as
     * the control endpoint.
     */
    @Path("{subscriptionId}")
    @DELETE
    @Produces({"application/json"})
    public void remove(@PathParam("subscriptionId") String subscriptionId, @Context UriInfo uriInfo, @Context Request request, @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, this.providers);
        try {
            PushApiServiceContext serviceContext = PushApiSingleton.getInstance().getContext();
            SubscriptionEntry subscriptionEntry = serviceContext.getDirectoryService().getSubscriptionEntry(subscriptionId);
            if (subscriptionEntry == null) {
                throw HandlerUtil.handleSubscriptionNotFound(subscriptionId);
            }
            String sessionId = subscriptionEntry.getSessionId();
            if (!serviceContext.getDirectoryService().isSession(subscriptionEntry.getSessionId())) {
                throw HandlerUtil.handleSessionNotFound(sessionId);
            }
            int resourceId = subscriptionEntry.getResourceId();
            // Logs only; the actual removal and any publisher stop follow below.
            log.debug("Stop publishing for session '" + sessionId + "' and resource id '" + resourceId + "'");
            PublisherResourceDescriptor publisherObject = null;
            try {
                // The inner catch also converts checked exceptions from the directory, which the
                // outer RuntimeException catch could not see.
                publisherObject = serviceContext.getDirectoryService().removeSubscription(subscriptionId);
            } catch (Exception ex) {
                throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
            }
            // A non-null descriptor from removeSubscription is the signal to remove the publisher
            // for this resource id; on null, the publisher is left in place.
            if (publisherObject != null) {
                serviceContext.getPublisherService().removePublished(resourceId);
            }
        } catch (ResourceException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }
    }

    /**
     * Checks the request's resource kinds in a fixed order (statement, engine, statement set,
     * on-demand query, variable), and the first non-null one wins. On success it returns the
     * logical resource identity, its row and a new publisher, which create may discard when the
     * resource is already known.
     */
    private ResourceIdentDesc getResource(LogicalResourceRow resourceRequested) throws ResourceException {
        Object logicalResource;
        PublisherLogicalResource publisherPublished;
        LogicalResourceRow logicalResourceRow;
        if (resourceRequested.getStatement() != null) {
            LogicalResourceStatement resource = resourceRequested.getStatement();
            // The normalized URI is used both for the engine lookup and for the row; only a null
            // result from getNoCreateEngine is treated as a missing engine.
            String engineURI = resource.getEngineURINormalized();
            EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
            if (engine == null) {
                throw HandlerUtil.handleEngineNotAllocated(engineURI);
            }
            // The statement is looked up by name in the engine's administrator; null means not
            // found.
            EPStatementSPI stmt = (EPStatementSPI) engine.getEPAdministrator().getStatement(resource.getStatementName());
            if (stmt == null) {
                throw HandlerUtil.handleStatementNotFound(engineURI, resource.getStatementName());
            }
            if (resource.getOptionalFilterExpression() != null) {
                // The filter is compiled against the statement's event type. A non-null second
                // element of the pair holds the error text, and the compiled node is not kept,
                // because the publisher receives the expression text.
                Pair<ExprNode, String> pair = SubscriptionExpressionUtil.compileValidateExpr(stmt.getEventType(), engine, resource.getOptionalFilterExpression());
                if (pair.getSecond() != null) {
                    throw HandlerUtil.handleNotAllowed("Invalid expression '" + resource.getOptionalFilterExpression() + "': " + pair.getSecond());
                }
            }
            LogicalResourceIterate iterator = resource.getIterate();
            // The identity is rebuilt from the URI the engine reports and the statement's own
            // name, together with the filter text and iterate option.
            LogicalResourceStatement rs = new LogicalResourceStatement(engine.getURI(), stmt.getName(), resource.getOptionalFilterExpression(), iterator);
            logicalResource = rs;
            publisherPublished = new PublisherLogicalResourceStatement(engine, stmt, iterator, resource.getOptionalFilterExpression());
            logicalResourceRow = new LogicalResourceRow(engineURI, rs);
        } else if (resourceRequested.getEngine() != null) {
            LogicalResourceEngine resource = resourceRequested.getEngine();
            String engineURI = resource.getEngineURINormalized();
            EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
            if (engine == null) {
                throw HandlerUtil.handleEngineNotAllocated(engineURI);
            }
            // An engine-level resource is identified only by engine URI and the requested type.
            LogicalResourceEngine rs = new LogicalResourceEngine(engine.getURI(), resource.getType());
            logicalResource = rs;
            publisherPublished = new PublisherLogicalResourceEngine(engine, resource.getType());
            logicalResourceRow = new LogicalResourceRow(engineURI, rs);
        } else if (resourceRequested.getStatementSet() != null) {
            LogicalResourceStatementSet resource = resourceRequested.getStatementSet();
            String engineURI = resource.getEngineURINormalized();
            EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
            if (engine == null) {
                throw HandlerUtil.handleEngineNotAllocated(engineURI);
            }
            // The identity is created before the filter is checked; when the filter fails, the
            // result is an error descriptor with FILTER_EXPRESSION_NOT_VALID rather than an
            // exception.
            LogicalResourceStatementSet rs = new LogicalResourceStatementSet(engine.getURI(), resource.getFilterExpression());
            logicalResource = rs;
            ExprNode filterExprNode = null;
            if (resource.getFilterExpression() != null) {
                Pair<ExprNode, String> statementExprNode = StatementExpressionUtil.compileValidateStatementFilterExpr(engine, resource.getFilterExpression());
                if (statementExprNode.getSecond() != null) {
                    String message = "Invalid filter expression: " + statementExprNode.getSecond() + " for expression [" + resource.getFilterExpression() + "]";
                    return new ResourceIdentDesc(message, ControlBusErrorCode.FILTER_EXPRESSION_NOT_VALID);
                }
                // A null filterExprNode, meaning no filter was given, is passed to the publisher
                // as is.
                filterExprNode = (ExprNode) statementExprNode.getFirst();
            }
            publisherPublished = new PublisherLogicalResourceFilteredStatements(engine, filterExprNode);
            logicalResourceRow = new LogicalResourceRow(engineURI, rs);
        } else if (resourceRequested.getOnDemandQuery() != null) {
            LogicalResourceOnDemandQuery resource = resourceRequested.getOnDemandQuery();
            String engineURI = resource.getEngineURINormalized();
            EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
            if (engine == null) {
                throw HandlerUtil.handleEngineNotAllocated(engineURI);
            }
            LogicalResourceIterate iterator = resource.getIterate();
            // The identity includes the query text, max rows and iterate option, so differing
            // values give separate resources.
            LogicalResourceOnDemandQuery rs = new LogicalResourceOnDemandQuery(engine.getURI(), resource.getQuery(), resource.getMaxRows(), iterator);
            logicalResource = rs;
            // The query is prepared on every create call, even when the resource turns out to be
            // known; an exception thrown here propagates to create's handlers.
            EPOnDemandPreparedQuery preparedQuery = engine.getEPRuntime().prepareQuery(resource.getQuery());
            publisherPublished = new PublisherLogicalResourceOnDemandQuery(engine, resource.getQuery(), resource.getMaxRows(), iterator, preparedQuery);
            logicalResourceRow = new LogicalResourceRow(engineURI, rs);
        } else if (resourceRequested.getVariable() != null) {
            LogicalResourceVariable resource = resourceRequested.getVariable();
            String engineURI = resource.getEngineURINormalized();
            EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
            if (engine == null) {
                throw HandlerUtil.handleEngineNotAllocated(engineURI);
            }
            // A null reader means the variable does not exist; that is returned as
            // VARIABLE_NOT_FOUND instead of being thrown, and a found reader is handed to the
            // publisher.
            VariableReader reader = engine.getVariableService().getReader(resource.getVariableName(), -1);
            if (reader == null) {
                String message = "Variable by name '" + resource.getVariableName() + "' could not be found";
                return new ResourceIdentDesc(message, ControlBusErrorCode.VARIABLE_NOT_FOUND);
            }
            LogicalResourceIterate iterator = resource.getIterate();
            LogicalResourceVariable rs = new LogicalResourceVariable(engine.getURI(), resource.getVariableName(), iterator);
            logicalResource = rs;
            publisherPublished = new PublisherLogicalResourceVariable(engine, resource.getVariableName(), iterator, reader);
            logicalResourceRow = new LogicalResourceRow(engineURI, rs);
        } else {
            // Reached when the row names none of the five kinds; it is reported with the RUNTIME
            // error code.
            String message = "No known resource provided for subscription";
            return new ResourceIdentDesc(message, ControlBusErrorCode.RUNTIME);
        }
        // Every success branch assigns all three locals before this point, and the identity is
        // cast to LogicalResource for the descriptor.
        return new ResourceIdentDesc((LogicalResource) logicalResource, logicalResourceRow, publisherPublished);
    }
}
