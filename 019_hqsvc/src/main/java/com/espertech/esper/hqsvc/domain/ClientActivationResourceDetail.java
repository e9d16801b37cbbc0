package com.espertech.esper.hqsvc.domain;

import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;

import java.io.Serializable;

/**
 * Information about a client resource.
 */
public class ClientActivationResourceDetail implements Serializable {
    /**
     * One row ties a client and activation to the endpoint, resource id and subscription it uses,
     * and also holds the resource row itself.
     */
    private String clientId;
    private String activationId;
    private String endpointName;
    /**
     * This is a primitive int, so it reads 0 when never set, while the string fields read null.
     */
    private int resourceId;
    /**
     * Null when never set, and nothing requires it to be present alongside the endpoint name.
     */
    private String subscriptionId;
    /**
     * The resource row is stored and returned by reference, not copied.
     */
    private LogicalResourceRow resource;
    /**
     * The date is held as already formatted text, and no parsing happens here.
     */
    private String activatedDate;

    /**
     * Ctor.
     * @param clientId client
     * @param activationId activation id
     * @param endpointName endpoint name
     * @param resourceId resource id
     * @param subscriptionId subscription
     * @param resource resource
     * @param activatedDate date
     */
    public ClientActivationResourceDetail(String clientId, String activationId, String endpointName, int resourceId, String subscriptionId, LogicalResourceRow resource, String activatedDate) {
        // All arguments are stored as given; nothing checks that the resource id matches the
        // resource row, or that any id is non-null.
        this.clientId = clientId;
        this.activationId = activationId;
        this.endpointName = endpointName;
        this.resourceId = resourceId;
        this.subscriptionId = subscriptionId;
        this.resource = resource;
        this.activatedDate = activatedDate;
    }

    /**
     * Ctor.
     */
    public ClientActivationResourceDetail() {

    }

    /**
     * Returns client id.
     * @return client id
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Returns activation id
     * @return activation id
     */
    public String getActivationId() {
        return activationId;
    }

    /**
     * Returns endpoint name
     * @return name
     */
    public String getEndpointName() {
        return endpointName;
    }

    /**
     * Returns resource id
     * @return id
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * Returns subscription id
     * @return subscription id
     */
    public String getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * Returns resource
     * @return resource
     */
    public LogicalResourceRow getResource() {
        return resource;
    }

    /**
     * Returns activation date
     * @return date
     */
    public String getActivatedDate() {
        return activatedDate;
    }

    /**
     * Sets the client id
     * @param clientId to set
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Set activation id
     * @param activationId to set
     */
    public void setActivationId(String activationId) {
        this.activationId = activationId;
    }

    /**
     * Sets endpoint name
     * @param endpointName to set
     */
    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }

    /**
     * Sets resource id
     * @param resourceId to set
     */
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Sets subscription id
     * @param subscriptionId to set
     */
    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /**
     * Sets resource
     * @param resource to set
     */
    public void setResource(LogicalResourceRow resource) {
        this.resource = resource;
    }

    /**
     * Set activation date
     * @param activatedDate to set
     */
    public void setActivatedDate(String activatedDate) {
        this.activatedDate = activatedDate;
    }
}
