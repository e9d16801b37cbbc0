/*
 * Records a merge action item by its int numAction and its text action, both set by the full
 * constructor or through the setters with no checks.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

/**
 * named window
 */
public class DebugEventNamedWindowMergeActionItemQ implements DebugEventQ {
    private int numAction;
    private String action;

    public DebugEventNamedWindowMergeActionItemQ(int numAction, String action) {
        this.numAction = numAction;
        this.action = action;
    }

    /**
     * Leaves numAction at 0 and action null until the setters are called.
     */
    public DebugEventNamedWindowMergeActionItemQ() {
    }

    public int getNumAction() {
        return numAction;
    }

    public void setNumAction(int numAction) {
        this.numAction = numAction;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
