/*
 * Describes a variable source by name, engine URI and endpoint, with optional iterate options in a
 * nested SourceIterateDetail.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Variable source.
 */
public class SourceVariable implements Serializable {
    /**
     * Public fields, so direct writes and setter calls change the same value; iterate stays null
     * unless set.
     */
    public String name;
    public String engineUri;
    public String endpoint;
    public SourceIterateDetail iterate;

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

    public SourceIterateDetail getIterate() {
        return iterate;
    }

    public void setIterate(SourceIterateDetail iterate) {
        this.iterate = iterate;
    }
}
