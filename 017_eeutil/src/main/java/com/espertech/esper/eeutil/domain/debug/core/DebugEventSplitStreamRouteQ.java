/*
 * Holds one int, numInsertInto, for a split-stream route record; it is 0 after the no-argument
 * constructor and otherwise the value last given to the constructor or the setter.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

/**
 * split-stream
 */
public class DebugEventSplitStreamRouteQ implements DebugEventQ {
    private int numInsertInto;

    public DebugEventSplitStreamRouteQ(int numInsertInto) {
        this.numInsertInto = numInsertInto;
    }

    public DebugEventSplitStreamRouteQ() {
    }

    public int getNumInsertInto() {
        return numInsertInto;
    }

    public void setNumInsertInto(int numInsertInto) {
        this.numInsertInto = numInsertInto;
    }
}
