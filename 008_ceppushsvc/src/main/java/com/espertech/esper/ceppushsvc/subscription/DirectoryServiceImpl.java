/*
 * Keeps the in-memory directory of client sessions, logical resources and subscriptions, and
 * writes an audit record to the AuditService when sessions, ids and subscriptions change. A
 * resource first gets an integer id from getLogicalResourceId. It becomes active once
 * addSessionAndPublisher registers it with its publisher descriptor and first session, and further
 * sessions join it through addSession. Subscriptions are kept in a forward index by subscription
 * id and a reverse index by session and resource, and both are updated together. When a resource
 * loses its last session through removeSubscription or removeSession, it is dropped and its
 * publisher descriptor is handed back to the caller for release.
 */
package com.espertech.esper.ceppushsvc.subscription;

import com.espertech.esper.ceppushsvc.schedule.TimeSource;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.eeutil.domain.message.PublisherResourceDescriptor;
import com.espertech.esper.eeutil.domain.push.MessageEntry;
import com.espertech.esper.eeutil.domain.push.MessageEntryLevel;
import com.espertech.esper.eeutil.domain.push.ResourceAuditAction;
import com.espertech.esper.eeutil.domain.push.ResourceAuditEntry;
import com.espertech.esper.eeutil.domain.push.SessionAuditAction;
import com.espertech.esper.eeutil.domain.push.SessionAuditEntry;
import com.espertech.esper.eeutil.domain.push.SubscriptionAuditAction;
import com.espertech.esper.eeutil.domain.push.SubscriptionAuditEntry;
import com.espertech.esper.eeutil.resource.LogicalResource;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Manages client sessions and subscriptions made by clients to resources for the
 * publish/subscribe middle-ware.
 */
public class DirectoryServiceImpl implements DirectoryService
{
    private static Log log = LogFactory.getLog(DirectoryServiceImpl.class);

    private final TimeSource timeSource;
    private final AuditService auditService;
    /**
     * Supplies the random suffix of session ids; the counter prefix keeps ids distinct within this
     * instance and the SecureRandom part makes them unpredictable.
     */
    private final SecureRandom sessionIdRandom = new SecureRandom();
    /**
     * Both counters only ever increase; initialize clears the maps but not these, so ids issued
     * after a reset do not repeat earlier ones.
     */
    private int sessionCount;
    private int resourceIdCount;

    // Represents the collection of client sessions and their resource list.
    private final Map<String, SessionEntry> sessions;

    // Represents the collection of client resources.
    private final Map<Integer, LogicalResourceEntry> resources;
    /**
     * Maps a resource to its allocated id; an id can sit here before the resource is active, where
     * active means present in resources.
     */
    private final Map<LogicalResource, Integer> resourceIds;

    // Index of subscriptions
    private final Map<String, SubscriptionEntry> subscriptionsIndex;

    // Reverse index of subscriptions
    private final Map<SubscriptionKey, String> subscriptionsReverse;

    /**
     * Ctor.
     * @param timeSource provides time
     * @param auditService provides audit support
     */
    public DirectoryServiceImpl(TimeSource timeSource, AuditService auditService)
    {
        // The start message goes to the parameter before the fields are assigned; audit timestamps
        // here and below come from the system clock, while session times come from timeSource.
        auditService.addMessage(new MessageEntry(System.currentTimeMillis(), MessageEntryLevel.INFO, "Starting audit log"));
        this.timeSource = timeSource;
        this.auditService = auditService;
        this.sessions = new HashMap<String, SessionEntry>();
        this.resources = new HashMap<Integer, LogicalResourceEntry>();
        this.resourceIds = new HashMap<LogicalResource, Integer>();
        this.subscriptionsIndex = new HashMap<String, SubscriptionEntry>();
        this.subscriptionsReverse = new HashMap<SubscriptionKey, String>();
    }

    /**
     * Clears every directory map but leaves the id counters unchanged; the audit service has its
     * own initialize.
     */
    public void initialize()
    {
        this.sessions.clear();
        this.resources.clear();
        this.resourceIds.clear();
        this.subscriptionsIndex.clear();
        this.subscriptionsReverse.clear();
    }

    /**
     * Returns a copy, as do the other two list getters, so callers can iterate while the directory
     * changes.
     */
    public List<SubscriptionEntry> getSubscriptions()
    {
        return new ArrayList<SubscriptionEntry>(subscriptionsIndex.values());
    }

    public List<LogicalResourceEntry> getLogicalResources()
    {
        return new ArrayList<LogicalResourceEntry>(resources.values());
    }

