/*
 * Passes the result object straight to the DebugEventExprValueBaseA constructor and adds no fields
 * or methods of its own.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprValueBaseA;

/**
 * split-stream
 */
public class DebugEventSplitStreamWhereA extends DebugEventExprValueBaseA {
    public DebugEventSplitStreamWhereA(Object result) {
        super(result);
    }

    public DebugEventSplitStreamWhereA() {
    }
}
