package com.espertech.esper.hqsvc.domain;

import com.espertech.esper.eeutil.domain.push.SubscriptionDetailServerManifest;

import java.io.Serializable;

/**
 * Source for activation.
 */
public class ActivationSourceDetail implements Serializable {
    private String sourceId;
    /**
     * This is a primitive int, so it reads 0 on an instance built by the no-arg constructor and
     * never set, while the string id reads null.
     */
    private int resourceId;
    private SubscriptionDetailServerManifest manifest;
    /**
     * The transformations array is kept by reference in the constructor, getter and setter, and is
     * never copied.
     */
    private TransformationDetail[] transformations;

    /**
     * Ctor.
     * @param sourceId id of source.
     * @param resourceId resource id
     * @param manifest manifest thats for it
     * @param transformations transforms
     */
    public ActivationSourceDetail(String sourceId, int resourceId, SubscriptionDetailServerManifest manifest, TransformationDetail[] transformations) {
        // No argument is checked, so the manifest and transformations may be null.
        this.sourceId = sourceId;
        this.resourceId = resourceId;
        this.manifest = manifest;
        this.transformations = transformations;
    }

    /**
     * Ctor.
     */
    public ActivationSourceDetail() {

    }

    /**
     * Returns the source id.
     * @return source id
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * Sets the source id
     * @param sourceId to set
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Returns the resource id.
     * @return resource id
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * Sets resource id.
     * @param resourceId to set
     */
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Returns manifest
     * @return manifest
     */
    public SubscriptionDetailServerManifest getManifest() {
        return manifest;
    }

    /**
     * Sets manifest
     * @param manifest to set
     */
    public void setManifest(SubscriptionDetailServerManifest manifest) {
        this.manifest = manifest;
    }

    /**
     * Returns transforms
     * @return transforms
     */
    public TransformationDetail[] getTransformations() {
        // Returns the stored array itself, so edits made through it change this source.
        return transformations;
    }

    /**
     * Sets the transforms.
     * @param transformations to set
     */
    public void setTransformations(TransformationDetail[] transformations) {
        this.transformations = transformations;
    }
}
