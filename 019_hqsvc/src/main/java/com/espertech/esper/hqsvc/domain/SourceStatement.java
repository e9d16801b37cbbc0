/*
 * Names a statement as a source by its name, engine URI and endpoint, with an optional filter
 * string and an optional iterate detail.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Statement source.
 */
public class SourceStatement implements Serializable {
    private String name;
    private String engineUri;
    private String endpoint;
    private String filter;
    /**
     * iterate is an object reference that stays null until set, so code that reads getIterate has
     * to allow for null.
     */
    private SourceIterateDetail iterate;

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

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public SourceIterateDetail getIterate() {
        return iterate;
    }

    public void setIterate(SourceIterateDetail iterate) {
        this.iterate = iterate;
    }
}
