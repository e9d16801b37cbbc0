/*
 * Carries a single boolean quitted flag in a DebugEventA bean. It is false by default when the
 * bean is built through the no-arg constructor.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventPatternFollowedByEvalTrueA implements DebugEventA {
    private boolean quitted;

    public DebugEventPatternFollowedByEvalTrueA(boolean quitted) {
        this.quitted = quitted;
    }

    public DebugEventPatternFollowedByEvalTrueA() {
    }

    public boolean isQuitted() {
        return quitted;
    }

    public void setQuitted(boolean quitted) {
        this.quitted = quitted;
    }
}
