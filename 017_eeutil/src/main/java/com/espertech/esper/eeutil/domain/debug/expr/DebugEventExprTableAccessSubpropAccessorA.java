/*
 * Value record storing an Object result through DebugEventExprValueBaseA.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprTableAccessSubpropAccessorA extends DebugEventExprValueBaseA {

    public DebugEventExprTableAccessSubpropAccessorA(Object result) {
        super(result);
    }

    public DebugEventExprTableAccessSubpropAccessorA() {
    }
}
