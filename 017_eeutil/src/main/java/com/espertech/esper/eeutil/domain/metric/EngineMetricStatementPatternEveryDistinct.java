/*
 * Metrics for one every-distinct subexpression of a pattern: its text, an optional byte size and a
 * key count. Each instance is one element of EngineMetricStatementPattern's everyDistincts list.
 */
package com.espertech.esper.eeutil.domain.metric;

public class EngineMetricStatementPatternEveryDistinct {
    private String subexpression;
    /**
     * Boxed, so null is allowed, while keyCount is a primitive that reads 0 when unset.
     */
    private Long bytes;
    private int keyCount;

    public EngineMetricStatementPatternEveryDistinct(String subexpression, Long bytes, int keyCount) {
        this.subexpression = subexpression;
        this.bytes = bytes;
        this.keyCount = keyCount;
    }

    public EngineMetricStatementPatternEveryDistinct() {
    }

    public String getSubexpression() {
        return subexpression;
    }

    public void setSubexpression(String subexpression) {
        this.subexpression = subexpression;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    public int getKeyCount() {
        return keyCount;
    }

    public void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
    }
}
