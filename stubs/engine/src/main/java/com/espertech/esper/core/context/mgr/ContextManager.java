// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.context.mgr;

import com.espertech.esper.client.context.ContextPartitionCollection;
import com.espertech.esper.client.context.ContextPartitionSelector;
import com.espertech.esper.core.context.util.ContextDescriptor;

/** Manages the partitions of one context. */
public interface ContextManager {
    ContextDescriptor getContextDescriptor();
    ContextPartitionCollection extractPaths(ContextPartitionSelector contextPartitionSelector);
}
