/*
 * Holds one audit log item as four nullable slots, one per kind of audit record: session,
 * resource, subscription or message. Nothing here checks how many slots are set, so a reader tests
 * each getter for null to find the kind.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * One audit log element; exactly one of the four entries is set.
 */
public class PushInfoAuditLogEntry {
    private SessionAuditEntry sessionAudit;
    private ResourceAuditEntry resourceAudit;
    private SubscriptionAuditEntry subscriptionAudit;
    private MessageEntry messageAudit;

    /**
     * The only constructor, and it leaves every slot null, so entries are filled through the
     * setters.
     */
    public PushInfoAuditLogEntry() {
    }

    public SessionAuditEntry getSessionAudit() {
        return sessionAudit;
    }

    public void setSessionAudit(SessionAuditEntry sessionAudit) {
        this.sessionAudit = sessionAudit;
    }

    public ResourceAuditEntry getResourceAudit() {
        return resourceAudit;
    }

    public void setResourceAudit(ResourceAuditEntry resourceAudit) {
        this.resourceAudit = resourceAudit;
    }

    public SubscriptionAuditEntry getSubscriptionAudit() {
        return subscriptionAudit;
    }

    public void setSubscriptionAudit(SubscriptionAuditEntry subscriptionAudit) {
        this.subscriptionAudit = subscriptionAudit;
    }

    public MessageEntry getMessageAudit() {
        return messageAudit;
    }

    public void setMessageAudit(MessageEntry messageAudit) {
        this.messageAudit = messageAudit;
    }
}
