// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service.resource;

import java.util.Map;
import java.util.TreeMap;

/** A statement's resource holders: one when unpartitioned, else one per context partition. */
public class StatementResourceService {
    private StatementResourceHolder resourcesUnpartitioned;
    private final Map<Integer, StatementResourceHolder> resourcesPartitioned = new TreeMap<Integer, StatementResourceHolder>();

    public StatementResourceHolder getResourcesUnpartitioned() { return resourcesUnpartitioned; }
    public void setUnpartitioned(StatementResourceHolder holder) { this.resourcesUnpartitioned = holder; }
    public Map<Integer, StatementResourceHolder> getResourcesPartitioned() { return resourcesPartitioned; }
    public void setPartitioned(int agentInstanceId, StatementResourceHolder holder) { resourcesPartitioned.put(agentInstanceId, holder); }
}
