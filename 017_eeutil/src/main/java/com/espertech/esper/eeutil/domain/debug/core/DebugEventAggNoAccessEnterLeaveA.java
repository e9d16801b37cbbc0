/*
 * Carries a single untyped valueAfter in a DebugEventA, supplied by the constructor or the setter
 * and returned unchanged by the getter.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventAggNoAccessEnterLeaveA implements DebugEventA {
    private Object valueAfter;

    public DebugEventAggNoAccessEnterLeaveA(Object valueAfter) {
        this.valueAfter = valueAfter;
    }

    /**
     * valueAfter stays null until setValueAfter is called.
     */
    public DebugEventAggNoAccessEnterLeaveA() {

    }

    public Object getValueAfter() {
        return valueAfter;
    }

    public void setValueAfter(Object valueAfter) {
        this.valueAfter = valueAfter;
    }
}
