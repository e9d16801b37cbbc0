/*
 * Match-recognize metrics for one context partition: an optional byte size and event count, a
 * partition count, and a state detail object. The state detail holds its own list of per-partition
 * entries, giving the chain from this bean to EngineMetricStatementMatchRecognizeStateDetail to
 * EngineMetricStatementMatchRecognizePartition.
 */
package com.espertech.esper.eeutil.domain.metric;

public class EngineMetricStatementMatchRecognize {
    private Long bytes;
    /**
     * Primitive, so 0 when unset. Nothing here keeps it equal to the length of the detail's
     * partition list.
     */
    private long partitionCount;
    private EngineMetricStatementMatchRecognizeStateDetail detail;
    /**
     * Boxed, so it can be null, unlike the primitive eventCount of each match-recognize partition.
     */
    private Long eventCount;

    public EngineMetricStatementMatchRecognize() {
    }

    public EngineMetricStatementMatchRecognize(Long bytes, long partitionCount, EngineMetricStatementMatchRecognizeStateDetail detail, Long eventCount) {
        this.bytes = bytes;
        this.partitionCount = partitionCount;
        this.detail = detail;
        this.eventCount = eventCount;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    public long getPartitionCount() {
        return partitionCount;
    }

    public void setPartitionCount(long partitionCount) {
        this.partitionCount = partitionCount;
    }

    public EngineMetricStatementMatchRecognizeStateDetail getDetail() {
        return detail;
    }

    public void setDetail(EngineMetricStatementMatchRecognizeStateDetail detail) {
        this.detail = detail;
    }

    public Long getEventCount() {
        return eventCount;
    }

    public void setEventCount(Long eventCount) {
        this.eventCount = eventCount;
    }
}
