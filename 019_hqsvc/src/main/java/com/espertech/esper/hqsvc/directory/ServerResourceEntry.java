/*
 * Records one resource that a subscription holds on the server: the subscription id, the numeric
 * resource id, the manifest, the iterate-now flag and the logical resource, each stored as given.
 * The entry stamps its activation time at construction and starts in the UNSUBSCRIBED state. That
 * state is the only field that setSubscriptionState can change afterwards.
 */
package com.espertech.esper.hqsvc.directory;

import com.espertech.esper.eeutil.domain.push.SubscriptionDetailServerManifest;
import com.espertech.esper.eeutil.resource.LogicalResource;

import java.util.Date;

/**
 * Entry for remote resources maintained by a subscription.
 */
public class ServerResourceEntry
{
    private final String subscriptionId;
    private final int resourceId;
    private final SubscriptionDetailServerManifest optionalManifest;
    private final boolean iterateNow;
    private final LogicalResource logicalResource;
    /**
     * Set to the current time in the constructor; the directory prints it when it lists
     * subscriptions.
     */
    private final Date activated;

    private ServerResourceState subscriptionState;

	/**
	 * ServerSubscriptionDirectoryImpl passes the logical resource's own isIterateNow value as
	 * iterateNow.
	 */
	public ServerResourceEntry(String subscriptionId, int resourceId, SubscriptionDetailServerManifest optionalManifest, boolean iterateNow, LogicalResource logicalResource) {
        this.subscriptionId = subscriptionId;
        this.resourceId = resourceId;
        this.optionalManifest = optionalManifest;
        this.iterateNow = iterateNow;
        this.logicalResource = logicalResource;
        this.activated = new Date();
        this.subscriptionState = ServerResourceState.UNSUBSCRIBED;
	}

    public LogicalResource getLogicalResource()
    {
        return logicalResource;
    }

    public int getResourceId()
    {
        return resourceId;
    }

    public SubscriptionDetailServerManifest getOptionalManifest()
    {
        return optionalManifest;
    }

    public String getSubscriptionId()
    {
        return subscriptionId;
    }

    public ServerResourceState getSubscriptionState()
    {
        return subscriptionState;
    }

    public void setSubscriptionState(ServerResourceState subscriptionState)
    {
        this.subscriptionState = subscriptionState;
    }

    public boolean isIterateNow()
    {
        return iterateNow;
    }

    public Date getActivated()
    {
        return activated;
    }
}
