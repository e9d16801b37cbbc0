// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.context;

public class ContextPartitionDescriptor {
    private final int agentInstanceId;
    private final Object identifier;

    public ContextPartitionDescriptor(int agentInstanceId, Object identifier) {
        this.agentInstanceId = agentInstanceId;
        this.identifier = identifier;
    }

    public int getAgentInstanceId() { return agentInstanceId; }
    public Object getIdentifier() { return identifier; }
}
