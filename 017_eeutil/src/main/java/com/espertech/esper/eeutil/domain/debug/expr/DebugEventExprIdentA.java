/*
 * Value record that keeps its result in DebugEventExprValueBaseA.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprIdentA extends DebugEventExprValueBaseA {

    public DebugEventExprIdentA() {
    }

    public DebugEventExprIdentA(Object result) {
        super(result);
    }
}
