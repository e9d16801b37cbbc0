/*
 * Carries a single boolean, whenThenApplies, for a named-window merge when-then item. The
 * no-argument constructor leaves it false, and the setter or the full constructor stores the given
 * value unchanged.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

/**
 * named window
 */
public class DebugEventNamedWindowMergeWhenThenItemA implements DebugEventA {
    private boolean whenThenApplies;

    public DebugEventNamedWindowMergeWhenThenItemA(boolean whenThenApplies) {
        this.whenThenApplies = whenThenApplies;
    }

    public DebugEventNamedWindowMergeWhenThenItemA() {
    }

    public boolean isWhenThenApplies() {
        return whenThenApplies;
    }

    public void setWhenThenApplies(boolean whenThenApplies) {
        this.whenThenApplies = whenThenApplies;
    }
}
