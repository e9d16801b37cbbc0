// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.deploy;

public class StatementDeploymentContext {
    private final String epl;
    private final Module module;
    private final ModuleItem moduleItem;
    private final String deploymentId;

    public StatementDeploymentContext(String epl, Module module, ModuleItem moduleItem, String deploymentId) {
        this.epl = epl;
        this.module = module;
        this.moduleItem = moduleItem;
        this.deploymentId = deploymentId;
    }

    public String getEpl() { return epl; }
    public Module getModule() { return module; }
    public ModuleItem getModuleItem() { return moduleItem; }
    public String getDeploymentId() { return deploymentId; }
}
