/*
 * Serves as both request and reply for a subscription. The two-argument constructor sets only the
 * session and logical resource a client sends, and the full constructor adds the fields the server
 * assigns. A request object therefore reads a null subscription id, destination, manifest and
 * state, and a resource id of 0. Nested objects are held by reference.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * A subscription: posted with the session and the logical resource, answered with the
 * subscription id, destination, resource id, the manifest (null for formats without one) and
 * the state.
 */
public class SubscriptionDetail {
    private String sessionId;
    private String subscriptionId;
    private String destination;
    /**
     * A primitive int, so it reads 0 on a request object.
     */
    private int resourceId;
    private LogicalResourceRow logicalResource;
    /**
     * Holds the type id, definition, target and format; it may be null.
     */
    private SubscriptionDetailServerManifest manifest;
    private String state;

    public SubscriptionDetail() {
    }

    public SubscriptionDetail(String sessionId, LogicalResourceRow logicalResource) {
        this.sessionId = sessionId;
        this.logicalResource = logicalResource;
    }

    /**
     * Seven arguments in the order session, subscription, destination, resource id, resource row,
     * manifest, state. The first three are adjacent Strings, so a swapped order compiles.
     */
    public SubscriptionDetail(String sessionId, String subscriptionId, String destination, int resourceId, LogicalResourceRow logicalResource, SubscriptionDetailServerManifest manifest, String state) {
        this.sessionId = sessionId;
        this.subscriptionId = subscriptionId;
        this.destination = destination;
        this.resourceId = resourceId;
        this.logicalResource = logicalResource;
        this.manifest = manifest;
        this.state = state;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public LogicalResourceRow getLogicalResource() {
        return logicalResource;
    }

    public void setLogicalResource(LogicalResourceRow logicalResource) {
        this.logicalResource = logicalResource;
    }

    public SubscriptionDetailServerManifest getManifest() {
        return manifest;
    }

    public void setManifest(SubscriptionDetailServerManifest manifest) {
        this.manifest = manifest;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
