package com.espertech.esper.ceppushsvc.subscription;

/**
 * Thrown to indicate that a given subscription id cannot be found in the engine.
 */
public class SubscriptionNotFoundException extends RuntimeException {
    /**
     * The lookup id becomes the exception message.
     */
    public SubscriptionNotFoundException(String lookupId) {
        super(lookupId);
    }
}
