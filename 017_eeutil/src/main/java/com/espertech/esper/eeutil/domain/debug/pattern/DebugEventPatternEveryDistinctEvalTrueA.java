/*
 * Records an array of keys, a separate key object and a boolean flag in a DebugEventA bean. All
 * three are filled through the three-argument constructor or the setters.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventPatternEveryDistinctEvalTrueA implements DebugEventA {
    /**
     * Kept as the very array passed in, so later writes by the caller change what getKeys returns.
     */
    private Object[] keys;
    private Object matchEventKey;
    /**
     * Its getter is isHaveSeenThis, following the is-prefix convention for boolean properties. It
     * is false in an instance built empty.
     */
    private boolean haveSeenThis;

    public DebugEventPatternEveryDistinctEvalTrueA(Object[] keys, Object matchEventKey, boolean haveSeenThis) {
        this.keys = keys;
        this.matchEventKey = matchEventKey;
        this.haveSeenThis = haveSeenThis;
    }

    public DebugEventPatternEveryDistinctEvalTrueA() {
    }

    public Object[] getKeys() {
        return keys;
    }

    public void setKeys(Object[] keys) {
        this.keys = keys;
    }

    public Object getMatchEventKey() {
        return matchEventKey;
    }

    public void setMatchEventKey(Object matchEventKey) {
        this.matchEventKey = matchEventKey;
    }

    public boolean isHaveSeenThis() {
        return haveSeenThis;
    }

    public void setHaveSeenThis(boolean haveSeenThis) {
        this.haveSeenThis = haveSeenThis;
    }
}
