/*
 * A question record for one aggregation, named by index and expression text, together with a value
 * of any type. The value is null when the record is built without arguments.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

/**
 * value is the aggregation's value before the change; the answer holds the value after it.
 */
public class DebugEventAggNoAccessEnterLeaveQ implements DebugEventQ {
    private int index;
    private String expression;
    /**
     * Typed as Object so any aggregation result fits, including null.
     */
    private Object value;

    public DebugEventAggNoAccessEnterLeaveQ(int index, String expression, Object value) {
        this.index = index;
        this.expression = expression;
        this.value = value;
    }

    public DebugEventAggNoAccessEnterLeaveQ() {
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

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
