/*
 * A flat, all-String view of a session audit row. Every field, including the dates and the state,
 * is held as text and stored exactly as passed in. Nothing is parsed or checked, so the date
 * format is whatever the producer supplied.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * A session with its client information, created and renewed dates as text, and state
 * (SessionAuditAction name).
 */
public class PushInfoAuditSessionEntry {
    private String sessionId;
    private String clientInfo;
    /**
     * Null until set on the no-arg constructor. The five-argument constructor takes id, client
     * info, created, renewed, state in that order, so passing created and renewed swapped still
     * compiles.
     */
    private String created;
    private String renewed;
    private String state;

    public PushInfoAuditSessionEntry() {
    }

    public PushInfoAuditSessionEntry(String sessionId, String clientInfo, String created, String renewed, String state) {
        this.sessionId = sessionId;
        this.clientInfo = clientInfo;
        this.created = created;
        this.renewed = renewed;
        this.state = state;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getRenewed() {
        return renewed;
    }

    public void setRenewed(String renewed) {
        this.renewed = renewed;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
