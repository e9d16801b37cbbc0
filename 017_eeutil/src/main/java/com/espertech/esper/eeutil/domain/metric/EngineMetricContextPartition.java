/*
 * Mutable bean for one context partition's metrics: locked time in nanoseconds, lists of view,
 * pattern, index and subquery entries, and single aggregation, match-recognize and table entries.
 * It is the detail object that an EngineMetricStatementContextPartition points to. Every field has
 * a getter and setter, so it can be filled either through the full-argument constructor or through
 * the no-arg constructor followed by setters.
 */
package com.espertech.esper.eeutil.domain.metric;

import java.util.List;

public class EngineMetricContextPartition {
    /**
     * Primitive long, so it reads 0 rather than null when never set.
     */
    private long lockedTimeNano;
    private List<EngineMetricStatementView> views;
    private List<EngineMetricStatementPattern> patterns;
    /**
     * Aggregation, match-recognize and table are single objects per partition, while views,
     * patterns, indexes and subqueries are lists.
     */
    private EngineMetricStatementAggregation aggregation;
    private EngineMetricStatementMatchRecognize matchRecognize;
    private List<EngineMetricStatementIndex> indexes;
    private List<EngineMetricStatementSubquery> subqueries;
    private EngineMetricStatementTable table;

    /**
     * Leaves every list and object field null, and lockedTimeNano at 0, until the setters run.
     */
    public EngineMetricContextPartition() {
    }

    /**
     * Stores each list as given, without copying, so later changes to a caller's list show up
     * here.
     */
    public EngineMetricContextPartition(long lockedTimeNano, List<EngineMetricStatementView> views, List<EngineMetricStatementPattern> patterns, EngineMetricStatementAggregation aggregation, EngineMetricStatementMatchRecognize matchRecognize, List<EngineMetricStatementIndex> indexes, List<EngineMetricStatementSubquery> subqueries, EngineMetricStatementTable table) {
        this.lockedTimeNano = lockedTimeNano;
        this.views = views;
        this.patterns = patterns;
        this.aggregation = aggregation;
        this.matchRecognize = matchRecognize;
        this.indexes = indexes;
        this.subqueries = subqueries;
        this.table = table;
    }

    /**
     * Returns the stored list itself; it is null if neither a constructor argument nor the setter
     * supplied one.
     */
    public List<EngineMetricStatementView> getViews() {
        return views;
    }

    public void setViews(List<EngineMetricStatementView> views) {
        this.views = views;
    }

    public List<EngineMetricStatementPattern> getPatterns() {
        return patterns;
    }

    public void setPatterns(List<EngineMetricStatementPattern> patterns) {
        this.patterns = patterns;
    }

    public EngineMetricStatementAggregation getAggregation() {
        return aggregation;
    }

    public void setAggregation(EngineMetricStatementAggregation aggregation) {
        this.aggregation = aggregation;
    }

    public EngineMetricStatementMatchRecognize getMatchRecognize() {
        return matchRecognize;
    }

    public void setMatchRecognize(EngineMetricStatementMatchRecognize matchRecognize) {
        this.matchRecognize = matchRecognize;
    }

    public List<EngineMetricStatementIndex> getIndexes() {
        return indexes;
    }

    public void setIndexes(List<EngineMetricStatementIndex> indexes) {
        this.indexes = indexes;
    }

    public List<EngineMetricStatementSubquery> getSubqueries() {
        return subqueries;
    }

    public void setSubqueries(List<EngineMetricStatementSubquery> subqueries) {
        this.subqueries = subqueries;
    }

    public long getLockedTimeNano() {
        return lockedTimeNano;
    }

    public void setLockedTimeNano(long lockedTimeNano) {
        this.lockedTimeNano = lockedTimeNano;
    }

    public EngineMetricStatementTable getTable() {
        return table;
    }

    public void setTable(EngineMetricStatementTable table) {
        this.table = table;
    }
}
