/*
 * Answers a GET with one JSON snapshot of the push service: current and past sessions, logical
 * resources and subscriptions, the audit log, and per-destination publisher statistics. After
 * logging the request and checking the token query parameter, the handler reads everything from
 * the shared service context singleton. Three private helpers turn each source list into an array
 * of audit entries, and the eight arrays are bundled into one PushInfo. A runtime exception raised
 * while collecting goes to HandlerUtil.handleRuntimeEx, and the handler throws whatever that
 * returns.
 */
package com.espertech.esper.ceppushsvc.handler;

import com.espertech.esper.ceppushsvc.endpoint.PushApiServiceContext;
import com.espertech.esper.ceppushsvc.endpoint.PushApiSingleton;
import com.espertech.esper.ceppushsvc.publish.PublisherStatisticRecord;
import com.espertech.esper.ceppushsvc.subscription.LogicalResourceEntry;
import com.espertech.esper.ceppushsvc.subscription.SessionEntry;
import com.espertech.esper.ceppushsvc.subscription.SubscriptionEntry;
import com.espertech.esper.ceppushsvc.util.XMLMapUtil;
import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.eeutil.domain.push.AuditEntryBase;
import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;
import com.espertech.esper.eeutil.domain.push.MessageEntry;
import com.espertech.esper.eeutil.domain.push.PushInfo;
import com.espertech.esper.eeutil.domain.push.PushInfoAuditLogEntry;
import com.espertech.esper.eeutil.domain.push.PushInfoAuditResourceEntry;
import com.espertech.esper.eeutil.domain.push.PushInfoAuditSessionEntry;
import com.espertech.esper.eeutil.domain.push.PushInfoAuditStatEntry;
import com.espertech.esper.eeutil.domain.push.PushInfoAuditStatItem;
import com.espertech.esper.eeutil.domain.push.PushInfoAuditSubscriptionEntry;
import com.espertech.esper.eeutil.domain.push.ResourceAuditEntry;
import com.espertech.esper.eeutil.domain.push.SessionAuditEntry;
import com.espertech.esper.eeutil.domain.push.SubscriptionAuditEntry;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.Providers;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;

@Path("/pushinfo")
public class PushInfoService {

    private static Log log = LogFactory.getLog(PushInfoService.class);

    /**
     * Injected by the JAX-RS runtime and handed to the token check.
     */
    @Context
    private Providers providers;

    @GET
    @Produces("application/json")
    @TypeHint(PushInfo.class)
    public String get(@Context UriInfo uriInfo,
                      @Context Request request,
                      @QueryParam("token") String tokenHash) {

        // A GET has no body, so null is logged in its place.
        RestLogUtil.logRequest(log, uriInfo, request, null);
        // Runs before the try block, so an exception from a failed token check is not passed
        // through handleRuntimeEx and propagates as thrown.
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        try {
            PushApiServiceContext serviceContext = PushApiSingleton.getInstance().getContext();

            // Current entries come from the directory service and historical ones from the audit
            // service, and the same helper maps both kinds.
            PushInfoAuditSessionEntry[] currentSessions = getSessions(serviceContext.getDirectoryService().getSessions());
            PushInfoAuditSessionEntry[] historicalSessions = getSessions(serviceContext.getAuditService().getPastSessions());
            PushInfoAuditResourceEntry[] currentResources = getResources(serviceContext.getDirectoryService().getLogicalResources());
            PushInfoAuditResourceEntry[] historicalResources = getResources(serviceContext.getAuditService().getPastLogicalResources());
            // The context is passed along so each subscription can look up its logical resource in
            // the current directory, for past subscriptions as well as current ones.
            PushInfoAuditSubscriptionEntry[] currentSubscriptions = getSubscriptions(serviceContext.getDirectoryService().getSubscriptions(), serviceContext);
            PushInfoAuditSubscriptionEntry[] historicalSubscriptions = getSubscriptions(serviceContext.getAuditService().getPastSubscriptions(), serviceContext);
            List<PushInfoAuditLogEntry> auditLogEntries = new ArrayList<PushInfoAuditLogEntry>();

            List<AuditEntryBase> logs = serviceContext.getAuditService().getAuditLog();
            // Each log entry gets one wrapper with exactly one of four typed slots set, chosen by
            // runtime class. The wrapper is added before the checks, so the output keeps the audit
            // log's order.
            for (AuditEntryBase entry : logs) {
                PushInfoAuditLogEntry e = new PushInfoAuditLogEntry();
                auditLogEntries.add(e);

                if (entry instanceof SessionAuditEntry) {
                    SessionAuditEntry ae = (SessionAuditEntry) entry;
                    e.setSessionAudit(ae);
                    continue;
                }
                if (entry instanceof ResourceAuditEntry) {
                    ResourceAuditEntry ae = (ResourceAuditEntry) entry;
                    e.setResourceAudit(ae);
                    continue;
                }
                if (entry instanceof SubscriptionAuditEntry) {
                    SubscriptionAuditEntry ae = (SubscriptionAuditEntry) entry;
                    e.setSubscriptionAudit(ae);
                    continue;
                }
                if (entry instanceof MessageEntry) {
                    MessageEntry ae = (MessageEntry) entry;
                    e.setMessageAudit(ae);
                    continue;
                }
                // Any other entry type aborts the whole request; the exception is caught below and
                // handed to handleRuntimeEx.
                throw new RuntimeException("Audit entry not mapped");
            }

            List<PushInfoAuditStatEntry> stats = new ArrayList<PushInfoAuditStatEntry>();
            // Entries are built per key of the last-10 map. A key with no totals record is
            // skipped, and a key present only in the totals map is never visited, so it does not
            // appear either.
            Map<String, List<PublisherStatisticRecord>> last10PerDest = serviceContext.getPublisherService().getStatsLast10();
            Map<String, PublisherStatisticRecord> totalPerDest = serviceContext.getPublisherService().getStatsTotals();
            for (Map.Entry<String, List<PublisherStatisticRecord>> entry : last10PerDest.entrySet())
            {
                PublisherStatisticRecord totalDest = totalPerDest.get(entry.getKey());
                if (totalDest == null) {
                    continue;
                }
                List<PushInfoAuditStatItem> last = new ArrayList<PushInfoAuditStatItem>();
                List<PublisherStatisticRecord> lastN = entry.getValue();
                // the publisher's live synchronized list: iterated under its lock
                synchronized (lastN) {
                    for (PublisherStatisticRecord item : lastN) {
                        last.add(XMLMapUtil.mapStats(item));
                    }
                }
                // Totals and each recent record go through the same mapStats conversion. For
                // example, a destination with three recent records yields one entry holding a
                // totals item and an array of three items.
                PushInfoAuditStatItem totals = XMLMapUtil.mapStats(totalDest);
                PushInfoAuditStatEntry i = new PushInfoAuditStatEntry(entry.getKey(), totals, last.toArray(new PushInfoAuditStatItem[last.size()]));
                stats.add(i);
            }

            // The constructor takes subscriptions before resources, which is not the order in
            // which the arrays were built above.
            PushInfo result = new PushInfo(currentSessions,
                    historicalSessions,
                    currentSubscriptions,
                    historicalSubscriptions,
                    currentResources,
                    historicalResources,
                    auditLogEntries.toArray(new PushInfoAuditLogEntry[auditLogEntries.size()]),
                    stats.toArray(new PushInfoAuditStatEntry[stats.size()]));

            return JsonParserUtil.objectToJson(result);
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }
    }