    public List<SessionEntry> getSessions()
    {
        return new ArrayList<SessionEntry>(sessions.values());
    }

    /**
     * Looks up the reverse index and returns null when the session has no subscription to the
     * resource.
     */
    public String getSubscription(String sessionId, int resourceId)
    {
        return subscriptionsReverse.get(new SubscriptionKey(sessionId, resourceId));
    }

    /**
     * The id is built from session and resource, e.g. session 'session_1xab' and resource 4 give
     * 'session_1xab_4', so adding the same pair again replaces both index entries instead of
     * adding a second one. The session and resource are not checked for existence, and the session
     * is not added to the resource's session set here.
     */
    public String addSubscription(String sessionId, int resourceId)
    {
        String subscriptionId = sessionId + "_" + resourceId;
        SubscriptionKey key = new SubscriptionKey(sessionId, resourceId);
        SubscriptionEntry entry = new SubscriptionEntry(subscriptionId, sessionId, resourceId);
        subscriptionsReverse.put(key, subscriptionId);
        subscriptionsIndex.put(subscriptionId, entry);
        auditService.addSubscription(new SubscriptionAuditEntry(System.currentTimeMillis(), SubscriptionAuditAction.ADDED, subscriptionId));
        return subscriptionId;
    }

    public SubscriptionEntry getSubscriptionEntry(String subscriptionId)
    {
        return subscriptionsIndex.get(subscriptionId);
    }

    /**
     * Active means registered in resources, not merely given an id.
     */
    public boolean isActive(int resourceId)
    {
        return resources.containsKey(resourceId);
    }

    /**
     * Returns the existing id or allocates the next counter value, so the first new resource gets
     * 1 and the next gets 2; allocation only records the id, and the resource stays inactive until
     * addSessionAndPublisher registers it.
     */
    public int getLogicalResourceId(LogicalResource physicalResource)
    {
        Integer existingResourceId = resourceIds.get(physicalResource);
        if (existingResourceId == null)
        {
            resourceIdCount++;
            existingResourceId = resourceIdCount;
            resourceIds.put(physicalResource, existingResourceId);
            log.debug("Allocated new resource id for '" + physicalResource + "' as resource id " + existingResourceId);
            auditService.addResource(new ResourceAuditEntry(System.currentTimeMillis(), ResourceAuditAction.ASSIGNED, existingResourceId));
        }
        return existingResourceId;
    }

    /**
     * True only when the resource has an id and that id is registered, so a publisher already
     * serves it.
     */
    public boolean isKnownLogicalResource(LogicalResource physicalResource)
    {
        Integer resourceId = resourceIds.get(physicalResource);
        if (resourceId == null)
        {
            return false;
        }
        return resources.containsKey(resourceId);
    }

    /**
     * Joins a session to an already active resource and returns its publisher descriptor with the
     * id the client should use. An unknown session throws SessionNotFoundException, and a resource
     * with no id or no registered entry throws ResourceNotFoundException; both sets are HashSets,
     * so joining twice changes nothing.
     */
    public Pair<PublisherResourceDescriptor, Integer> addSession(LogicalResource physicalResource, String sessionId) throws SessionNotFoundException, ResourceNotFoundException
    {
        SessionEntry sessionEntry = sessions.get(sessionId);
        if (sessionEntry == null)
        {
            String message = "No such session found by session id '" + sessionId + "'";
            throw new SessionNotFoundException(message);
        }

        // We need the resource id that the client should use to access the logical resource
        // from hereon in.
        Integer resourceId = resourceIds.get(physicalResource);
        if (resourceId == null)
        {
            String message = "No resource id found for physical resource '" + physicalResource + "'";
            throw new ResourceNotFoundException(message);
        }

        LogicalResourceEntry physicalEntry = resources.get(resourceId);
        if (physicalEntry == null)
        {
            String message = "No such resource found by resource id '" + resourceId + "'";
            throw new ResourceNotFoundException(message);
        }
        // The instance stored in the entry is added, not the argument, which is the same object
        // removeSubscription later removes.
        sessionEntry.getResourcesSubscribed().add(physicalEntry.getLogicalResource());    // Use physical resource instance
        physicalEntry.getSessions().add(sessionId);

        return new Pair<PublisherResourceDescriptor, Integer>(physicalEntry.getPublisherResourceDesc(), resourceId);
    }

