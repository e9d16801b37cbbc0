/*
 * Keeps one boolean quitted flag in a DebugEventA bean. It defaults to false when the no-arg
 * constructor is used.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventPatternFilterMatchA implements DebugEventA {
    private boolean quitted;

    public DebugEventPatternFilterMatchA(boolean quitted) {
        this.quitted = quitted;
    }

    public DebugEventPatternFilterMatchA() {
    }

    public boolean isQuitted() {
        return quitted;
    }

    public void setQuitted(boolean quitted) {
        this.quitted = quitted;
    }
}
