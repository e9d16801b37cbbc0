/*
 * Records one subscription, linking a session id to a resource id under its subscription id, with
 * an audit state.
 */
package com.espertech.esper.ceppushsvc.subscription;

import com.espertech.esper.eeutil.domain.push.SubscriptionAuditAction;

public class SubscriptionEntry
{
    private final String subscriptionId;
    private final String sessionId;
    private final int resourceId;
    private SubscriptionAuditAction state;

    public SubscriptionEntry(String subscriptionId, String sessionId, int resourceId)
    {
        this.subscriptionId = subscriptionId;
        this.sessionId = sessionId;
        this.resourceId = resourceId;
        // Starts as ADDED; removeSubscription sets REMOVED after moving the entry to the audit
        // history, while removeSession drops it without changing the state.
        this.state = SubscriptionAuditAction.ADDED;
    }

    public String getSubscriptionId()
    {
        return subscriptionId;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public int getResourceId()
    {
        return resourceId;
    }

    public SubscriptionAuditAction getState()
    {
        return state;
    }

    public void setState(SubscriptionAuditAction state)
    {
        this.state = state;
    }
}
