/*
 * Metrics for the pattern on one stream of a statement: an optional byte size, subexpression count
 * and event count, plus a list of subexpression entries and a list of every-distinct entries. Each
 * instance is one element of a context partition's patterns list. Its two lists hold
 * EngineMetricStatementPatternSubexpression and EngineMetricStatementPatternEveryDistinct beans
 * respectively.
 */
package com.espertech.esper.eeutil.domain.metric;

import java.util.List;

public class EngineMetricStatementPattern {
    /**
     * Primitive stream number, 0 when built with the no-arg constructor; the boxed fields below
     * can be null instead.
     */
    private int streamNum;
    private Long bytes;
    /**
     * Kept independently; nothing here derives it from the subexpressions list, so the count and
     * the list size can differ.
     */
    private Long subexpressionCount;
    private List<EngineMetricStatementPatternSubexpression> subexpressions;
    private List<EngineMetricStatementPatternEveryDistinct> everyDistincts;
    private Long eventCount;

    public EngineMetricStatementPattern() {
    }

    /**
     * Both lists are kept by reference, not copied, so later changes by the caller show up here.
     */
    public EngineMetricStatementPattern(int streamNum, Long bytes, Long subexpressionCount, List<EngineMetricStatementPatternSubexpression> subexpressions, List<EngineMetricStatementPatternEveryDistinct> everyDistincts, Long eventCount) {
        this.streamNum = streamNum;
        this.bytes = bytes;
        this.subexpressionCount = subexpressionCount;
        this.subexpressions = subexpressions;
        this.everyDistincts = everyDistincts;
        this.eventCount = eventCount;
    }

    public int getStreamNum() {
        return streamNum;
    }

    public void setStreamNum(int streamNum) {
        this.streamNum = streamNum;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    public Long getSubexpressionCount() {
        return subexpressionCount;
    }

    public void setSubexpressionCount(Long subexpressionCount) {
        this.subexpressionCount = subexpressionCount;
    }

    public List<EngineMetricStatementPatternSubexpression> getSubexpressions() {
        return subexpressions;
    }

    public void setSubexpressions(List<EngineMetricStatementPatternSubexpression> subexpressions) {
        this.subexpressions = subexpressions;
    }

    /**
     * Returns the stored list itself, or null if none was supplied.
     */
    public List<EngineMetricStatementPatternEveryDistinct> getEveryDistincts() {
        return everyDistincts;
    }

    public void setEveryDistincts(List<EngineMetricStatementPatternEveryDistinct> everyDistincts) {
        this.everyDistincts = everyDistincts;
    }

    public Long getEventCount() {
        return eventCount;
    }

    public void setEventCount(Long eventCount) {
        this.eventCount = eventCount;
    }
}
