// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.context;

/** Selects all context partitions. */
public class ContextPartitionSelectorAll implements ContextPartitionSelector {
    public static final ContextPartitionSelectorAll INSTANCE = new ContextPartitionSelectorAll();
}
