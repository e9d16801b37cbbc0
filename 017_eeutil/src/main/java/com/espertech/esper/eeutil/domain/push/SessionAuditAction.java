package com.espertech.esper.eeutil.domain.push;

/**
 * Audit actions, and states, of a session.
 */
public enum SessionAuditAction {
    CREATED,
    RENEWED,
    REMOVED
}
