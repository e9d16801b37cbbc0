/*
 * Measures a single data window by summing the deep memory size of whatever the view hands to the
 * visitPrimary overloads. Each overload adds to a running byte total and event count and records
 * the view name. The key count is recorded only when a map overload supplies one. The name is
 * first-wins, except for the ViewUpdatedCollection overload, which overwrites both the name and
 * the event count. getInnerViews always returns null, because this visitor has no nested
 * sub-views.
 */
package com.espertech.esper.eeutil.memory;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.collection.ViewUpdatedCollection;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementViewContained;
import com.espertech.esper.view.ViewDataVisitor;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MetricVisitorDataWindowSimple implements ViewDataVisitor, MetricVisitorDataWindow {
    private final MemoryMeterWrapper memoryMeter;

    private String viewNameTop;
    private ByteCount bytes = new ByteCount();
    /**
     * A primitive, so getNumEventsTotal never returns null, even when nothing was visited.
     */
    private long numEvents;
    /**
     * Null until a map visit supplies a key count; afterwards it is the sum of all supplied key
     * counts.
     */
    private Integer keyCount;

    public MetricVisitorDataWindowSimple(MemoryMeterWrapper memoryMeter) {
        this.memoryMeter = memoryMeter;
    }

    public void visitPrimary(EventBean event, String viewName) {
        if (event != null) {
            bytes.add(memoryMeter.measureDeepTracked(event));
            // A null event adds nothing, but the view name is still recorded.
            numEvents++;
        }
        if (viewNameTop == null) {
            viewNameTop = viewName;
        }
    }

    public void visitPrimary(EventBean[] events, String viewName) {
        if (events != null) {
            bytes.add(memoryMeter.measureDeepTracked(events));
            numEvents += events.length;
        }
        if (viewNameTop == null) {
            viewNameTop = viewName;
        }
    }

    public void visitPrimary(Collection<?> primary, boolean countsEvents, String viewName, Integer count) {
        if (primary != null) {
            bytes.add(memoryMeter.measureDeepTracked(primary));
            // When the collection is not made of events, the optional explicit count is used. For
            // example, 3 elements with countsEvents false and count 5 add 5. A null collection
            // adds nothing, even if a count is given.
            if (countsEvents) {
                numEvents += primary.size();
            }
            else if (count != null) {
                numEvents += count;
            }
        }
        if (viewNameTop == null) {
            viewNameTop = viewName;
        }
    }

    public void visitPrimary(ViewUpdatedCollection buffer, String viewName) {
        bytes.add(memoryMeter.measureDeepTracked(buffer));
        // This overload assigns rather than adds, so it replaces any earlier count with the
        // buffer's insert-buffer size. It also overrides the first-wins view name.
        numEvents = buffer.getNumEventsInsertBuf();
        viewNameTop = viewName;
    }

    public void visitPrimary(Map<?, ?> primary, boolean countsEvents, String viewName, Integer count, Integer keyCountWhenAvailable) {
        if (primary != null) {
            bytes.add(memoryMeter.measureDeepTracked(primary));
            if (countsEvents) {
                numEvents += primary.size();
            }
            else if (count != null) {
                numEvents += count;
            }
        }
        if (keyCountWhenAvailable != null) {
            // The first supplied key count starts the total; later ones are added to it.
            if (keyCount == null) {
                keyCount = keyCountWhenAvailable;
            }
            else {
                keyCount += keyCountWhenAvailable;
            }
        }
        if (viewNameTop == null) {
            viewNameTop = viewName;
        }
    }

    public Long getBytesTotal() {
        return bytes.getByteCount();
    }

    public Long getNumEventsTotal() {
        return numEvents;
    }

    public String getViewNameTop() {
        return viewNameTop;
    }

    public Integer getKeyCountTotal() {
        return keyCount;
    }

    public List<EngineMetricStatementViewContained> getInnerViews() {
        return null;
    }
}
