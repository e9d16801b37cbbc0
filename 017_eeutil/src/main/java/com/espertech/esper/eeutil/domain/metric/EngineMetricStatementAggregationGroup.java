package com.espertech.esper.eeutil.domain.metric;

/**
 * The bytes held by one aggregation group; the key is the group key with multi-keys unwrapped.
 */
public class EngineMetricStatementAggregationGroup {
    private Object groupKey;
    private Long bytes;

    public EngineMetricStatementAggregationGroup() {
    }

    public EngineMetricStatementAggregationGroup(Object groupKey, Long bytes) {
        this.groupKey = groupKey;
        this.bytes = bytes;
    }

    public Object getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(Object groupKey) {
        this.groupKey = groupKey;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }
}
