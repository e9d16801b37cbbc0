/*
 * Aggregation metrics: an optional byte size, a group count and a list of per-group entries. Both
 * a context partition and a subquery use this bean.
 */
package com.espertech.esper.eeutil.domain.metric;

import java.util.List;

public class EngineMetricStatementAggregation {
    /**
     * Boxed Long, so a missing size stays null, whereas groupCount is primitive and reads 0 when
     * unset.
     */
    private Long bytes;
    private long groupCount;
    private List<EngineMetricStatementAggregationGroup> groups;

    public EngineMetricStatementAggregation() {
    }

    public EngineMetricStatementAggregation(Long bytes, long groupCount, List<EngineMetricStatementAggregationGroup> groups) {
        this.bytes = bytes;
        this.groupCount = groupCount;
        this.groups = groups;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    /**
     * Stored independently; nothing here keeps it equal to the size of the groups list.
     */
    public long getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(long groupCount) {
        this.groupCount = groupCount;
    }

    public List<EngineMetricStatementAggregationGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<EngineMetricStatementAggregationGroup> groups) {
        this.groups = groups;
    }
}
