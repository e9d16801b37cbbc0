// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.context;

import java.util.Map;

public class ContextPartitionCollection {
    private final Map<Integer, ContextPartitionDescriptor> descriptors;

    public ContextPartitionCollection(Map<Integer, ContextPartitionDescriptor> descriptors) { this.descriptors = descriptors; }

    public Map<Integer, ContextPartitionDescriptor> getContextPartitionInformation() { return descriptors; }
}
