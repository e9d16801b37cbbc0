/*
 * Adds up, for a view that holds one sub-view per key, the memory and event counts of each
 * contained view, optionally listing each sub-view on its own. A caller first calls visitPrimary
 * with the view name and number of contained views, then visitContained once per sub-view. Each
 * sub-view is measured by a fresh visitor from MetricMeasurementUtil.doVisit, and its totals are
 * folded into this object's byte total and event count. When an innerViews list is given, each
 * measured sub-view is also appended to it, keyed by the parent keys plus its own key.
 */
package com.espertech.esper.eeutil.memory;

import com.espertech.esper.eeutil.client.metric.MetricClientOptions;
import com.espertech.esper.eeutil.debug.DebugRenderHelper;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementViewContained;
import com.espertech.esper.util.CollectionUtil;
import com.espertech.esper.view.View;
import com.espertech.esper.view.ViewDataVisitorContained;

import java.util.List;

public class MetricVisitorDataWindowContained implements ViewDataVisitorContained, MetricVisitorDataWindow {
    private final MemoryMeterWrapper memoryMeter;
    private final MetricClientOptions options;
    private final Object[] parentKeys;
    /**
     * When true, event counts of all sub-views are summed and the key count is recorded; when
     * false, only the first sub-view's event count is kept.
     */
    private final boolean groupWindowView;
    /**
     * Receives one entry per measured sub-view; left null to skip per-sub-view detail.
     */
    private List<EngineMetricStatementViewContained> innerViews;

    private String viewName;
    private ByteCount bytes = new ByteCount();
    /**
     * Stays null until some sub-view reports an event count.
     */
    private Long numEvents;
    private Integer keyCount;

    public MetricVisitorDataWindowContained(MemoryMeterWrapper memoryMeter, MetricClientOptions options, Object[] parentKeys, boolean groupWindowView, List<EngineMetricStatementViewContained> innerViews) {
        this.memoryMeter = memoryMeter;
        this.options = options;
        this.parentKeys = parentKeys;
        this.groupWindowView = groupWindowView;
        this.innerViews = innerViews;
    }

    public void visitPrimary(String viewName, int numContained) {
        this.viewName = viewName;
        if (groupWindowView) {
            // The key count is the number of contained sub-views, and is only recorded for grouped
            // windows.
            this.keyCount = numContained;
        }
    }

    public void visitContained(Object containedKey, View containedView) {

        MetricVisitorDataWindow visitor = MetricMeasurementUtil.doVisit(memoryMeter, options, containedView);
        // A null visitor means the sub-view was not measured, so it adds neither bytes, events nor
        // a list entry.
        if (visitor == null) {
            return;
        }
        bytes.add(visitor.getBytesTotal());
        if (visitor.getNumEventsTotal() != null) {
            if (numEvents == null) {
                numEvents = visitor.getNumEventsTotal();
            } else {
                // Outside a grouped window, the count from the first sub-view that has one is kept
                // and later counts are ignored.
                if (groupWindowView) {
                    numEvents += visitor.getNumEventsTotal();
                }
            }
        }

        if (innerViews != null) {
            Object[] keys;
            // parentKeys must be non-null here. For example, parentKeys {"A"} and contained key k
            // give keys {"A", groupable form of k}, while an empty parentKeys gives just
            // {groupable form of k}.
            if (parentKeys.length == 0) {
                keys = new Object[] {DebugRenderHelper.toGroupableKey(containedKey)};
            }
            else {
                keys = (Object[]) CollectionUtil.addArrays(parentKeys, DebugRenderHelper.toGroupableKey(containedKey));
            }
            // A missing event count is recorded as 0 in the list entry.
            innerViews.add(new EngineMetricStatementViewContained(visitor.getViewNameTop(), keys, visitor.getBytesTotal(), visitor.getNumEventsTotal() == null ? 0 : visitor.getNumEventsTotal(), visitor.getKeyCountTotal()));
        }
    }

    public Long getBytesTotal() {
        return bytes.getByteCount();
    }

    public Long getNumEventsTotal() {
        return numEvents;
    }

    public String getViewNameTop() {
        return viewName;
    }

    public Integer getKeyCountTotal() {
        return keyCount;
    }

    public List<EngineMetricStatementViewContained> getInnerViews() {
        return innerViews;
    }
}
