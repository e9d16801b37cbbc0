/*
 * Lookup contract for the server side of push subscriptions. Entries are registered per
 * destination endpoint and logical resource, then found either by that pair or by endpoint plus
 * numeric resource id. They can be removed one resource at a time or for a whole endpoint.
 */
package com.espertech.esper.hqsvc.directory;

import com.espertech.esper.eeutil.domain.push.SubscriptionDetailServerManifest;
import com.espertech.esper.eeutil.resource.LogicalResource;
import com.espertech.esper.hqsvc.domain.ServerSubscriptionResourceDetail;

/**
 * Interface for a subscription directory used by servers in the push subscription protocol
 * for look-up purposes.
 */
public interface ServerSubscriptionDirectory
{
    public ServerResourceEntry getExistsResourceId(String destination, LogicalResource logicalResource);

    public ServerResourceEntry addResource(String destination, String subscriptionId, int resourceId, LogicalResource logicalResource, SubscriptionDetailServerManifest optionalManifest);

    public ServerResourceEntry getEndpointResource(String endpoint, int resourceId);

    public void removeResource(String endpoint, int resourceId);

    public ServerSubscriptionResourceDetail[] getServerSubscriptions();

    void removeEndpoint(String endpoint);
}
