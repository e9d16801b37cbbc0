/*
 * Value record storing an Object result through DebugEventExprValueBaseA.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprTableAccessSubpropA extends DebugEventExprValueBaseA {

    public DebugEventExprTableAccessSubpropA(Object result) {
        super(result);
    }

    public DebugEventExprTableAccessSubpropA() {
    }
}
