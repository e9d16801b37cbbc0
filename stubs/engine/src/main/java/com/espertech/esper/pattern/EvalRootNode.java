// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern;

/**
 * A started pattern. The stand-in has no pattern matcher, so a started pattern stays active until
 * stopped and never reports a match.
 */
public class EvalRootNode implements EvalNode {
    private final EvalRootFactoryNode factoryNode;
    private final PatternAgentInstanceContext agentInstanceContext;
    private volatile boolean active;

    public EvalRootNode(EvalRootFactoryNode factoryNode, PatternAgentInstanceContext agentInstanceContext) {
        this.factoryNode = factoryNode;
        this.agentInstanceContext = agentInstanceContext;
    }

    public EvalRootFactoryNode getFactoryNode() {
        return factoryNode;
    }

    public boolean isActive() {
        return active;
    }

    public PatternStopCallback start(PatternMatchCallback callback, PatternContext context, boolean isRecoveringResilient) {
        active = true;
        return () -> active = false;
    }
}
