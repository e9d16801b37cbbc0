/*
 * Wraps a list of resource details; the no-argument constructor allows bean-style creation, and
 * the other constructor stores the given list as it is, without copying.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;
import java.util.List;

/**
 * List of resources.
 */
public class ResourceDetailList implements Serializable {
    private List<ResourceDetail> resources;

    public ResourceDetailList() {
    }

    public ResourceDetailList(List<ResourceDetail> resources) {
        this.resources = resources;
    }

    public List<ResourceDetail> getResources() {
        return resources;
    }

    public void setResources(List<ResourceDetail> resources) {
        this.resources = resources;
    }
}
