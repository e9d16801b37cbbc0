/*
 * Sums aggregation state size and group count across every call the aggregation service makes to
 * visitAggregations. Each call also sets the visited flag that the caller uses to tell an
 * aggregation that reported nothing from one that did.
 */
package com.espertech.esper.eeutil.memory;

import com.espertech.esper.epl.agg.service.AggregationServiceVisitor;

public class MetricVisitorAggregation implements AggregationServiceVisitor {

    private final MemoryMeterWrapper memoryMeter;

    private ByteCount bytes = new ByteCount();
    private long numGroups;
    private boolean visited;

    public MetricVisitorAggregation(MemoryMeterWrapper memoryMeter) {
        this.memoryMeter = memoryMeter;
    }

    public Long getBytes() {
        return bytes.getByteCount();
    }

    public long getNumGroups() {
        return numGroups;
    }

    public void visitAggregations(int numGroups, Object... state) {
        this.numGroups += numGroups;
        measureDeep(state);
        visited = true;
    }

    public boolean isVisited() {
        return visited;
    }

    /**
     * Null states are skipped. When the meter is disabled nothing is measured, but the group count
     * and visited flag are still updated.
     */
    private void measureDeep(Object... stateDeep) {
        if (memoryMeter.isEnabled()) {
            for (Object state : stateDeep) {
                if (state == null) {
                    continue;
                }
                bytes.add(memoryMeter.measureDeepTracked(state));
            }
        }
    }
}
