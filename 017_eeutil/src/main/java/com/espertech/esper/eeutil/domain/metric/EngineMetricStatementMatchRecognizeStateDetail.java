/*
 * Groups a state count with the list of per-partition match-recognize entries. It serves as the
 * detail of EngineMetricStatementMatchRecognize.
 */
package com.espertech.esper.eeutil.domain.metric;

import java.util.List;

public class EngineMetricStatementMatchRecognizeStateDetail {
    /**
     * Stored separately from the partitions. Each partition carries its own stateCount, and
     * nothing here sums those into this field.
     */
    private int stateCount;
    private List<EngineMetricStatementMatchRecognizePartition> partitions;

    public EngineMetricStatementMatchRecognizeStateDetail(int stateCount, List<EngineMetricStatementMatchRecognizePartition> partitions) {
        this.stateCount = stateCount;
        this.partitions = partitions;
    }

    public EngineMetricStatementMatchRecognizeStateDetail() {
    }

    public int getStateCount() {
        return stateCount;
    }

    public void setStateCount(int stateCount) {
        this.stateCount = stateCount;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<EngineMetricStatementMatchRecognizePartition> getPartitions() {
        return partitions;
    }

    public void setPartitions(List<EngineMetricStatementMatchRecognizePartition> partitions) {
        this.partitions = partitions;
    }
}
