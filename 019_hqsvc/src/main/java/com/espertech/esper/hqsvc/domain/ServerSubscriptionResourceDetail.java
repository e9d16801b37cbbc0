/*
 * Describes one server-side subscription: the endpoint it belongs to, its id, the resource it
 * targets both as a numeric id and as a LogicalResourceRow, its subscribe and unsubscribe dates,
 * and a state. Dates and state are plain strings, so no parsing or ordering checks happen here.
 */
package com.espertech.esper.hqsvc.domain;

import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;

/**
 * Active or inactive server-side subscription.
 */
public class ServerSubscriptionResourceDetail {
    private String endpointName;
    private String subscriptionId;
    /**
     * A primitive, so it reads as 0 after the no-arg constructor rather than null; nothing here
     * checks it against the resource field.
     */
    private int resourceId;
    private LogicalResourceRow resource;
    private String subscribedDate;
    private String unsubscribedDate;
    private String state;

    /**
     * Assignment order differs from the parameter list, but each argument lands in its matching
     * field; among the parameters subscriptionId comes before resourceId.
     */
    public ServerSubscriptionResourceDetail(String endpointName, String subscriptionId, int resourceId, LogicalResourceRow logicalResourceRow, String subscribedDate, String unsubscribedDate, String state) {
        this.endpointName = endpointName;
        this.resourceId = resourceId;
        this.subscriptionId = subscriptionId;
        this.resource = logicalResourceRow;
        this.subscribedDate = subscribedDate;
        this.unsubscribedDate = unsubscribedDate;
        this.state = state;
    }

    public ServerSubscriptionResourceDetail() {
    }

    public String getEndpointName() {
        return endpointName;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public LogicalResourceRow getResource() {
        return resource;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getSubscribedDate() {
        return subscribedDate;
    }

    public String getUnsubscribedDate() {
        return unsubscribedDate;
    }

    public String getState() {
        return state;
    }

    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResource(LogicalResourceRow resource) {
        this.resource = resource;
    }

    public void setSubscribedDate(String subscribedDate) {
        this.subscribedDate = subscribedDate;
    }

    public void setUnsubscribedDate(String unsubscribedDate) {
        this.unsubscribedDate = unsubscribedDate;
    }

    public void setState(String state) {
        this.state = state;
    }
}
