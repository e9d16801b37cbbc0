/*
 * Holds only an engine URI string, which can be set after construction through the no-argument
 * constructor.
 */
package com.espertech.esper.eeutil.domain.mgmt;

public class EngineInstance {
    private String engineURI;

    public EngineInstance(String engineURI) {
        this.engineURI = engineURI;
    }

    public EngineInstance() {
    }

    public void setEngineURI(String engineURI) {
        this.engineURI = engineURI;
    }

    public String getEngineURI() {
        return engineURI;
    }
}
