/*
 * Serves as both request and reply body for a push session. The one-argument constructor carries
 * only the client connection string, and the full constructor fills the fields a reply returns.
 * Fields the request constructor does not set keep Java defaults, so a request reads a null
 * session id, a timeout of 0 and management disabled. Dates travel as text and are not parsed
 * here.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * A push session, posted by a client with its connection string and answered with the session
 * id, timeout, whether session management is on, and the renewed and created dates as text.
 */
public class SessionDetail {
    private String sessionId;
    /**
     * Timeout in milliseconds as a primitive long; 0 cannot be told apart from unset.
     */
    private long sessionTimeoutMSec;
    private boolean sessionManagementEnabled;
    private String clientConnectionString;
    private String renewedDate;
    private String createdDate;

    public SessionDetail() {
    }

    public SessionDetail(String clientConnectionString) {
        this.clientConnectionString = clientConnectionString;
    }

    /**
     * renewedDate comes before createdDate; both are Strings, so passing them swapped compiles
     * without error.
     */
    public SessionDetail(String sessionId, long sessionTimeoutMSec, boolean sessionManagementEnabled, String clientConnectionString, String renewedDate, String createdDate) {
        this.sessionId = sessionId;
        this.sessionTimeoutMSec = sessionTimeoutMSec;
        this.sessionManagementEnabled = sessionManagementEnabled;
        this.clientConnectionString = clientConnectionString;
        this.renewedDate = renewedDate;
        this.createdDate = createdDate;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getSessionTimeoutMSec() {
        return sessionTimeoutMSec;
    }

    public void setSessionTimeoutMSec(long sessionTimeoutMSec) {
        this.sessionTimeoutMSec = sessionTimeoutMSec;
    }

    public boolean isSessionManagementEnabled() {
        return sessionManagementEnabled;
    }

    public void setSessionManagementEnabled(boolean sessionManagementEnabled) {
        this.sessionManagementEnabled = sessionManagementEnabled;
    }

    public String getClientConnectionString() {
        return clientConnectionString;
    }

    public void setClientConnectionString(String clientConnectionString) {
        this.clientConnectionString = clientConnectionString;
    }

    public String getRenewedDate() {
        return renewedDate;
    }

    public void setRenewedDate(String renewedDate) {
        this.renewedDate = renewedDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
