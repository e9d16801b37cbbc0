/*
 * Checked exception for an EPL deployment failure. It reuses the deployment error's message and
 * keeps the original for callers to inspect.
 */
package com.espertech.esper.eeutil.scenario.play;

import com.espertech.esper.client.deploy.DeploymentException;

public class PlayScenarioExceptionDeployEPL extends Exception {
    private DeploymentException deploymentException;

    public PlayScenarioExceptionDeployEPL(DeploymentException deploymentException) {
        super(deploymentException.getMessage());
        this.deploymentException = deploymentException;
    }

    public DeploymentException getDeploymentException() {
        return deploymentException;
    }
}
