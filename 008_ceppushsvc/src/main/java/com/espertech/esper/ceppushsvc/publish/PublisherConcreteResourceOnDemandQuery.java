/*
 * Identifies an on-demand query resource by engine URI, query text, row limit and iterate setting,
 * for use as a map key.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.eeutil.domain.push.LogicalResourceIterate;

public class PublisherConcreteResourceOnDemandQuery implements PublisherConcreteResource {
    private final String engineURI;
    private final String query;
    private final int maxRows;
    private final LogicalResourceIterate iterate;

    public PublisherConcreteResourceOnDemandQuery(String engineURI,
                                                  String query,
                                                  int maxRows,
                                                  LogicalResourceIterate iterate) {
        this.engineURI = engineURI;
        this.query = query;
        this.maxRows = maxRows;
        this.iterate = iterate;
    }

    public String getEngineURI() {
        return engineURI;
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

    /**
     * All four fields take part, so the same query with a different row limit or iterate setting
     * is a separate resource. engineURI, query and iterate must be non-null.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PublisherConcreteResourceOnDemandQuery that = (PublisherConcreteResourceOnDemandQuery) o;

        if (maxRows != that.maxRows) {
            return false;
        }
        if (!engineURI.equals(that.engineURI)) {
            return false;
        }
        if (!iterate.equals(that.iterate)) {
            return false;
        }
        if (!query.equals(that.query)) {
            return false;
        }

        return true;
    }

    /**
     * Hash combining in the 31-multiplier style over the same four fields used by equals, keeping
     * equal keys in the same bucket.
     */
    public int hashCode() {
        int result = engineURI.hashCode();
        result = 31 * result + query.hashCode();
        result = 31 * result + maxRows;
        result = 31 * result + iterate.hashCode();
        return result;
    }
}
