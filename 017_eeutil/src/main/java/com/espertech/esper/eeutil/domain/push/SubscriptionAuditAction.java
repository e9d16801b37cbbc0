package com.espertech.esper.eeutil.domain.push;

/**
 * Audit actions, and states, of a subscription.
 */
public enum SubscriptionAuditAction {
    ADDED,
    STARTED,
    REMOVED
}
