/*
 * Concrete value record with no fields beyond DebugEventExprValueBaseA.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprValueA extends DebugEventExprValueBaseA {

    public DebugEventExprValueA(Object result) {
        super(result);
    }

    public DebugEventExprValueA() {
    }
}
