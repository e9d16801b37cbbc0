/*
 * Holds options for iterating a source: two flags, realtime and now, a pattern string and a
 * uniqueness identity.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Iterate-group source.
 */
public class SourceIterateDetail  implements Serializable {

    /**
     * The no-arg constructor leaves both flags false and both strings null.
     */
    private boolean realtime;
    private boolean now;
    private String pattern;
    /**
     * Unlike the other three fields, this one is public, so code may set it directly without
     * calling setUniquenessIdentity.
     */
    public String uniquenessIdentity;

    public SourceIterateDetail() {
    }

    /**
     * Stores each argument unchanged; no relation between realtime, now and pattern is checked.
     */
    public SourceIterateDetail(boolean realtime, boolean now, String pattern, String uniquenessIdentity) {
        this.realtime = realtime;
        this.now = now;
        this.pattern = pattern;
        this.uniquenessIdentity = uniquenessIdentity;
    }

    public boolean isRealtime() {
        return realtime;
    }

    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    public boolean isNow() {
        return now;
    }

    public void setNow(boolean now) {
        this.now = now;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getUniquenessIdentity() {
        return uniquenessIdentity;
    }

    public void setUniquenessIdentity(String uniquenessIdentity) {
        this.uniquenessIdentity = uniquenessIdentity;
    }
}
