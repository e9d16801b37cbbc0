/*
 * Holds the iteration options that statement, query and variable resources attach: a realtime
 * flag, an iterate-now flag, an iterate pattern and a uniqueness identity. Those resources
 * delegate isIterateNow to it and fold it into their own equality and hash code, so its equals and
 * hashCode decide when two of them match.
 */
package com.espertech.esper.eeutil.domain.push;

public class LogicalResourceIterate {
    private boolean realtime;
    private boolean iterateNow;
    private String iteratePattern;
    private String uniquenessIdentity;

    public LogicalResourceIterate(boolean realtime, boolean iterateNow, String iteratePattern, String uniquenessIdentity) {
        this.realtime = realtime;
        this.iterateNow = iterateNow;
        this.iteratePattern = iteratePattern;
        this.uniquenessIdentity = uniquenessIdentity;
    }

    public LogicalResourceIterate() {
    }

    public boolean isRealtime() {
        return realtime;
    }

    public boolean isIterateNow() {
        return iterateNow;
    }

    public String getIteratePattern() {
        return iteratePattern;
    }

    public String getUniquenessIdentity() {
        return uniquenessIdentity;
    }

    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    public void setIterateNow(boolean iterateNow) {
        this.iterateNow = iterateNow;
    }

    public void setIteratePattern(String iteratePattern) {
        this.iteratePattern = iteratePattern;
    }

    public void setUniquenessIdentity(String uniquenessIdentity) {
        this.uniquenessIdentity = uniquenessIdentity;
    }

    /**
     * Compares iterateNow, iteratePattern and uniquenessIdentity but not realtime, so two
     * instances that differ only in realtime are equal. A null pattern or identity matches only
     * null.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LogicalResourceIterate that = (LogicalResourceIterate) o;

        if (iterateNow != that.iterateNow) {
            return false;
        }
        if (iteratePattern != null ? !iteratePattern.equals(that.iteratePattern) : that.iteratePattern != null) {
            return false;
        }
        if (uniquenessIdentity != null ? !uniquenessIdentity.equals(that.uniquenessIdentity) : that.uniquenessIdentity != null) {
            return false;
        }

        return true;
    }

    /**
     * Leaves realtime out, matching equals. Example: iterateNow true with both strings null gives
     * 1, then 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961.
     */
    public int hashCode() {
        int result = iterateNow ? 1 : 0;
        result = 31 * result + (iteratePattern != null ? iteratePattern.hashCode() : 0);
        result = 31 * result + (uniquenessIdentity != null ? uniquenessIdentity.hashCode() : 0);
        return result;
    }
}
