/*
 * Holds the figures for one entry nested inside a statement view metric. The entry is named by a
 * view name and a composite key array and carries byte, event and unique-key counts; setters and
 * getters pass values through unchanged.
 */
package com.espertech.esper.eeutil.domain.metric;

public class EngineMetricStatementViewContained {

    public EngineMetricStatementViewContained() {
    }

    /**
     * eventCount is a primitive long here, unlike the nullable Long on the enclosing view, so a
     * null Long passed for it fails on unboxing; the key array is stored by reference.
     */
    public EngineMetricStatementViewContained(String viewName, Object[] compositeKey, Long bytes, long eventCount, Integer uniqueKeyCount) {
        this.viewName = viewName;
        this.compositeKey = compositeKey;
        this.bytes = bytes;
        this.eventCount = eventCount;
        this.uniqueKeyCount = uniqueKeyCount;
    }

    private String viewName;
    private Object[] compositeKey;
    private Long bytes;
    /**
     * Defaults to 0 when built through the no-argument constructor and can never be null.
     */
    private long eventCount;
    private Integer uniqueKeyCount;

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    public long getEventCount() {
        return eventCount;
    }

    public void setEventCount(long eventCount) {
        this.eventCount = eventCount;
    }

    public Object[] getCompositeKey() {
        return compositeKey;
    }

    public void setCompositeKey(Object[] compositeKey) {
        this.compositeKey = compositeKey;
    }

    public Integer getUniqueKeyCount() {
        return uniqueKeyCount;
    }

    public void setUniqueKeyCount(Integer uniqueKeyCount) {
        this.uniqueKeyCount = uniqueKeyCount;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }
}
