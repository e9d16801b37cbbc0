/*
 * A value object naming a set of statements by engine URI and optional filter text, usable as a
 * LogicalResource. Equality and hashing compare both fields null-safely, so two instances built
 * from the same URI and filter, including two null filters, match as keys in hash collections. The
 * no-arg constructor and setters allow bean-style filling. Changing a field after the object is
 * placed in a hash collection changes its hash.
 */
package com.espertech.esper.eeutil.domain.push;

import com.espertech.esper.eeutil.resource.LogicalResource;

/**
 * The statements of an engine that pass an optional filter expression (null: all statements).
 * Equal sets are the same resource.
 */
public class LogicalResourceStatementSet implements LogicalResource {
    /**
     * Compared exactly as given, with no normalizing here, so two sets match only when their URI
     * strings are already equal.
     */
    private String engineURINormalized;
    private String filterExpression;

    public LogicalResourceStatementSet(String engineURINormalized, String filterExpression) {
        this.engineURINormalized = engineURINormalized;
        this.filterExpression = filterExpression;
    }

    public LogicalResourceStatementSet() {
    }

    /**
     * A statement set has no iterate options and never asks for an immediate iteration.
     */
    public boolean isIterateNow() {
        return false;
    }

    public String getEngineURINormalized() {
        return engineURINormalized;
    }

    public void setEngineURINormalized(String engineURINormalized) {
        this.engineURINormalized = engineURINormalized;
    }

    public String getFilterExpression() {
        return filterExpression;
    }

    public void setFilterExpression(String filterExpression) {
        this.filterExpression = filterExpression;
    }

    public String toString() {
        // Example: URI "e1" with a null filter gives "engineURI 'e1' statement set"; filter "x >
        // 1" appends " filtered by 'x > 1'".
        String text = "engineURI '" + engineURINormalized + "' statement set";
        if (filterExpression != null) {
            text += " filtered by '" + filterExpression + "'";
        }
        return text;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a base-class
        // instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LogicalResourceStatementSet that = (LogicalResourceStatementSet) o;
        if (engineURINormalized != null ? !engineURINormalized.equals(that.engineURINormalized) : that.engineURINormalized != null) {
            return false;
        }
        return filterExpression != null ? filterExpression.equals(that.filterExpression) : that.filterExpression == null;
    }

    public int hashCode() {
        // Combines the two field hashes with multiplier 31, using 0 for null, which keeps it
        // consistent with equals.
        int result = engineURINormalized != null ? engineURINormalized.hashCode() : 0;
        result = 31 * result + (filterExpression != null ? filterExpression.hashCode() : 0);
        return result;
    }
}
