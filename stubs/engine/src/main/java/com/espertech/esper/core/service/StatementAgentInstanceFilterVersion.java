// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

/** The version of a statement's filters, so stale filter matches can be told apart. */
public class StatementAgentInstanceFilterVersion {
    private volatile long stmtFilterVersion = Long.MIN_VALUE;

    public void setStmtFilterVersion(long stmtFilterVersion) { this.stmtFilterVersion = stmtFilterVersion; }
    public long getStmtFilterVersion() { return stmtFilterVersion; }
    public boolean isCurrentFilter(long filterVersion) { return filterVersion >= stmtFilterVersion; }
}
