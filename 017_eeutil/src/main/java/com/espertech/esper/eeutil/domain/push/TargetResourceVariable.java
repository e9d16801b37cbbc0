/*
 * Names a variable publishing target by engine URI and variable name. It is one of the four
 * alternatives a TargetResourceRow can hold. Both fields are plain strings stored as given and
 * null until set.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * Values of a variable of the engine of the URI.
 */
public class TargetResourceVariable {
    private String engineURI;
    private String variableName;

    public TargetResourceVariable() {
    }

    public TargetResourceVariable(String engineURI, String variableName) {
        this.engineURI = engineURI;
        this.variableName = variableName;
    }

    public String getEngineURI() {
        return engineURI;
    }

    public void setEngineURI(String engineURI) {
        this.engineURI = engineURI;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }
}
