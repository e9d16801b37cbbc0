/*
 * Holds a single int, numActions, for a named-window merge actions record; the no-argument
 * constructor leaves it 0 until setNumActions is called.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

/**
 * named window
 */
public class DebugEventNamedWindowMergeActionsQ implements DebugEventQ {
    private int numActions;

    public DebugEventNamedWindowMergeActionsQ(int numActions) {
        this.numActions = numActions;
    }

    public DebugEventNamedWindowMergeActionsQ() {
    }

    public int getNumActions() {
        return numActions;
    }

    public void setNumActions(int numActions) {
        this.numActions = numActions;
    }
}
