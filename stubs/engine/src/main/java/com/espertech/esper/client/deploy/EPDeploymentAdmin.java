// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.deploy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public interface EPDeploymentAdmin {
    Module read(InputStream stream, String moduleUri) throws IOException, ParseException;
    Module read(File file) throws IOException, ParseException;
    Module read(URL url) throws IOException, ParseException;
    Module read(String resource) throws IOException, ParseException;
    Module parse(String eplModuleText) throws IOException, ParseException;
    DeploymentOrder getDeploymentOrder(List<Module> modules, DeploymentOrderOptions options) throws DeploymentException;
    DeploymentResult deploy(Module module, DeploymentOptions options) throws DeploymentException;
    DeploymentResult deploy(Module module, DeploymentOptions options, String assignedDeploymentId) throws DeploymentException;
    DeploymentResult deploy(String deploymentId, DeploymentOptions options) throws DeploymentException;
    UndeploymentResult undeployRemove(String deploymentId) throws DeploymentNotFoundException;
    UndeploymentResult undeploy(String deploymentId) throws DeploymentException;
    String add(Module module);
    void add(Module module, String assignedDeploymentId);
    void remove(String deploymentId) throws DeploymentException;
    String[] getDeployments();
    DeploymentInformation getDeployment(String deploymentId);
    DeploymentInformation[] getDeploymentInformation();
    boolean isDeployed(String moduleName);
}
