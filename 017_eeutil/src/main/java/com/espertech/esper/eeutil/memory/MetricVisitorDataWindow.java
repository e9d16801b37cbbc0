/*
 * Common result accessors of the simple and contained data-window visitors, read by
 * processViewSingle after a view has been visited.
 */
package com.espertech.esper.eeutil.memory;

import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementViewContained;

import java.util.List;

public interface MetricVisitorDataWindow {
    Long getBytesTotal();

    Long getNumEventsTotal();

    String getViewNameTop();

    Integer getKeyCountTotal();

    List<EngineMetricStatementViewContained> getInnerViews();
}
