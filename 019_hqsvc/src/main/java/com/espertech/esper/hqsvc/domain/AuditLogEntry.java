package com.espertech.esper.hqsvc.domain;

import com.espertech.esper.eeutil.domain.push.MessageEntry;

/**
 * Container for one of the possible audit log entry types.
 */
public class AuditLogEntry {
    /**
     * The four entry fields are independent: setting one neither clears nor checks the others, so
     * readers should test each for null.
     */
    private AuditLogEntryClient clientAudit;
    /**
     * Unlike the other three, the message entry type comes from the shared push package rather
     * than this domain package.
     */
    private MessageEntry messageAudit;
    private AuditLogEntryActivation activationAudit;
    /**
     * Unlike the detail classes in this package, this class does not declare Serializable.
     */
    private AuditLogEntryServerSubscription subscriptionAudit;

    /**
     * Returns the activation audit log entry type.
     * @return activation audit
     */
    public AuditLogEntryActivation getActivationAudit() {
        return activationAudit;
    }

    /**
     * Sets the activation audit entry.
     * @param activationAudit to set
     */
    public void setActivationAudit(AuditLogEntryActivation activationAudit) {
        this.activationAudit = activationAudit;
    }

    /** Returns the client audit entry
     * @return client audit entry
     */
    public AuditLogEntryClient getClientAudit() {
        return clientAudit;
    }

    /**
     * Sets the client audit.
     * @param clientAudit to set
     */
    public void setClientAudit(AuditLogEntryClient clientAudit) {
        this.clientAudit = clientAudit;
    }

    /**
     * Returns the message audit entry.
     * @return message audit
     */
    public MessageEntry getMessageAudit() {
        return messageAudit;
    }

    /**
     * Sets the message audit entry.
     * @param messageAudit to set
     */
    public void setMessageAudit(MessageEntry messageAudit) {
        this.messageAudit = messageAudit;
    }

    /**
     * Returns the subscription audit entry
     * @return subscription audit
     */
    public AuditLogEntryServerSubscription getSubscriptionAudit() {
        return subscriptionAudit;
    }

    /**
     * Sets the subscription audit entry.
     * @param subscriptionAudit to set
     */
    public void setSubscriptionAudit(AuditLogEntryServerSubscription subscriptionAudit) {
        this.subscriptionAudit = subscriptionAudit;
    }
}
