/*
 * Stores one boolean quitted flag in a DebugEventA bean. It is left false when the instance is
 * made through the no-arg constructor.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventPatternGenericEvalTrueA implements DebugEventA {
    private boolean quitted;

    public DebugEventPatternGenericEvalTrueA(boolean quitted) {
        this.quitted = quitted;
    }

    public DebugEventPatternGenericEvalTrueA() {
    }

    public boolean isQuitted() {
        return quitted;
    }

    public void setQuitted(boolean quitted) {
        this.quitted = quitted;
    }
}
