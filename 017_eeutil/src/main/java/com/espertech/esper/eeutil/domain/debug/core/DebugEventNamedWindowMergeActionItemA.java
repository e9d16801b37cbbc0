/*
 * Carries one boolean result for a named-window merge action item, read through isActionApplies
 * and written by the constructor or the setter.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

/**
 * named window
 */
public class DebugEventNamedWindowMergeActionItemA implements DebugEventA {
    private boolean actionApplies;

    /**
     * The parameter name differs from the field, but its value is stored in actionApplies
     * unchanged.
     */
    public DebugEventNamedWindowMergeActionItemA(boolean whenThenActionsApplied) {
        this.actionApplies = whenThenActionsApplied;
    }

    public DebugEventNamedWindowMergeActionItemA() {
    }

    public boolean isActionApplies() {
        return actionApplies;
    }

    public void setActionApplies(boolean actionApplies) {
        this.actionApplies = actionApplies;
    }
}
