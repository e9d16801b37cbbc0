/*
 * Describes an on-demand query source: the query text, an optional row limit, the engine URI and
 * endpoint, and optional iterate options.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * On-demand query source.
 */
public class SourceOnDemandQuery implements Serializable {

    /**
     * All fields are public and also have accessors; maxRows is boxed, so null marks it unset, and
     * unboxing it to int while null throws NullPointerException.
     */
    public Integer maxRows;
    public String query;
    public String engineUri;
    public String endpoint;
    public SourceIterateDetail iterate;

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

    public Integer getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(Integer maxRows) {
        this.maxRows = maxRows;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public SourceIterateDetail getIterate() {
        return iterate;
    }

    public void setIterate(SourceIterateDetail iterate) {
        this.iterate = iterate;
    }
}
