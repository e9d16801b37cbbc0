/*
 * Value record holding an Object result through DebugEventExprValueBaseA.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprDeclaredA extends DebugEventExprValueBaseA {
    public DebugEventExprDeclaredA(Object result) {
        super(result);
    }

    public DebugEventExprDeclaredA() {
    }
}
