/*
 * Options for MetricClient.getMetrics. Six detail flags default to false, while
 * measureMemoryForEvents and reportMemoryUse default to true. allDetail switches on only the six
 * detail flags and leaves the two true defaults unchanged.
 */
package com.espertech.esper.eeutil.client.metric;

public class MetricClientOptions {
    /**
     * Off unless set or produced by allDetail.
     */
    private boolean dataWindowContainedDetail;
    private boolean groupByAggregationPerGroupDetail;
    private boolean matchRecognizeStateAndPartitionDetail;
    private boolean patternSubexpressionCountDetail;
    private boolean patternEveryDistinctDetail;
    private boolean tableRowDetail;

    /**
     * Unlike the detail flags, this starts out true and allDetail does not touch it.
     */
    private boolean measureMemoryForEvents = true;
    /**
     * Also starts out true; only setReportMemoryUse changes it.
     */
    private boolean reportMemoryUse = true;

    /**
     * Returns a new instance with all six detail flags true. Callers can still turn
     * measureMemoryForEvents or reportMemoryUse off on the result.
     */
    public static MetricClientOptions allDetail() {
        MetricClientOptions options = new MetricClientOptions();
        options.setGroupByAggregationPerGroupDetail(true);
        options.setDataWindowContainedDetail(true);
        options.setMatchRecognizeStateAndPartitionDetail(true);
        options.setPatternSubexpressionCountDetail(true);
        options.setPatternEveryDistinctDetail(true);
        options.setTableRowDetail(true);
        return options;
    }

    public boolean isDataWindowContainedDetail() {
        return dataWindowContainedDetail;
    }

    public void setDataWindowContainedDetail(boolean dataWindowContainedDetail) {
        this.dataWindowContainedDetail = dataWindowContainedDetail;
    }

    public boolean isReportMemoryUse() {
        return reportMemoryUse;
    }

    public void setReportMemoryUse(boolean reportMemoryUse) {
        this.reportMemoryUse = reportMemoryUse;
    }

    public boolean isGroupByAggregationPerGroupDetail() {
        return groupByAggregationPerGroupDetail;
    }

    public void setGroupByAggregationPerGroupDetail(boolean groupByAggregationPerGroupDetail) {
        this.groupByAggregationPerGroupDetail = groupByAggregationPerGroupDetail;
    }

    public boolean isMatchRecognizeStateAndPartitionDetail() {
        return matchRecognizeStateAndPartitionDetail;
    }

    public void setMatchRecognizeStateAndPartitionDetail(boolean matchRecognizeStateAndPartitionDetail) {
        this.matchRecognizeStateAndPartitionDetail = matchRecognizeStateAndPartitionDetail;
    }

    public boolean isPatternSubexpressionCountDetail() {
        return patternSubexpressionCountDetail;
    }

    public void setPatternSubexpressionCountDetail(boolean patternSubexpressionCountDetail) {
        this.patternSubexpressionCountDetail = patternSubexpressionCountDetail;
    }

    public boolean isPatternEveryDistinctDetail() {
        return patternEveryDistinctDetail;
    }

    public void setPatternEveryDistinctDetail(boolean patternEveryDistinctDetail) {
        this.patternEveryDistinctDetail = patternEveryDistinctDetail;
    }

    public boolean isMeasureMemoryForEvents() {
        return measureMemoryForEvents;
    }

    public void setMeasureMemoryForEvents(boolean measureMemoryForEvents) {
        this.measureMemoryForEvents = measureMemoryForEvents;
    }

    public boolean isTableRowDetail() {
        return tableRowDetail;
    }

    public void setTableRowDetail(boolean tableRowDetail) {
        this.tableRowDetail = tableRowDetail;
    }
}
