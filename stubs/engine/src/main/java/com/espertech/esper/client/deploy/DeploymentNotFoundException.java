// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.deploy;

public class DeploymentNotFoundException extends DeploymentException {
    public DeploymentNotFoundException(String message) { super(message); }
}
