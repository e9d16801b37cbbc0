/*
 * Pairs a subscription id with the action taken on it, filled either at once by the full
 * constructor or field by field through the setters.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * Audit record of a subscription action; the time comes from AuditEntryBase.
 */
public class SubscriptionAuditEntry extends AuditEntryBase {

    private SubscriptionAuditAction action;
    private String subscriptionId;

    public SubscriptionAuditEntry(long time, SubscriptionAuditAction action, String subscriptionId) {
        super(time);
        this.action = action;
        this.subscriptionId = subscriptionId;
    }

    /**
     * Leaves action and subscription id null, and implicitly calls the base class's no-argument
     * constructor.
     */
    public SubscriptionAuditEntry() {
    }

    public SubscriptionAuditAction getAction() {
        return action;
    }

    public void setAction(SubscriptionAuditAction action) {
        this.action = action;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
