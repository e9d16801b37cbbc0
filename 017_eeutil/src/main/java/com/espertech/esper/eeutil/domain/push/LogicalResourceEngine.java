/*
 * Identifies an engine-level data source by an engine URI and a resource type. It implements
 * LogicalResource so that LogicalResourceRow can carry it alongside statement, query and variable
 * resources. Equality and hash code use both fields, so it can serve as a key in hash maps and
 * sets.
 */
package com.espertech.esper.eeutil.domain.push;

import com.espertech.esper.eeutil.resource.LogicalResource;

public class LogicalResourceEngine implements LogicalResource {
    private String engineURINormalized;
    private LogicalResourceEngineResourceType type;

    public LogicalResourceEngine(String engineURINormalized, LogicalResourceEngineResourceType type) {
        this.engineURINormalized = engineURINormalized;
        this.type = type;
    }

    public LogicalResourceEngine() {
    }

    public void setEngineURINormalized(String engineURINormalized) {
        this.engineURINormalized = engineURINormalized;
    }

    public void setType(LogicalResourceEngineResourceType type) {
        this.type = type;
    }

    /**
     * Always false, unlike the statement, query and variable resources, which report true when
     * they hold no iterate settings.
     */
    public boolean isIterateNow() {
        return false;
    }

    public String getEngineURINormalized() {
        return engineURINormalized;
    }

    public LogicalResourceEngineResourceType getType() {
        return type;
    }

    /**
     * Dereferences both fields of this instance directly, so engineURINormalized and type must be
     * set. An instance from the no-argument constructor that was never filled in throws
     * NullPointerException here.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LogicalResourceEngine that = (LogicalResourceEngine) o;

        if (!engineURINormalized.equals(that.engineURINormalized)) {
            return false;
        }
        if (!type.equals(that.type)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = engineURINormalized.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }
}
