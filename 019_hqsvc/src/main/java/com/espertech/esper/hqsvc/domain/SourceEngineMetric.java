/*
 * Names an engine metric together with the engine URI and endpoint it comes from.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Engine metric source.
 */
public class SourceEngineMetric implements Serializable {
    /**
     * These fields are public, so they can be read or written directly as well as through the
     * accessors, which reach the same storage.
     */
    public String name;
    public String engineUri;
    public String endpoint;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEngineUri() {
        return engineUri;
    }

    public void setEngineUri(String engineUri) {
        this.engineUri = engineUri;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
