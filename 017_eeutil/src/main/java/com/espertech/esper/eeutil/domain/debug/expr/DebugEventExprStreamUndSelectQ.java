/*
 * Adds nothing to DebugEventExprBaseQ beyond its constructors.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprStreamUndSelectQ extends DebugEventExprBaseQ {
    public DebugEventExprStreamUndSelectQ(String expression) {
        super(expression);
    }

    public DebugEventExprStreamUndSelectQ() {
    }
}
