/*
 * Value record whose Object result lives in DebugEventExprValueBaseA.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprConstA extends DebugEventExprValueBaseA {

    public DebugEventExprConstA() {
    }

    public DebugEventExprConstA(Object result) {
        super(result);
    }
}
