/*
 * Records two counts for an output-rate condition update: the number of insert-stream events and
 * the number of remove-stream events. Each count has its own getter and setter, and the
 * constructor takes the insert count first.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

/**
 * output rate
 */
public class DebugEventOutputRateConditionUpdQ implements DebugEventQ {
    /**
     * Both counts are plain ints with no check, so zero or negative values are stored as given;
     * the no-argument constructor leaves both 0.
     */
    private int insertStreamNumEvents;
    private int removeStreamNumEvents;

    public DebugEventOutputRateConditionUpdQ(int insertStreamNumEvents, int removeStreamNumEvents) {
        this.insertStreamNumEvents = insertStreamNumEvents;
        this.removeStreamNumEvents = removeStreamNumEvents;
    }

    public DebugEventOutputRateConditionUpdQ() {
    }

    public int getInsertStreamNumEvents() {
        return insertStreamNumEvents;
    }

    public void setInsertStreamNumEvents(int insertStreamNumEvents) {
        this.insertStreamNumEvents = insertStreamNumEvents;
    }

    public int getRemoveStreamNumEvents() {
        return removeStreamNumEvents;
    }

    public void setRemoveStreamNumEvents(int removeStreamNumEvents) {
        this.removeStreamNumEvents = removeStreamNumEvents;
    }
}
