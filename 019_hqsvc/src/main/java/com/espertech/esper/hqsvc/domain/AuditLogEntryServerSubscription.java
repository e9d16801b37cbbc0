package com.espertech.esper.hqsvc.domain;

import com.espertech.esper.eeutil.domain.push.AuditEntryBase;

/**
 * For subscription audit entries.
 */
public class AuditLogEntryServerSubscription extends AuditEntryBase {
    /**
     * Entries are keyed by endpoint name and subscription id rather than by client id, unlike the
     * client and activation entries.
     */
    private String endpointName;
    private String subscriptionId;
    /**
     * Null until set when built with the no-arg constructor, so a switch on it must handle null.
     */
    private ServerSubscriptionAuditAction action;

    /**
     * Ctor.
     * @param time        timestamp
     * @param endpointName  endpoint
     * @param subscriptionId  subscription id
     * @param action  action
     */
    public AuditLogEntryServerSubscription(long time, String endpointName, String subscriptionId, ServerSubscriptionAuditAction action) {
        // The timestamp is handed to the base class, which keeps it, and the other arguments are
        // stored unchecked.
        super(time);
        this.endpointName = endpointName;
        this.subscriptionId = subscriptionId;
        this.action = action;
    }

    /**
     * Ctor.
     */
    public AuditLogEntryServerSubscription() {

    }

    /**
     * Sets the endpoint name
     * @param endpointName to set
     */
    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }

    /**
     * Sets the subscription id.
     * @param subscriptionId to set
     */
    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /**
     * Sets the action
     * @param action to set
     */
    public void setAction(ServerSubscriptionAuditAction action) {
        this.action = action;
    }

    /**
     * Returns endpoint name
     * @return endpoint name
     */
    public String getEndpointName() {
        return endpointName;
    }

    /**
     * Returns subscription id
     * @return subscription id
     */
    public String getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * Returns action
     * @return action
     */
    public ServerSubscriptionAuditAction getAction() {
        return action;
    }

}
