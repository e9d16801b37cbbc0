/*
 * Keeps two in-memory indexes over the same ServerResourceEntry objects: one maps endpoint to
 * logical resource to entry, the other is keyed by endpoint plus numeric resource id. addResource
 * writes to both, each lookup reads one, and both removal methods clear both so the indexes stay
 * in step. getServerSubscriptions reports from the id index.
 */
package com.espertech.esper.hqsvc.directory;

import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;
import com.espertech.esper.eeutil.domain.push.SubscriptionDetailServerManifest;
import com.espertech.esper.eeutil.resource.LogicalResource;
import com.espertech.esper.hqsvc.domain.ServerSubscriptionResourceDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Directory for the server to lookup subscriptions and status.
 */
public class ServerSubscriptionDirectoryImpl implements ServerSubscriptionDirectory
{
    /**
     * Maps each endpoint to its entries by logical resource; the first addResource for an endpoint
     * creates its inner map.
     */
    private final Map<String, Map<LogicalResource, ServerResourceEntry>> endpointResources;
    /**
     * Holds the same entries keyed by endpoint plus numeric resource id, for id-based lookup and
     * listing.
     */
    private final Map<EndpointResource, ServerResourceEntry> resourceSubscription;

    public ServerSubscriptionDirectoryImpl()
    {
        endpointResources = new HashMap<String, Map<LogicalResource, ServerResourceEntry>>();
        resourceSubscription = new HashMap<EndpointResource, ServerResourceEntry>();
    }

    /**
     * Turns each id-index entry into a detail row, printing the activation time and the state's
     * enum name; a fresh array is built on each call.
     */
    public ServerSubscriptionResourceDetail[] getServerSubscriptions()
    {
        List<ServerSubscriptionResourceDetail> desc = new ArrayList<ServerSubscriptionResourceDetail>();
        for (Map.Entry<EndpointResource, ServerResourceEntry> entry : resourceSubscription.entrySet())
        {
            ServerResourceEntry r = entry.getValue();
            desc.add(new ServerSubscriptionResourceDetail(entry.getKey().getEndpoint(), r.getSubscriptionId(),
                r.getResourceId(), LogicalResourceRow.fromLogicalResource(null, r.getLogicalResource()),
                DateTimeUtil.print(r.getActivated()), null, r.getSubscriptionState().name()));
        }
        return desc.toArray(new ServerSubscriptionResourceDetail[desc.size()]);
    }

    /**
     * Returns null both when the endpoint is unknown and when the endpoint has no entry for this
     * logical resource.
     */
    public ServerResourceEntry getExistsResourceId(String destination, LogicalResource logicalResource)
    {
        Map<LogicalResource, ServerResourceEntry> resourcesForEndpoint = endpointResources.get(destination);

        if (resourcesForEndpoint == null)
        {
            return null;
        }
        return resourcesForEndpoint.get(logicalResource);
    }

    public ServerResourceEntry getEndpointResource(String endpoint, int resourceId)
    {
        return resourceSubscription.get(new EndpointResource(endpoint, resourceId));
    }

    /**
     * A logical resource already registered for the endpoint is rejected with
     * IllegalArgumentException before any entry is stored; otherwise the new entry goes into both
     * indexes under the same endpoint string.
     */
    public ServerResourceEntry addResource(String destination, String subscriptionId, int resourceId, LogicalResource logicalResource, SubscriptionDetailServerManifest optionalManifest)
    {
        Map<LogicalResource, ServerResourceEntry> resourcesForEndpoint = endpointResources.get(destination);

        if (resourcesForEndpoint == null)
        {
            resourcesForEndpoint = new HashMap<LogicalResource, ServerResourceEntry>();
            endpointResources.put(destination, resourcesForEndpoint);
        }
        if (resourcesForEndpoint.containsKey(logicalResource))
        {
            throw new IllegalArgumentException("Collection already contains " + logicalResource);
        }

        boolean iterateNow = logicalResource.isIterateNow();
        ServerResourceEntry entry = new ServerResourceEntry(subscriptionId, resourceId, optionalManifest, iterateNow, logicalResource);
        resourcesForEndpoint.put(logicalResource, entry);

        // The id key uses the same destination string as the inner map, which is what lets
        // removeResource and removeEndpoint find both copies.
        EndpointResource endpointResource = new EndpointResource(destination, entry.getResourceId());
        resourceSubscription.put(endpointResource, entry);

        return entry;
    }

    /**
     * Removes by id from both indexes. Under the endpoint, every logical entry with a matching id
     * is removed, and the inner map is dropped once it is empty; an unknown endpoint or id changes
     * nothing.
     */
    public void removeResource(String endpoint, int resourceId)
    {
        resourceSubscription.remove(new EndpointResource(endpoint, resourceId));

        Map<LogicalResource, ServerResourceEntry> endpointResource = endpointResources.get(endpoint);
        if (endpointResource == null)
        {
            return;
        }

        // Keys are collected first and removed afterwards, because removing from a HashMap while
        // iterating its entry set throws ConcurrentModificationException.
        List<LogicalResource> toRemove = new ArrayList<LogicalResource>();
        for (Map.Entry<LogicalResource, ServerResourceEntry> entry : endpointResource.entrySet())
        {
            if (entry.getValue().getResourceId() == resourceId)
            {
                toRemove.add(entry.getKey());
            }
        }

        for (LogicalResource resource : toRemove)
        {
            endpointResource.remove(resource);
        }
        if (endpointResource.isEmpty())
        {
            endpointResources.remove(endpoint);
        }
    }

    /**
     * True only when both indexes are empty; this method is not part of the interface.
     */
    public boolean isEmpty()
    {
        return endpointResources.isEmpty() && resourceSubscription.isEmpty();
    }

    /**
     * Drops the endpoint's whole logical index at once, then scans every id key, since that map is
     * not grouped by endpoint; keys are collected before removal for the same iteration reason as
     * in removeResource.
     */
    public void removeEndpoint(String endpoint)
    {
        endpointResources.remove(endpoint);
        HashSet<EndpointResource> keys = new HashSet<EndpointResource>();
        for (Map.Entry<EndpointResource, ServerResourceEntry> entry : resourceSubscription.entrySet())
        {
            if (entry.getKey().getEndpoint().equals(endpoint))
            {
                keys.add(entry.getKey());
            }
        }
        for (EndpointResource key : keys)
        {
            resourceSubscription.remove(key);
        }
    }
}
