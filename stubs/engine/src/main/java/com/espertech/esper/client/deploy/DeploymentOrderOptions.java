// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.deploy;

public class DeploymentOrderOptions {
    private boolean checkCircularDependency = true;
    private boolean checkUses = true;

    public boolean isCheckCircularDependency() { return checkCircularDependency; }
    public void setCheckCircularDependency(boolean checkCircularDependency) { this.checkCircularDependency = checkCircularDependency; }
    public boolean isCheckUses() { return checkUses; }
    public void setCheckUses(boolean checkUses) { this.checkUses = checkUses; }
}
