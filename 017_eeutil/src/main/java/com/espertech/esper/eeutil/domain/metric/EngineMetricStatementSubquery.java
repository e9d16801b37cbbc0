/*
 * Metrics for one subquery of a statement, identified by its number. It reuses the view, index and
 * aggregation beans from the context-partition level. Any of the three may be null, since neither
 * the constructor nor the setters check them.
 */
package com.espertech.esper.eeutil.domain.metric;

public class EngineMetricStatementSubquery {
    /**
     * Primitive, so 0 after the no-arg constructor. Nothing here ensures that numbers are unique
     * within a partition's subqueries list.
     */
    private int subqueryNum;
    private EngineMetricStatementView view;
    private EngineMetricStatementIndex index;
    private EngineMetricStatementAggregation aggregation;

    public EngineMetricStatementSubquery() {
    }

    public EngineMetricStatementSubquery(int subqueryNum, EngineMetricStatementView view, EngineMetricStatementIndex index, EngineMetricStatementAggregation aggregation) {
        this.subqueryNum = subqueryNum;
        this.view = view;
        this.index = index;
        this.aggregation = aggregation;
    }

    public EngineMetricStatementView getView() {
        return view;
    }

    public void setView(EngineMetricStatementView view) {
        this.view = view;
    }

    public int getSubqueryNum() {
        return subqueryNum;
    }

    public void setSubqueryNum(int subqueryNum) {
        this.subqueryNum = subqueryNum;
    }

    public EngineMetricStatementIndex getIndex() {
        return index;
    }

    public void setIndex(EngineMetricStatementIndex index) {
        this.index = index;
    }

    public EngineMetricStatementAggregation getAggregation() {
        return aggregation;
    }

    public void setAggregation(EngineMetricStatementAggregation aggregation) {
        this.aggregation = aggregation;
    }
}
