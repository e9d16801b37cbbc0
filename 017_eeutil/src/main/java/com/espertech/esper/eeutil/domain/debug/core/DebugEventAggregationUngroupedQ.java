/*
 * Carries two counts for an ungrouped aggregation step as a DebugEventQ; unlike the grouped
 * variant in this package, it holds no group key.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventAggregationUngroupedQ implements DebugEventQ {
    private int numAggregators;
    /**
     * Not validated; any int, including negatives, is stored as passed.
     */
    private int numAccessStates;

    public DebugEventAggregationUngroupedQ(int numAggregators, int numAccessStates) {
        this.numAggregators = numAggregators;
        this.numAccessStates = numAccessStates;
    }

    /**
     * Both counts read 0 until their setters are called.
     */
    public DebugEventAggregationUngroupedQ() {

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
}
