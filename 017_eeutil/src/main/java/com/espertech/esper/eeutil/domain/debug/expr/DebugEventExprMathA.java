/*
 * Value record that keeps its result in DebugEventExprValueBaseA.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprMathA extends DebugEventExprValueBaseA {

    public DebugEventExprMathA(Object result) {
        super(result);
    }

    public DebugEventExprMathA() {
    }
}
