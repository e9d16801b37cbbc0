/*
 * Describes an on-demand query target by engine URI, query text and a row limit. It is one of the
 * four alternatives held by TargetResourceRow.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * Rows of an on-demand query against the engine of the URI, at most maxRows.
 */
public class TargetResourceOnDemandQuery {
    private String engineURI;
    /**
     * A primitive int stored as given. Zero or negative values are not checked here, and a
     * default-constructed object reads 0.
     */
    private int maxRows;
    private String query;

    public TargetResourceOnDemandQuery() {
    }

    public TargetResourceOnDemandQuery(String engineURI, int maxRows, String query) {
        this.engineURI = engineURI;
        this.maxRows = maxRows;
        this.query = query;
    }

    public String getEngineURI() {
        return engineURI;
    }

    public void setEngineURI(String engineURI) {
        this.engineURI = engineURI;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
