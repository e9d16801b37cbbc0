// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.deploy;

import java.util.List;

public class DeploymentOrder {
    private final List<Module> ordered;

    public DeploymentOrder(List<Module> ordered) { this.ordered = ordered; }

    public List<Module> getOrdered() { return ordered; }
}
