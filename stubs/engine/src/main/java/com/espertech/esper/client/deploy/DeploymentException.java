// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.deploy;

public class DeploymentException extends Exception {
    public DeploymentException(String message) { super(message); }
    public DeploymentException(String message, Throwable cause) { super(message, cause); }
}
