// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.context.util;

/** A declared context (partitioning) that statements may run in. */
public class ContextDescriptor {
    private final String contextName;

    public ContextDescriptor(String contextName) { this.contextName = contextName; }

    public String getContextName() { return contextName; }
}
