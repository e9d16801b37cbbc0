package com.espertech.esper.hqsvc.domain;

/**
 * Enumeration for all the possible client auditlog entries.
 */
public enum ClientAuditAction {
    /**
     * Client was registered (successful handshake).
     */
    REGISTER,
    /**
     * Client opened connection.
     */
    OPEN,
    /**
     * Client closed connection.
     */
    CLOSE,
    /**
     * Client was deleted (removed from internal structures).
     */
    DELETE
}
