// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.deploy;

import java.io.Serializable;
import java.util.Calendar;

public class DeploymentInformation implements Serializable {
    private final String deploymentId;
    private final Module module;
    private final Calendar addedDate;
    private final Calendar lastUpdateDate;
    private final DeploymentState state;
    private final DeploymentInformationItem[] items;

    public DeploymentInformation(String deploymentId, Module module, Calendar addedDate, Calendar lastUpdateDate, DeploymentInformationItem[] items, DeploymentState state) {
        this.deploymentId = deploymentId;
        this.module = module;
        this.addedDate = addedDate;
        this.lastUpdateDate = lastUpdateDate;
        this.items = items;
        this.state = state;
    }

    public String getDeploymentId() { return deploymentId; }
    public Module getModule() { return module; }
    public Calendar getAddedDate() { return addedDate; }
    public Calendar getLastUpdateDate() { return lastUpdateDate; }
    public DeploymentState getState() { return state; }
    public DeploymentInformationItem[] getItems() { return items; }
}
