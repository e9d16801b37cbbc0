/*
 * Records one entry per aggregation group as the service reports each group. Each entry holds the
 * group key rendered by DebugRenderHelper and the deep size of that group's state. The overall
 * group count passed to visitGrouped is ignored, so the result is just the list of visited groups
 * in visit order.
 */
package com.espertech.esper.eeutil.memory;

import com.espertech.esper.eeutil.debug.DebugRenderHelper;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementAggregationGroup;
import com.espertech.esper.epl.agg.service.AggregationServiceVisitorWGroupDetail;

import java.util.ArrayList;
import java.util.List;

public class MetricVisitorAggregationGroupDetail implements AggregationServiceVisitorWGroupDetail {

    private final MemoryMeterWrapper memoryMeter;

    private List<EngineMetricStatementAggregationGroup> entries;

    public MetricVisitorAggregationGroupDetail(MemoryMeterWrapper memoryMeter) {
        this.memoryMeter = memoryMeter;
        entries = new ArrayList<>();
    }

    public void visitGrouped(int numGroups) {
        
    }

    public void visitGroup(Object groupKey, Object... state) {
        entries.add(new EngineMetricStatementAggregationGroup(DebugRenderHelper.toGroupableKey(groupKey), measureDeep(state)));
    }

    public List<EngineMetricStatementAggregationGroup> getEntries() {
        return entries;
    }

    /**
     * Each group gets its own ByteCount, so sizes are not carried over between groups. With the
     * meter disabled, nothing is added for the group.
     */
    private Long measureDeep(Object[] stateDeep) {
        ByteCount bytes = new ByteCount();

        if (memoryMeter.isEnabled()) {
            for (Object state : stateDeep) {
                bytes.add(memoryMeter.measureDeepTracked(state));
            }
        }
        return bytes.getByteCount();
    }
}
