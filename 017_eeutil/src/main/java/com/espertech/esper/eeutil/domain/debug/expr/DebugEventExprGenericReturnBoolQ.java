/*
 * Adds nothing to DebugEventExprBaseQ beyond its constructors.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprGenericReturnBoolQ extends DebugEventExprBaseQ {

    public DebugEventExprGenericReturnBoolQ() {
    }

    public DebugEventExprGenericReturnBoolQ(String expression) {
        super(expression);
    }
}
