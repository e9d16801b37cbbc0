/*
 * Holds the order-by values as a plain Object, so callers must cast whatever they stored; it is
 * null by default.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

/**
 * order by
 */
public class DebugEventOrderByA implements DebugEventA {
    private Object values;

    public DebugEventOrderByA(Object values) {
        this.values = values;
    }

    public DebugEventOrderByA() {
    }

    public Object getValues() {
        return values;
    }

    public void setValues(Object values) {
        this.values = values;
    }
}
