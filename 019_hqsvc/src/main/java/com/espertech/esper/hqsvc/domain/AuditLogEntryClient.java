package com.espertech.esper.hqsvc.domain;

import com.espertech.esper.eeutil.domain.push.AuditEntryBase;

/**
 * For audit log entries related to clients
 */
public class AuditLogEntryClient extends AuditEntryBase {
    private String clientId;
    /**
     * Null until set on an instance from the no-arg constructor, so a switch on it must handle
     * null.
     */
    private ClientAuditAction action;

    /**
     * Ctor.
     * @param time timestamp
     * @param clientId client id
     * @param action action taken
     */
    public AuditLogEntryClient(long time, String clientId, ClientAuditAction action) {
        // The timestamp is stored by the base class, not here.
        super(time);
        // The client id is not checked and may be null.
        this.clientId = clientId;
        this.action = action;
    }

    /**
     * Ctor.
     */
    public AuditLogEntryClient() {

    }

    /**
     * Returns the client id
     * @return id
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Returns the action type.
     * @return action
     */
    public ClientAuditAction getAction() {
        return action;
    }

    /**
     * Sets the client id.
     * @param clientId to set
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Sets the action.
     * @param action to set
     */
    public void setAction(ClientAuditAction action) {
        this.action = action;
    }
}
