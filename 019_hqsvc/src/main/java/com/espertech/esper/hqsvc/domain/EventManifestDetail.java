/*
 * Pairs resource and activation identifier arrays with one SourceManifestDetail in a plain
 * serializable bean; it performs no checks or derivation.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * An event manifest explains the metadata of streams sent.
 */
public class EventManifestDetail implements Serializable {
    private int[] resourceIds;
    private String[] activationIds;
    private SourceManifestDetail manifest;

    public EventManifestDetail() {
    }

    /**
     * Stores each argument as given; the arrays are not copied and their lengths are not compared,
     * so resourceIds and activationIds may differ in size.
     */
    public EventManifestDetail(int[] resourceIds, String[] activationIds, SourceManifestDetail manifest) {
        this.resourceIds = resourceIds;
        this.activationIds = activationIds;
        this.manifest = manifest;
    }

    public int[] getResourceIds() {
        return resourceIds;
    }

    public void setResourceIds(int[] resourceIds) {
        this.resourceIds = resourceIds;
    }

    public String[] getActivationIds() {
        return activationIds;
    }

    public void setActivationIds(String[] activationIds) {
        this.activationIds = activationIds;
    }

    public SourceManifestDetail getManifest() {
        return manifest;
    }

    public void setManifest(SourceManifestDetail manifest) {
        this.manifest = manifest;
    }
}