    /**
     * Registers a resource for the first time with its publisher descriptor and creating session.
     * It needs an id already allocated by getLogicalResourceId; without one it only logs a warning
     * and returns. If the id is already active it throws DuplicateResourceException, so a second
     * publisher cannot replace the first.
     */
    public void addSessionAndPublisher(String sessionId, LogicalResource physicalResource, PublisherResourceDescriptor handle)
            throws SessionNotFoundException, DuplicateResourceException
    {
        SessionEntry sessionEntry = sessions.get(sessionId);
        if (sessionEntry == null)
        {
            String message = "No such session found by session id '" + sessionId + "'";
            throw new SessionNotFoundException(message);
        }

        Integer resourceId = resourceIds.get(physicalResource);

        if (resourceId == null)
        {
            log.warn("No resource id found for physical resource '" + physicalResource + "'");
            return;
        }

        if (resources.containsKey(resourceId))
        {
            String message = "Resource '" + physicalResource + "' already found in collection";
            throw new DuplicateResourceException(message);
        }

        {
            // The session records the caller's instance, which also becomes the instance stored in
            // the new entry below.
            sessionEntry.getResourcesSubscribed().add(physicalResource);    // Use physical resource instance
        }

        Integer existingResourceId = resourceIds.get(physicalResource);
        if (existingResourceId == null)
        {
            String message = "No resource id found for physical resource '" + physicalResource + "'";
            throw new ResourceNotFoundException(message);
        }

        // Register the resource with its publisher and first session
        resources.put(existingResourceId, new LogicalResourceEntry(existingResourceId, physicalResource, handle, sessionId));
    }

    /**
     * Renewal moves the time forward in place on the session's Calendar, which
     * SessionMaintenanceService reads to decide expiry; an unknown session throws
     * SessionNotFoundException.
     */
    public SessionEntry renewSession(String sessionId) throws SessionNotFoundException
    {
        SessionEntry sessionEntry = sessions.get(sessionId);
        if (sessionEntry == null)
        {
            String message = "No such session found by session id '" + sessionId + "'";
            throw new SessionNotFoundException(message);
        }

        // update audit trail
        auditService.addSession(new SessionAuditEntry(System.currentTimeMillis(), SessionAuditAction.RENEWED, sessionId));

        sessionEntry.getRenewedDate().setTimeInMillis(timeSource.getTimeInMillis());
        return sessionEntry;
    }

    /**
     * Removes each subscription held on the resource, and an inactive id returns at once. When the
     * last one goes, removeSubscription also drops the resource, and the descriptor it returns is
     * not passed back by this method.
     */
    public void removeSubscriptionsByResource(int resourceId)
    {
        LogicalResourceEntry logicalEntry = resources.get(resourceId);
        if (logicalEntry == null)
        {
            return;
        }

        // Copy, as removing a subscription modifies the resource's session set
        List<String> sessions = new ArrayList<String>(logicalEntry.getSessions());
        for (String session : sessions)
        {
            // Sessions on the resource without a subscription entry are skipped.
            String subscriptionId = subscriptionsReverse.get(new SubscriptionKey(session, resourceId));
            if (subscriptionId != null)
            {
                removeSubscription(subscriptionId);
            }
        }
    }

    public LogicalResourceEntry getLogicalResource(int resourceId)
    {
        return resources.get(resourceId);
    }

    /**
     * An unknown subscription id throws a plain RuntimeException, and a missing session or
     * resource throws its specific exception, all before any state is changed.
     */
    public PublisherResourceDescriptor removeSubscription(String subscriptionId)
            throws SessionNotFoundException, ResourceNotFoundException
    {
        SubscriptionEntry subscriptionEntry = subscriptionsIndex.get(subscriptionId);
        if (subscriptionEntry == null)
        {
            throw new RuntimeException("No such subscription by subscription id '" + subscriptionId + "'");
        }

        String sessionId = subscriptionEntry.getSessionId();
        SessionEntry sessionEntry = sessions.get(sessionId);
        if (sessionEntry == null)
        {
            String message = "No such session found by session id '" + sessionId + "'";
            throw new SessionNotFoundException(message);
        }

        int resourceId = subscriptionEntry.getResourceId();
        LogicalResourceEntry logicalEntry = resources.get(resourceId);
        if (logicalEntry == null)
        {
            String message = "No such resource found by resource id '" + resourceId + "'";
            throw new ResourceNotFoundException(message);
        }

        sessionEntry.getResourcesSubscribed().remove(logicalEntry.getLogicalResource());    // Use physical resource instance
        logicalEntry.getSessions().remove(sessionId);

        // The entry is stored in the past list and then marked REMOVED; the list holds the same
        // object, so the listed entry also shows REMOVED.
        subscriptionsIndex.remove(subscriptionId);
        auditService.addPastSubscription(subscriptionEntry);
        subscriptionEntry.setState(SubscriptionAuditAction.REMOVED);
        subscriptionsReverse.remove(new SubscriptionKey(subscriptionEntry.getSessionId(), subscriptionEntry.getResourceId()));
        auditService.addSubscription(new SubscriptionAuditEntry(System.currentTimeMillis(), SubscriptionAuditAction.REMOVED, subscriptionId));

        // Return handle, the resource that has no subscribers
        if (!logicalEntry.getSessions().isEmpty())
        {
            return null;
        }

        // remove resource and handle
        resources.remove(resourceId);
        auditService.addPastResource(logicalEntry);
        logicalEntry.setState(ResourceAuditAction.UNASSIGNED);
        // Dropping the id mapping means a later getLogicalResourceId for the same resource
        // allocates a new id.
        resourceIds.remove(logicalEntry.getLogicalResource());
        auditService.addResource(new ResourceAuditEntry(System.currentTimeMillis(), ResourceAuditAction.UNASSIGNED, resourceId));
        return logicalEntry.getPublisherResourceDesc();
    }

