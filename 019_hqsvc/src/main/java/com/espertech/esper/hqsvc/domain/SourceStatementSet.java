/*
 * Describes a statement-group source by an includes string plus the engine URI and endpoint to
 * read from; all three are private with plain accessors.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Statement-group source.
 */
public class SourceStatementSet implements Serializable {

    /**
     * Kept as one raw string; nothing here splits or validates it.
     */
    private String includes;
    private String engineUri;
    private String endpoint;

    public String getIncludes() {
        return includes;
    }

    public void setIncludes(String includes) {
        this.includes = includes;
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
