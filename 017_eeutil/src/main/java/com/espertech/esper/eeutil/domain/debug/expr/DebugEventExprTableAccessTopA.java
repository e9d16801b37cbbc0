/*
 * Value record holding its Object result in DebugEventExprValueBaseA.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprTableAccessTopA extends DebugEventExprValueBaseA {

    public DebugEventExprTableAccessTopA(Object result) {
        super(result);
    }

    public DebugEventExprTableAccessTopA() {
    }
}