    /**
     * Removes the session and all its subscriptions, returning the removed entry with a
     * (descriptor, id) pair for each resource left with no sessions, which the caller must
     * release; an unknown session returns null. Unlike removeSubscription, it keeps the
     * resourceIds mapping and records no past resource, so that resource keeps its id.
     */
    public Pair<SessionEntry, List<Pair<PublisherResourceDescriptor, Integer>>> removeSession(String sessionId)
    {
        // Remove session
        SessionEntry entry = sessions.remove(sessionId);
        if (entry == null)
        {
            return null;
        }

        // Audit trail
        auditService.addPastSession(entry);
        entry.setState(SessionAuditAction.REMOVED);

        List<Pair<PublisherResourceDescriptor, Integer>> handles = new ArrayList<Pair<PublisherResourceDescriptor, Integer>>();

        // Remove the session's subscriptions from both indexes
        for (Iterator<SubscriptionEntry> it = subscriptionsIndex.values().iterator(); it.hasNext();)
        {
            SubscriptionEntry subscription = it.next();
            if (sessionId.equals(subscription.getSessionId()))
            {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // scanning the index values.
                subscriptionsReverse.remove(new SubscriptionKey(sessionId, subscription.getResourceId()));
                it.remove();
            }
        }

        // Remove session from each logical resource
        for (LogicalResource resource : entry.getResourcesSubscribed())
        {
            // Resources are visited from the session's own set, and one is dropped only if this
            // session was its last.
            Integer resourceId = resourceIds.get(resource);
            if (resourceId == null)
            {
                log.warn("No resource id found for physical resource '" + resource + "'");
                continue;
            }
            LogicalResourceEntry resourceEntry = resources.get(resourceId);
            resourceEntry.getSessions().remove(sessionId);

            // If there are no other sessions subscribing to this resource,
            // return any publisher-specific resources to be released. Remove this resource
            if (resourceEntry.getSessions().isEmpty())
            {
                // Each emptied resource adds one pair, e.g. a session alone on resources 2 and 5
                // yields two pairs.
                Pair<PublisherResourceDescriptor, Integer> pair = new Pair<PublisherResourceDescriptor, Integer>(resourceEntry.getPublisherResourceDesc(), resourceId);
                handles.add(pair);
                resources.remove(resourceId);
            }
        }

        auditService.addSession(new SessionAuditEntry(System.currentTimeMillis(), SessionAuditAction.REMOVED, sessionId));
        return new Pair<SessionEntry, List<Pair<PublisherResourceDescriptor, Integer>>>(entry, handles);
    }

    public boolean isSession(String sessionId)
    {
        return sessions.containsKey(sessionId);
    }

    /**
     * The third session created gets an id of 'session_3x' followed by up to 26 base-32 digits of
     * a 130-bit random number; its created and renewed times both start at timeSource's current
     * time.
     */
    public String createSession(String clientInformation)
    {
        // Generate session id, assumes only one Directory Service instance
        sessionCount++;
        String sessionId = "session_" + sessionCount + "x" + new BigInteger(130, sessionIdRandom).toString(32);

        // Create session entry
        SessionEntry session = new SessionEntry(sessionId, clientInformation, timeSource.getTimeInMillis());
        sessions.put(sessionId, session);

        auditService.addSession(new SessionAuditEntry(System.currentTimeMillis(), SessionAuditAction.CREATED, sessionId));
        return sessionId;
    }
}
