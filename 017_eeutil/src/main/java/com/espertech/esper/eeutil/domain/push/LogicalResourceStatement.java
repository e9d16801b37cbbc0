/*
 * Identifies one statement of one engine, with an optional filter expression and optional iterate
 * settings, as a LogicalResource that LogicalResourceRow can wrap. The full constructor rejects a
 * null engine URI or statement name, but the no-argument constructor and the setters skip that
 * check. equals and hashCode rely on both names being set and treat the filter and iterate
 * settings as optional.
 */
package com.espertech.esper.eeutil.domain.push;

import com.espertech.esper.eeutil.resource.LogicalResource;

public class LogicalResourceStatement implements LogicalResource {
    private String engineURINormalized;
    private String statementName;
    /**
     * Only the full constructor assigns this and no setter exists, so an instance from the
     * no-argument constructor keeps it null.
     */
    private String optionalFilterExpression;
    private LogicalResourceIterate iterate;

    /**
     * Fails fast with IllegalArgumentException, so equals and hashCode, which dereference both
     * names, never meet null on this path.
     */
    public LogicalResourceStatement(String engineURINormalized, String statementName, String optionalFilterExpression, LogicalResourceIterate iterate) {
        if (engineURINormalized == null) {
            throw new IllegalArgumentException("Engine URI is null");
        }
        if (statementName == null) {
            throw new IllegalArgumentException("Statement name is null");
        }
        this.engineURINormalized = engineURINormalized;
        this.statementName = statementName;
        this.optionalFilterExpression = optionalFilterExpression;
        this.iterate = iterate;
    }

    public LogicalResourceStatement() {
    }

    public void setEngineURINormalized(String engineURINormalized) {
        this.engineURINormalized = engineURINormalized;
    }

    public void setStatementName(String statementName) {
        this.statementName = statementName;
    }

    public void setIterate(LogicalResourceIterate iterate) {
        this.iterate = iterate;
    }

    /**
     * True when there are no iterate settings; otherwise the iterateNow flag from those settings
     * decides.
     */
    public boolean isIterateNow() {
        return iterate == null || iterate.isIterateNow();
    }

    public String getEngineURINormalized() {
        return engineURINormalized;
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
     * Appends a phrase for each option present, in fixed order: filter, real-time, iterate now,
     * pattern. Example: URI E1, statement S1, no filter, and iterate settings with realtime true,
     * iterateNow false and no pattern give engineURI 'E1' statement 'S1' real-time.
     */
    public String toString() {
        String text = "engineURI '" + this.engineURINormalized + "' statement '" + this.statementName + "'";
        if (optionalFilterExpression != null) {
            text += " filtered by '" + optionalFilterExpression + "'";
        }
        if (iterate != null) {
            if (iterate.isRealtime()) {
                text += " real-time";
            }
            if (iterate.isIterateNow()) {
                text += " iterate now";
            }
            if (iterate.getIteratePattern() != null) {
                text += " iterate pattern '" + iterate.getIteratePattern() + "'";
            }
        }
        return text;
    }

    /**
     * A null filter or null iterate settings match only null on the other side; the two names are
     * compared by calling equals on them directly.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LogicalResourceStatement that = (LogicalResourceStatement) o;

        if (!engineURINormalized.equals(that.engineURINormalized)) {
            return false;
        }
        if (iterate != null ? !iterate.equals(that.iterate) : that.iterate != null) {
            return false;
        }
        if (optionalFilterExpression != null ? !optionalFilterExpression.equals(that.optionalFilterExpression) : that.optionalFilterExpression != null) {
            return false;
        }
        if (!statementName.equals(that.statementName)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = engineURINormalized.hashCode();
        result = 31 * result + statementName.hashCode();
        result = 31 * result + (iterate != null ? iterate.hashCode() : 0);
        result = 31 * result + (optionalFilterExpression != null ? optionalFilterExpression.hashCode() : 0);
        return result;
    }
}
