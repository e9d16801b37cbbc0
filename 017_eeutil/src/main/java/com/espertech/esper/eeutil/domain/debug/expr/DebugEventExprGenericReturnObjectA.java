/*
 * Value record whose Object result is kept by DebugEventExprValueBaseA.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprGenericReturnObjectA extends DebugEventExprValueBaseA {

    public DebugEventExprGenericReturnObjectA(Object result) {
        super(result);
    }

    public DebugEventExprGenericReturnObjectA() {
    }
}
