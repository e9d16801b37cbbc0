package com.espertech.esper.hqsvc.domain;

/**
 * Audit for server subscriptions.
 */
public enum ServerSubscriptionAuditAction
{
    /**
     * Java serializes enum constants by name, so renaming one breaks stored values.
     */
    SUBSCRIBE,
    UNSUBSCRIBE
}
