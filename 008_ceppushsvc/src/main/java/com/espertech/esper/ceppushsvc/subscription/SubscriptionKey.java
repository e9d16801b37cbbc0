/*
 * Immutable key pairing a session id string with an int resource id; equals and hashCode both use
 * the two fields, so two keys built from the same pair match in hash-based maps and sets.
 */
package com.espertech.esper.ceppushsvc.subscription;

/**
 * A combination of the session id and a resource id for use as key to subscriptions.
 */
public class SubscriptionKey {
    /**
     * Must not be null: equals and hashCode call methods on it directly.
     */
    private final String sessionId;
    private final int resourceId;

    public SubscriptionKey(String sessionId, int resourceId) {
        this.sessionId = sessionId;
        this.resourceId = resourceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubscriptionKey that = (SubscriptionKey) o;

        if (resourceId != that.resourceId) return false;
        if (!sessionId.equals(that.sessionId)) return false;

        return true;
    }

    /**
     * Standard 31-multiplier combine, e.g. session "a" (hash 97) with resource 5 gives 31 * 97 + 5
     * = 3012.
     */
    public int hashCode() {
        int result = sessionId.hashCode();
        result = 31 * result + resourceId;
        return result;
    }
}
