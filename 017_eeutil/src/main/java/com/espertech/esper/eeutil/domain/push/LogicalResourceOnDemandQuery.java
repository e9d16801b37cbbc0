/*
 * Describes an on-demand query against one engine: the engine URI, the query text, a row limit and
 * optional iterate settings. It implements LogicalResource, so LogicalResourceRow can carry it.
 * Its equality and hash code cover all four fields, so it can serve as a hash key.
 */
package com.espertech.esper.eeutil.domain.push;

import com.espertech.esper.eeutil.resource.LogicalResource;

public class LogicalResourceOnDemandQuery implements LogicalResource {
    private String engineURINormalized;
    private String query;
    private int maxRows;
    private LogicalResourceIterate iterate;

    public LogicalResourceOnDemandQuery(String engineURINormalized, String query, int maxRows, LogicalResourceIterate iterate) {
        this.engineURINormalized = engineURINormalized;
        this.query = query;
        this.maxRows = maxRows;
        this.iterate = iterate;
    }

    public LogicalResourceOnDemandQuery() {
    }

    public void setEngineURINormalized(String engineURINormalized) {
        this.engineURINormalized = engineURINormalized;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public void setIterate(LogicalResourceIterate iterate) {
        this.iterate = iterate;
    }

    /**
     * Reports true when there are no iterate settings and otherwise defers to them; iterate
     * settings with iterateNow false give false.
     */
    public boolean isIterateNow() {
        return iterate == null || iterate.isIterateNow();
    }

    public String getEngineURINormalized() {
        return engineURINormalized;
    }

    public String getQuery() {
        return query;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public LogicalResourceIterate getIterate() {
        return iterate;
    }

    public String toString() {
        return "LogicalResourceOnDemandQuery{" +
                "engineURINormalized='" + engineURINormalized + '\'' +
                ", query='" + query + '\'' +
                ", maxRows=" + maxRows +
                ", iterate=" + iterate +
                '}';
    }

    /**
     * Compares engineURINormalized and query by calling equals on them directly, so both must be
     * non-null; iterate may be null and then matches only null.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LogicalResourceOnDemandQuery that = (LogicalResourceOnDemandQuery) o;

        if (maxRows != that.maxRows) {
            return false;
        }
        if (!engineURINormalized.equals(that.engineURINormalized)) {
            return false;
        }
        if (iterate != null ? !iterate.equals(that.iterate) : that.iterate != null) {
            return false;
        }
        if (!query.equals(that.query)) {
            return false;
        }

        return true;
    }

    /**
     * Folds the four fields in fixed order with factor 31, with maxRows added as its int value.
     * Two queries that match except for limits of 10 and 20 therefore end up 310 apart and hash
     * differently.
     */
    public int hashCode() {
        int result = engineURINormalized.hashCode();
        result = 31 * result + query.hashCode();
        result = 31 * result + maxRows;
        result = 31 * result + (iterate != null ? iterate.hashCode() : 0);
        return result;
    }
}
