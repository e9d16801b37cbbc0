/*
 * Holds metric figures for one view of a statement stream as a mutable bean. It keeps a view name,
 * a stream number, optional byte, event and unique-key counts, and a list of nested
 * EngineMetricStatementViewContained entries. The no-argument constructor leaves every reference
 * null and the stream number 0.
 */
package com.espertech.esper.eeutil.domain.metric;

import java.util.List;

public class EngineMetricStatementView  {

    public EngineMetricStatementView() {
    }

    /**
     * Stores each argument as given; the list is kept by reference, not copied, so later changes
     * the caller makes to it show through getContained.
     */
    public EngineMetricStatementView(String viewName, int streamNum, Long bytes, Long eventCount, List<EngineMetricStatementViewContained> contained, Integer uniqueKeyCount) {
        this.viewName = viewName;
        this.streamNum = streamNum;
        this.bytes = bytes;
        this.eventCount = eventCount;
        this.contained = contained;
        this.uniqueKeyCount = uniqueKeyCount;
    }

    private String viewName;
    private int streamNum;
    /**
     * bytes, eventCount and uniqueKeyCount use wrapper types, so each can be null, which a reader
     * can tell apart from a measured zero.
     */
    private Long bytes;
    private Long eventCount;
    private List<EngineMetricStatementViewContained> contained;
    private Integer uniqueKeyCount;

    public int getStreamNum() {
        return streamNum;
    }

    public void setStreamNum(int streamNum) {
        this.streamNum = streamNum;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    public Long getEventCount() {
        return eventCount;
    }

    public void setEventCount(Long eventCount) {
        this.eventCount = eventCount;
    }

    public List<EngineMetricStatementViewContained> getContained() {
        return contained;
    }

    public void setContained(List<EngineMetricStatementViewContained> contained) {
        this.contained = contained;
    }

    public Integer getUniqueKeyCount() {
        return uniqueKeyCount;
    }

    public void setUniqueKeyCount(Integer uniqueKeyCount) {
        this.uniqueKeyCount = uniqueKeyCount;
    }
}
