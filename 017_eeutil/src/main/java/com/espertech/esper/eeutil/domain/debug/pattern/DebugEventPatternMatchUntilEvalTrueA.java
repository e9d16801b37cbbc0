/*
 * Keeps one boolean quitted flag in a DebugEventA bean. It is false unless passed to the
 * constructor or set through setQuitted.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventPatternMatchUntilEvalTrueA implements DebugEventA {
    private boolean quitted;

    public DebugEventPatternMatchUntilEvalTrueA(boolean quitted) {
        this.quitted = quitted;
    }

    public DebugEventPatternMatchUntilEvalTrueA() {
    }

    public boolean isQuitted() {
        return quitted;
    }

    public void setQuitted(boolean quitted) {
        this.quitted = quitted;
    }
}
