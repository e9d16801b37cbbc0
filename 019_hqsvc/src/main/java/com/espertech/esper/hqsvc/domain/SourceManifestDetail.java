/*
 * Pairs an event type id with its definition, target row and endpoint for sending to clients; with
 * either constructor the object stays mutable through its setters.
 */
package com.espertech.esper.hqsvc.domain;

import com.espertech.esper.eeutil.domain.push.Definition;
import com.espertech.esper.eeutil.domain.push.TargetResourceRow;

import java.io.Serializable;

/**
 * Manifest of a source's event type, as sent to clients.
 */
public class SourceManifestDetail implements Serializable {
    /**
     * typeId is a primitive int, so an object built with the no-argument constructor reports zero
     * until setTypeId is called.
     */
    private int typeId;
    private Definition definition;
    private TargetResourceRow target;
    private String endpoint;

    public SourceManifestDetail() {
    }

    /**
     * Stores the four values as given, with no checks, so any of the object arguments may be null.
     */
    public SourceManifestDetail(int typeId, Definition definition, TargetResourceRow target, String endpoint) {
        this.typeId = typeId;
        this.definition = definition;
        this.target = target;
        this.endpoint = endpoint;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public Definition getDefinition() {
        return definition;
    }

    public void setDefinition(Definition definition) {
        this.definition = definition;
    }

    public TargetResourceRow getTarget() {
        return target;
    }

    public void setTarget(TargetResourceRow target) {
        this.target = target;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
