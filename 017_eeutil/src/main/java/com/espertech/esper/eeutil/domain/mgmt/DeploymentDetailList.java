package com.espertech.esper.eeutil.domain.mgmt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Wraps the list so it can travel as a single XML root element; the list is kept by reference.
 */
@XmlRootElement
public class DeploymentDetailList {
    private List<DeploymentDetail> deployments;

    public DeploymentDetailList(List<DeploymentDetail> deployments) {
        this.deployments = deployments;
    }

    public DeploymentDetailList() {
    }

    public List<DeploymentDetail> getDeployments() {
        return deployments;
    }

    public void setDeployments(List<DeploymentDetail> deployments) {
        this.deployments = deployments;
    }
}
