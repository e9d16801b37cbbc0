/*
 * Holds an operator string, an expression text and a key of any type in a DebugEventQ bean, filled
 * through the constructor or the setters.
 */
package com.espertech.esper.eeutil.domain.debug.filter;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventFilterSvcReverseIndexQ implements DebugEventQ {
    private String operator;
    private String expression;
    /**
     * Typed Object, so it takes any value including null. It is kept by reference without copying.
     */
    private Object key;

    public DebugEventFilterSvcReverseIndexQ(String operator, String expression, Object key) {
        this.operator = operator;
        this.expression = expression;
        this.key = key;
    }

    public DebugEventFilterSvcReverseIndexQ() {
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public Object getKey() {
        return key;
    }

    public void setKey(Object key) {
        this.key = key;
    }
}
