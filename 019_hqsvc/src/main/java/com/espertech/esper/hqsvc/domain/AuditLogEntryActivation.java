package com.espertech.esper.hqsvc.domain;

import com.espertech.esper.eeutil.domain.push.AuditEntryBase;

/**
 * For audit log entries regarding activation
 */
public class AuditLogEntryActivation extends AuditEntryBase {
    /**
     * Both the client id and the activation id are kept, so one entry names the activation and its
     * client.
     */
    private String clientId;
    private String activationId;
    /**
     * Null on an instance from the no-arg constructor until setAction is called, so code that
     * switches on it must allow for that.
     */
    private ActivationAuditAction action;

    /**
     * Ctor.
     * @param time timestamp
     * @param clientId client
     * @param activationId id
     * @param action type
     */
    public AuditLogEntryActivation(long time, String clientId, String activationId, ActivationAuditAction action) {
        // The timestamp goes to the base class, and this class keeps no copy of it.
        super(time);
        this.clientId = clientId;
        this.activationId = activationId;
        this.action = action;
    }

    /**
     * Ctor.
     */
    public AuditLogEntryActivation() {

    }

    /**
     * Returns client id
     * @return id
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Returns activation id
     * @return id
     */
    public String getActivationId() {
        return activationId;
    }

    /** Returns action
     * @return action
     */
    public ActivationAuditAction getAction() {
        return action;
    }

    /**
     * Sets the client id
     * @param clientId to set
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Sets the activation
     * @param activationId to set
     */
    public void setActivationId(String activationId) {
        this.activationId = activationId;
    }

    /**
     * Sets the action
     * @param action to set
     */
    public void setAction(ActivationAuditAction action) {
        this.action = action;
    }
}
