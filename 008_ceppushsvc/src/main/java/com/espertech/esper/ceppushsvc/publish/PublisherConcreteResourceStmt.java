/*
 * Identifies a statement resource by engine URI and statement name, plus an optional iterate
 * setting and filter expression, for use as a map key.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.eeutil.domain.push.LogicalResourceIterate;

public class PublisherConcreteResourceStmt implements PublisherConcreteResource {
    private final String engineURI;
    private final String statementName;
    private final LogicalResourceIterate iterate;
    /**
     * May be null; null and non-null filters never compare equal.
     */
    private final String optionalFilterExpression;

    public PublisherConcreteResourceStmt(String engineURI,
                                         String statementName,
                                         LogicalResourceIterate iterate,
                                         String optionalFilterExpression) {
        this.engineURI = engineURI;
        this.statementName = statementName;
        this.iterate = iterate;
        this.optionalFilterExpression = optionalFilterExpression;
    }

    public String getEngineURI() {
        return engineURI;
    }

    public String getStatementName() {
        return statementName;
    }

    public LogicalResourceIterate getIterate() {
        return iterate;
    }

    public String getOptionalFilterExpression() {
        return optionalFilterExpression;
    }

    /**
     * engineURI and statementName must be non-null. iterate and the filter are compared
     * null-safely, so two keys that both lack them are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PublisherConcreteResourceStmt that = (PublisherConcreteResourceStmt) o;

        if (!engineURI.equals(that.engineURI)) {
            return false;
        }
        if (iterate != null ? !iterate.equals(that.iterate) : that.iterate != null) {
            return false;
        }
        if (!statementName.equals(that.statementName)) {
            return false;
        }
        if (optionalFilterExpression != null ? !optionalFilterExpression.equals(that.optionalFilterExpression) : that.optionalFilterExpression != null) {
            return false;
        }

        return true;
    }

    /**
     * A null iterate or filter contributes 0, matching how equals treats two nulls as equal.
     */
    public int hashCode() {
        int result = engineURI.hashCode();
        result = 31 * result + statementName.hashCode();
        result = 31 * result + (iterate != null ? iterate.hashCode() : 0);
        result = 31 * result + (optionalFilterExpression != null ? optionalFilterExpression.hashCode() : 0);
        return result;
    }
}
