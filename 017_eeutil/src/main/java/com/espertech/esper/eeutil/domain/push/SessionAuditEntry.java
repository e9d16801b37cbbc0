/*
 * Records one session action, keyed by session id string. It is the type held in the session slot
 * of PushInfoAuditLogEntry.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * Audit record of a session action; the time comes from AuditEntryBase.
 */
public class SessionAuditEntry extends AuditEntryBase {

    private SessionAuditAction action;
    private String sessionId;

    public SessionAuditEntry(long time, SessionAuditAction action, String sessionId) {
        super(time);
        this.action = action;
        this.sessionId = sessionId;
    }

    /**
     * Calls the AuditEntryBase no-arg constructor implicitly; action and sessionId start null.
     */
    public SessionAuditEntry() {
    }

    public SessionAuditAction getAction() {
        return action;
    }

    public void setAction(SessionAuditAction action) {
        this.action = action;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
