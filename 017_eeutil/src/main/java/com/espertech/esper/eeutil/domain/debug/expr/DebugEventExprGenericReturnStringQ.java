/*
 * Adds nothing to DebugEventExprBaseQ beyond its constructors.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprGenericReturnStringQ extends DebugEventExprBaseQ {

    public DebugEventExprGenericReturnStringQ() {
    }

    public DebugEventExprGenericReturnStringQ(String expression) {
        super(expression);
    }
}
