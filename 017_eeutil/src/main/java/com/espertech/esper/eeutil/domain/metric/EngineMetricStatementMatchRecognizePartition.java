/*
 * Metrics for one match-recognize partition: its key object, an optional byte size, a state count
 * and an event count. Each instance is held in the state detail's partitions list.
 */
package com.espertech.esper.eeutil.domain.metric;

public class EngineMetricStatementMatchRecognizePartition {
    /**
     * Typed Object, so any key value is stored as given; this class never calls its equals or
     * hashCode.
     */
    private Object partitionKey;
    private Long bytes;
    private int stateCount;
    private long eventCount;

    public EngineMetricStatementMatchRecognizePartition(Object partitionKey, Long bytes, int stateCount, long eventCount) {
        this.partitionKey = partitionKey;
        this.bytes = bytes;
        this.stateCount = stateCount;
        this.eventCount = eventCount;
    }

    /**
     * Leaves the key and bytes null and both counts at 0 until the setters run.
     */
    public EngineMetricStatementMatchRecognizePartition() {
    }

    public Object getPartitionKey() {
        return partitionKey;
    }

    public void setPartitionKey(Object partitionKey) {
        this.partitionKey = partitionKey;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    public int getStateCount() {
        return stateCount;
    }

    public void setStateCount(int stateCount) {
        this.stateCount = stateCount;
    }

    public long getEventCount() {
        return eventCount;
    }

    public void setEventCount(long eventCount) {
        this.eventCount = eventCount;
    }
}
