/*
 * Immutable holder whose two fields are set once in the constructor; it defines no equals or
 * hashCode, so instances compare by identity.
 */
package com.espertech.esper.hqsvc.forward;

/**
 * Pair of endpoint name and subscription id.
 */
public class SubscriptionEntry {
    private final String endpoint;
    private final String subscriptionId;

    public SubscriptionEntry(String endpoint, String subscriptionId) {
        this.endpoint = endpoint;
        this.subscriptionId = subscriptionId;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

}
