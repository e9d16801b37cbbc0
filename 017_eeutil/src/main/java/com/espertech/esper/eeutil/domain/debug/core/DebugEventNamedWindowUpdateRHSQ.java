/*
 * Holds one int, numUpdateExpression, for a named-window update record. It is set through the
 * constructor or the setter with no range check, and the no-argument constructor leaves it 0.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

/**
 * named window
 */
public class DebugEventNamedWindowUpdateRHSQ implements DebugEventQ {
    private int numUpdateExpression;

    public DebugEventNamedWindowUpdateRHSQ(int numUpdateExpression) {
        this.numUpdateExpression = numUpdateExpression;
    }

    public DebugEventNamedWindowUpdateRHSQ() {
    }

    public int getNumUpdateExpression() {
        return numUpdateExpression;
    }

    public void setNumUpdateExpression(int numUpdateExpression) {
        this.numUpdateExpression = numUpdateExpression;
    }
}
