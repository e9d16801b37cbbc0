/*
 * Names an engine-level publishing target by engine URI and by the kind of engine resource, a
 * LogicalResourceEngineResourceType. It is one of the four alternatives a TargetResourceRow can
 * hold.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * Engine metrics published by the engine of the URI.
 */
public class TargetResourceEngine {
    private String engineURI;
    /**
     * Null until set when built with the no-arg constructor.
     */
    private LogicalResourceEngineResourceType type;

    public TargetResourceEngine() {
    }

    public TargetResourceEngine(String engineURI, LogicalResourceEngineResourceType type) {
        this.engineURI = engineURI;
        this.type = type;
    }

    public String getEngineURI() {
        return engineURI;
    }

    public void setEngineURI(String engineURI) {
        this.engineURI = engineURI;
    }

    public LogicalResourceEngineResourceType getType() {
        return type;
    }

    public void setType(LogicalResourceEngineResourceType type) {
        this.type = type;
    }
}
