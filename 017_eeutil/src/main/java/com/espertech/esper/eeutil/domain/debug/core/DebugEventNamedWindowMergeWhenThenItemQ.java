/*
 * Holds one int, numWhenThen, for a named-window merge when-then item; it is 0 after the
 * no-argument constructor and is stored unchecked, so negative values pass through.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

/**
 * named window
 */
public class DebugEventNamedWindowMergeWhenThenItemQ implements DebugEventQ {
    private int numWhenThen;

    public DebugEventNamedWindowMergeWhenThenItemQ(int numWhenThen) {
        this.numWhenThen = numWhenThen;
    }

    public DebugEventNamedWindowMergeWhenThenItemQ() {
    }

    public int getNumWhenThen() {
        return numWhenThen;
    }

    public void setNumWhenThen(int numWhenThen) {
        this.numWhenThen = numWhenThen;
    }
}
