/*
 * A question record that names one aggregation by its index and expression text. Unlike the
 * no-access variant, it carries no value.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventAggAccessEnterLeaveQ implements DebugEventQ {
    /**
     * Position of the aggregation; the no-argument constructor leaves it at 0.
     */
    private int index;
    private String expression;

    public DebugEventAggAccessEnterLeaveQ(int index, String expression) {
        this.index = index;
        this.expression = expression;
    }

    public DebugEventAggAccessEnterLeaveQ() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }
}