    /**
     * Maps each subscription to an audit entry with its ids and its state as a string. The current
     * logical resource is attached as a row when the directory knows the resource id, and null
     * otherwise. An empty list gives an empty array.
     */
    private PushInfoAuditSubscriptionEntry[] getSubscriptions(List<SubscriptionEntry> subscriptions, PushApiServiceContext serviceContext) {
        List<PushInfoAuditSubscriptionEntry> subscriptionEntries = new ArrayList<PushInfoAuditSubscriptionEntry>();
        for (SubscriptionEntry entry : subscriptions) {
            // Looked up in the current directory even for past subscriptions, so an id no longer
            // present yields a null row rather than an error.
            LogicalResourceEntry logical = serviceContext.getDirectoryService().getLogicalResource(entry.getResourceId());
            LogicalResourceRow row = null;
            if (logical != null) {
                row = LogicalResourceRow.fromLogicalResource(null, logical.getLogicalResource());
            }
            PushInfoAuditSubscriptionEntry e = new PushInfoAuditSubscriptionEntry(entry.getSubscriptionId(),
                    entry.getSessionId(),
                    entry.getResourceId(),
                    row,
                    entry.getState().toString());
            subscriptionEntries.add(e);
        }
        return subscriptionEntries.toArray(new PushInfoAuditSubscriptionEntry[subscriptionEntries.size()]);
    }

    /**
     * Converts each resource entry into its id, a row built from its logical resource, and its
     * state string. Unlike getSubscriptions, there is no lookup and no null check on the resource.
     */
    private PushInfoAuditResourceEntry[] getResources(List<LogicalResourceEntry> logicalResources) {
        List<PushInfoAuditResourceEntry> resourceEntries = new ArrayList<PushInfoAuditResourceEntry>();
        for (LogicalResourceEntry entry : logicalResources) {
            LogicalResourceRow row = LogicalResourceRow.fromLogicalResource(null, entry.getLogicalResource());
            PushInfoAuditResourceEntry res = new PushInfoAuditResourceEntry(entry.getResourceId(), row, entry.getState().toString());
            resourceEntries.add(res);
        }
        return resourceEntries.toArray(new PushInfoAuditResourceEntry[resourceEntries.size()]);
    }

    /**
     * Converts each session, printing the created and renewed dates through DateTimeUtil and the
     * state as a string. The array keeps the input order.
     */
    private PushInfoAuditSessionEntry[] getSessions(List<SessionEntry> sessions) {
        List<PushInfoAuditSessionEntry> sessionEntries = new ArrayList<PushInfoAuditSessionEntry>();
        for (SessionEntry entry : sessions) {
            PushInfoAuditSessionEntry sa = new PushInfoAuditSessionEntry(entry.getSessionId(), entry.getClientInfo(), DateTimeUtil.print(entry.getCreated()), DateTimeUtil.print(entry.getRenewedDate()), entry.getState().toString());
            sessionEntries.add(sa);
        }
        return sessionEntries.toArray(new PushInfoAuditSessionEntry[sessionEntries.size()]);
    }
}
