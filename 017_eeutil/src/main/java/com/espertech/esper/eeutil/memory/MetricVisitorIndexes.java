/*
 * Collects one EngineMetricStatementIndex entry per event table that the statement's post-load
 * index visitation hands in. Each entry records the index name, the deep memory size of the index
 * data, a stream number, and the event and key counts. The visit overloads share processTable and
 * a lazily created result list. getIndexes returns an empty list if no visit ever received a
 * non-null argument.
 */
package com.espertech.esper.eeutil.memory;

import com.espertech.esper.core.context.factory.StatementAgentInstancePostLoadIndexVisitor;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementIndex;
import com.espertech.esper.epl.join.table.EventTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MetricVisitorIndexes implements StatementAgentInstancePostLoadIndexVisitor {

    private final MemoryMeterWrapper memoryMeter;

    /**
     * Created on the first non-null visit by assertIndexes; processTable relies on it being
     * non-null.
     */
    private List<EngineMetricStatementIndex> indexes;

    public MetricVisitorIndexes(MemoryMeterWrapper memoryMeter) {
        this.memoryMeter = memoryMeter;
    }

    public void visit(EventTable table) {
        if (table == null) {
            return;
        }
        assertIndexes();
        processTable(0, table);
    }

    public void visit(List<EventTable> tables) {
        if (tables == null) {
            return;
        }
        assertIndexes();
        for (EventTable table : tables) {
            // Tables passed singly or as a list are all attributed to stream 0.
            processTable(0, table);
        }
    }

    public void visit(EventTable[][] repositories) {
        if (repositories == null) {
            return;
        }
        assertIndexes();
        // The outer array index is the stream number. For example, two tables in repositories[1]
        // produce two entries with stream 1. A null row for a stream is skipped.
        for (int streamNum = 0; streamNum < repositories.length; streamNum++) {
            if (repositories[streamNum] == null) {
                continue;
            }
            for (EventTable table : repositories[streamNum]) {
                processTable(streamNum, table);
            }
        }
    }

    public List<EngineMetricStatementIndex> getIndexes() {
        if (indexes == null) {
            return Collections.emptyList();
        }
        return indexes;
    }

    private void assertIndexes() {
        if (indexes == null) {
            indexes = new ArrayList<EngineMetricStatementIndex>();
        }
    }

    private void processTable(int streamNum, EventTable table) {
        Object indexData = table.getIndex();
        // Only the index structure returned by getIndex is measured, not the table object around
        // it.
        Long bytes = memoryMeter.measureDeepTracked(indexData);
        int keyCount = table.getNumKeys();
        Integer eventCount = table.getNumberOfEvents();
        indexes.add(new EngineMetricStatementIndex(table.getOrganization().getIndexName(), bytes, streamNum, eventCount, keyCount));

    }
}
