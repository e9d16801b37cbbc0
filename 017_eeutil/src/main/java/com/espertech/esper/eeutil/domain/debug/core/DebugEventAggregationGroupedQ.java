/*
 * Describes a grouped aggregation step as a DebugEventQ: two counts plus an untyped group key,
 * filled by the three-argument constructor or by setters.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventAggregationGroupedQ implements DebugEventQ {
    private int numAggregators;
    private int numAccessStates;
    /**
     * Held by reference exactly as passed; null is accepted and no copy is made.
     */
    private Object groupKey;

    public DebugEventAggregationGroupedQ(int numAggregators, int numAccessStates, Object groupKey) {
        this.numAggregators = numAggregators;
        this.numAccessStates = numAccessStates;
        this.groupKey = groupKey;
    }

    /**
     * Counts start at 0 and groupKey at null until they are set.
     */
    public DebugEventAggregationGroupedQ() {

    }

    public int getNumAggregators() {
        return numAggregators;
    }

    public void setNumAggregators(int numAggregators) {
        this.numAggregators = numAggregators;
    }

    public int getNumAccessStates() {
        return numAccessStates;
    }

    public void setNumAccessStates(int numAccessStates) {
        this.numAccessStates = numAccessStates;
    }

    public Object getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(Object groupKey) {
        this.groupKey = groupKey;
    }
}
