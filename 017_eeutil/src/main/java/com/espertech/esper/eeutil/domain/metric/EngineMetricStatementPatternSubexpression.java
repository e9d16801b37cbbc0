/*
 * Metrics for one pattern subexpression: its operator and subexpression text, an instance count,
 * and an optional byte size and event count. Each instance is one element of
 * EngineMetricStatementPattern's subexpressions list.
 */
package com.espertech.esper.eeutil.domain.metric;

public class EngineMetricStatementPatternSubexpression {
    private String operator;
    private String subexpression;
    /**
     * Primitive, so 0 after the no-arg constructor, while bytes and eventCount are boxed and stay
     * null until set.
     */
    private int instanceCount;
    private Long bytes;
    private Long eventCount;

    /**
     * Argument order is operator, subexpression, instanceCount, bytes, eventCount. Both text
     * arguments are Strings, so swapping them still compiles and silently stores them in the wrong
     * fields.
     */
    public EngineMetricStatementPatternSubexpression(String operator, String subexpression, int instanceCount, Long bytes, Long eventCount) {
        this.operator = operator;
        this.subexpression = subexpression;
        this.instanceCount = instanceCount;
        this.bytes = bytes;
        this.eventCount = eventCount;
    }

    public EngineMetricStatementPatternSubexpression() {
    }

    public String getSubexpression() {
        return subexpression;
    }

    public void setSubexpression(String subexpression) {
        this.subexpression = subexpression;
    }

    public int getInstanceCount() {
        return instanceCount;
    }

    public void setInstanceCount(int instanceCount) {
        this.instanceCount = instanceCount;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Long getEventCount() {
        return eventCount;
    }

    public void setEventCount(Long eventCount) {
        this.eventCount = eventCount;
    }
}
