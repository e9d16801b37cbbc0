/*
 * Mutable shard for one filter parameter: the value filtered for, an operator and an expression.
 * get_st reports the FILTERPARA tag.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

public class DebugFilterParameter implements DebugSharedMarker {
    /**
     * Ordinal of FILTERPARA; its summary "Filter %s %s" is built from operator then expression,
     * leaving filterForValue out.
     */
    private final int _st = DebugShardEnum.FILTERPARA.ordinal();
    /**
     * Typed Object, so any value type can be held, null included.
     */
    private Object filterForValue;
    private String operator;
    private String expression;

    public DebugFilterParameter(Object filterForValue, String operator, String expression) {
        this.filterForValue = filterForValue;
        this.operator = operator;
        this.expression = expression;
    }

    public DebugFilterParameter() {
    }

    @Override
    public int get_st() {
        return _st;
    }

    public Object getFilterForValue() {
        return filterForValue;
    }

    public void setFilterForValue(Object filterForValue) {
        this.filterForValue = filterForValue;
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
}
