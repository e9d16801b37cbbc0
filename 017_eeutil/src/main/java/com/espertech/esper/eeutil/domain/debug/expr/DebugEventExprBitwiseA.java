/*
 * Value record that keeps its Object result in DebugEventExprValueBaseA.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprBitwiseA extends DebugEventExprValueBaseA {
    public DebugEventExprBitwiseA(Object result) {
        super(result);
    }

    public DebugEventExprBitwiseA() {
    }
}
