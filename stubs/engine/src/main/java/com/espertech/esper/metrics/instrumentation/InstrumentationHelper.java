// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.metrics.instrumentation;

/**
 * Holds the active instrumentation. The stand-in's send-event and statement-management paths call
 * their hooks on {@link #instrumentation}, so ENABLED is true; a debug session swaps in its own
 * provider and puts DEFAULT_INSTRUMENTATION back when it ends.
 */
public class InstrumentationHelper {
    public static boolean ENABLED = true;

    public static final Instrumentation DEFAULT_INSTRUMENTATION = new Instrumentation() {
    };

    public static Instrumentation instrumentation = DEFAULT_INSTRUMENTATION;
}
