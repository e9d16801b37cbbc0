package com.espertech.esper.eeutil.domain.push;

/**
 * Audit actions, and states, of a logical resource.
 */
public enum ResourceAuditAction {
    ASSIGNED,
    UNASSIGNED
}
