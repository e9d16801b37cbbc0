// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

import com.espertech.esper.client.EventBean;

import java.util.Arrays;

public final class EventBeanUtility {
    private EventBeanUtility() { }

    /** A short text for an event or underlying object, for logging. */
    public static String summarizeUnderlying(Object underlying) {
        if (underlying == null) {
            return "(null)";
        }
        if (underlying instanceof EventBean) {
            return summarizeUnderlying(((EventBean) underlying).getUnderlying());
        }
        if (underlying instanceof Object[]) {
            return Arrays.deepToString((Object[]) underlying);
        }
        return underlying.toString();
    }

    /** Two events with equal underlying objects. */
    public static boolean eventsAreEqualsAllowNull(EventBean first, EventBean second) {
        if (first == null || second == null) {
            return first == second;
        }
        return java.util.Objects.equals(first.getUnderlying(), second.getUnderlying());
    }
}
