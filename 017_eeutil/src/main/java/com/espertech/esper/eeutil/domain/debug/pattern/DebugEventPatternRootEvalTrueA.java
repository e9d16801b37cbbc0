/*
 * Stores one boolean quitted flag in a DebugEventA bean. It stays false when built through the
 * no-arg constructor until setQuitted runs.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventPatternRootEvalTrueA implements DebugEventA {
    private boolean quitted;

    public DebugEventPatternRootEvalTrueA(boolean quitted) {
        this.quitted = quitted;
    }

    public DebugEventPatternRootEvalTrueA() {
    }

    public boolean isQuitted() {
        return quitted;
    }

    public void setQuitted(boolean quitted) {
        this.quitted = quitted;
    }
}
