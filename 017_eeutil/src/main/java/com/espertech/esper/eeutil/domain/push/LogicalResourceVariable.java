/*
 * Identifies one variable of one engine, with optional iterate settings, as a LogicalResource that
 * LogicalResourceRow can wrap. Unlike the statement resource, it checks no argument, and equals
 * and hashCode accept null in every field. An empty instance from the no-argument constructor can
 * therefore still be compared and hashed.
 */
package com.espertech.esper.eeutil.domain.push;

import com.espertech.esper.eeutil.resource.LogicalResource;

public class LogicalResourceVariable implements LogicalResource {
    private String engineURINormalized;
    private String variableName;
    private LogicalResourceIterate iterate;

    public LogicalResourceVariable(String engineURINormalized, String variableName, LogicalResourceIterate iterate) {
        this.engineURINormalized = engineURINormalized;
        this.variableName = variableName;
        this.iterate = iterate;
    }

    public LogicalResourceVariable() {
    }

    /**
     * True when there are no iterate settings; otherwise their iterateNow flag decides, so iterate
     * settings with iterateNow false make this false.
     */
    public boolean isIterateNow() {
        return iterate == null || iterate.isIterateNow();
    }

    public String getEngineURINormalized() {
        return engineURINormalized;
    }

    public String getVariableName() {
        return variableName;
    }

    public LogicalResourceIterate getIterate() {
        return iterate;
    }

    public void setEngineURINormalized(String engineURINormalized) {
        this.engineURINormalized = engineURINormalized;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public void setIterate(LogicalResourceIterate iterate) {
        this.iterate = iterate;
    }

    public String toString() {
        return "LogicalResourceVariable{" +
                "engineURINormalized='" + engineURINormalized + '\'' +
                ", variableName='" + variableName + '\'' +
                ", iterate=" + iterate +
                '}';
    }

    /**
     * Each field matches only if both sides are null or both are equal by equals, and all three
     * fields must match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LogicalResourceVariable that = (LogicalResourceVariable) o;

        if (engineURINormalized != null ? !engineURINormalized.equals(that.engineURINormalized) : that.engineURINormalized != null) {
            return false;
        }
        if (iterate != null ? !iterate.equals(that.iterate) : that.iterate != null) {
            return false;
        }
        if (variableName != null ? !variableName.equals(that.variableName) : that.variableName != null) {
            return false;
        }

        return true;
    }

    /**
     * A null field contributes 0, so an empty instance hashes to 0, in line with equals treating
     * two empty instances as equal.
     */
    public int hashCode() {
        int result = engineURINormalized != null ? engineURINormalized.hashCode() : 0;
        result = 31 * result + (variableName != null ? variableName.hashCode() : 0);
        result = 31 * result + (iterate != null ? iterate.hashCode() : 0);
        return result;
    }
}
