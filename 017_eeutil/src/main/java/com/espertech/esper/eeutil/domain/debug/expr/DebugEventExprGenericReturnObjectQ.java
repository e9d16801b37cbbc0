/*
 * Adds nothing to DebugEventExprBaseQ beyond its constructors.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprGenericReturnObjectQ extends DebugEventExprBaseQ {

    public DebugEventExprGenericReturnObjectQ() {
    }

    public DebugEventExprGenericReturnObjectQ(String expression) {
        super(expression);
    }
}
