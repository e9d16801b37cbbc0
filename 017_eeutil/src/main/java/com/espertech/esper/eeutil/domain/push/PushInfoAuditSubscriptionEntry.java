/*
 * A display row for one subscription. It links the subscription to its session by id and to its
 * resource both by numeric id and by LogicalResourceRow. Because the id is kept apart from the
 * row, the entry can still name the resource when the row is null.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * A subscription with its session, resource and state (SubscriptionAuditAction name); the
 * resource row is null when the resource is gone.
 */
public class PushInfoAuditSubscriptionEntry {
    private String subscriptionId;
    private String sessionId;
    /**
     * A primitive int that defaults to 0 with the no-arg constructor, so 0 cannot be told apart
     * from an unset id.
     */
    private int resourceId;
    private LogicalResourceRow resource;
    /**
     * Free text; nothing limits it to SubscriptionAuditAction names.
     */
    private String state;

    public PushInfoAuditSubscriptionEntry() {
    }

    public PushInfoAuditSubscriptionEntry(String subscriptionId, String sessionId, int resourceId, LogicalResourceRow resource, String state) {
        this.subscriptionId = subscriptionId;
        this.sessionId = sessionId;
        this.resourceId = resourceId;
        this.resource = resource;
        this.state = state;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public LogicalResourceRow getResource() {
        return resource;
    }

    public void setResource(LogicalResourceRow resource) {
        this.resource = resource;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
