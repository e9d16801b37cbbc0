/*
 * Metrics for one statement, named by statementName, holding a list of per-context-partition
 * entries. Each instance is one element of EngineMetricDetail's statements list.
 */
package com.espertech.esper.eeutil.domain.metric;

import java.util.List;

public class EngineMetricStatement {

    private String statementName;
    private List<EngineMetricStatementContextPartition> partitions;

    /**
     * Leaves name and partitions null so that a caller or binding framework can fill them through
     * the setters.
     */
    public EngineMetricStatement() {
    }

    public EngineMetricStatement(String statementName, List<EngineMetricStatementContextPartition> partitions) {
        this.statementName = statementName;
        this.partitions = partitions;
    }

    public String getStatementName() {
        return statementName;
    }

    public void setStatementName(String statementName) {
        this.statementName = statementName;
    }

    /**
     * Returns the stored list itself, so adding to it changes this statement's entries.
     */
    public List<EngineMetricStatementContextPartition> getPartitions() {
        return partitions;
    }

    public void setPartitions(List<EngineMetricStatementContextPartition> partitions) {
        this.partitions = partitions;
    }
}
