/*
 * Records, as a DebugEventQ, an enter flag and an aggregation count, which are set at construction
 * or through bean-style accessors.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventAggEvalParamQ implements DebugEventQ {
    private boolean enter;
    /**
     * Stored as given; the class does not reject negative values.
     */
    private int numAggregations;

    public DebugEventAggEvalParamQ(boolean enter, int numAggregations) {
        this.enter = enter;
        this.numAggregations = numAggregations;
    }

    /**
     * Starts with enter false and numAggregations 0 until the setters run.
     */
    public DebugEventAggEvalParamQ() {

    }

    public int getNumAggregations() {
        return numAggregations;
    }

    public void setNumAggregations(int numAggregations) {
        this.numAggregations = numAggregations;
    }

    public boolean isEnter() {
        return enter;
    }

    public void setEnter(boolean enter) {
        this.enter = enter;
    }
}
