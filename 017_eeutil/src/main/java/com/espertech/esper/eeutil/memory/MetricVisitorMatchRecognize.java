/*
 * Measures match-recognize state, either for one unpartitioned state or for a map of per-partition
 * states. The caller invokes one visit method, then reads the byte total, the partition count and,
 * when the option for state and partition detail is on, a detail object. Both visit paths feed
 * handleDetail. It builds one partition entry per map entry, each holding the partition's measured
 * size, its state count and the number of events its current states hold. It also adds each
 * partition's event count into eventCountRollup. Without that option, detail stays null and the
 * rollup receives nothing.
 */
package com.espertech.esper.eeutil.memory;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.eeutil.client.metric.MetricClientOptions;
import com.espertech.esper.eeutil.debug.DebugRenderHelper;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementMatchRecognizePartition;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementMatchRecognizeStateDetail;
import com.espertech.esper.rowregex.EventRowRegexNFAViewServiceVisitor;
import com.espertech.esper.rowregex.MultimatchState;
import com.espertech.esper.rowregex.RegexNFAStateEntry;
import com.espertech.esper.rowregex.RegexPartitionState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MetricVisitorMatchRecognize implements EventRowRegexNFAViewServiceVisitor {

    private final MemoryMeterWrapper memoryMeter;
    private final MetricClientOptions options;

    private ByteCount bytes = new ByteCount();
    /**
     * Assigned, not accumulated, by each visit: 1 when unpartitioned, otherwise the map size.
     */
    private long numPartitions;

    private EngineMetricStatementMatchRecognizeStateDetail detail;
    /**
     * A ByteCount used here to sum event counts across partitions, not bytes.
     */
    private ByteCount eventCountRollup;

    public MetricVisitorMatchRecognize(MemoryMeterWrapper memoryMeter, MetricClientOptions options) {
        this.memoryMeter = memoryMeter;
        this.options = options;

        eventCountRollup = new ByteCount();
        if (options.isMatchRecognizeStateAndPartitionDetail()) {
            // Seeded with zero only when detail is on, so the rollup has received an add even if
            // there are no partitions.
            eventCountRollup.add(0);
        }
    }

    public Long getBytes() {
        return bytes.getByteCount();
    }

    public long getNumPartitions() {
        return numPartitions;
    }

    public ByteCount getEventCountRollup() {
        return eventCountRollup;
    }

    public void visitUnpartitioned(RegexPartitionState state) {
        numPartitions = 1;
        bytes.add(memoryMeter.measureDeepTracked(state));

        if (!options.isMatchRecognizeStateAndPartitionDetail()) {
            return;
        }
        // The single state is wrapped in a one-entry map under the key "state", so the partitioned
        // detail logic can be reused.
        handleDetail(Collections.singletonMap((Object) "state", state));
    }

    public void visitPartitioned(Map<Object, RegexPartitionState> states) {
        numPartitions = states.size();
        // The whole map is measured at once for the byte total. Detail entries measure each
        // partition again, separately.
        bytes.add(memoryMeter.measureDeepTracked(states));

        if (!options.isMatchRecognizeStateAndPartitionDetail()) {
            return;
        }

        handleDetail(states);
    }

    private void handleDetail(Map<Object, RegexPartitionState> states) {
        int numStatesAll = 0;
        List<EngineMetricStatementMatchRecognizePartition> partitions = new ArrayList<EngineMetricStatementMatchRecognizePartition>();
        for (Map.Entry<Object, RegexPartitionState> entry : states.entrySet()) {
            // numStatesAll is the sum of the state counts of all partitions.
            numStatesAll += entry.getValue().getNumStates();
            long eventCount = countEvents(entry.getValue());
            eventCountRollup.add(eventCount);
            partitions.add(new EngineMetricStatementMatchRecognizePartition(DebugRenderHelper.toGroupableKey(entry.getKey()), memoryMeter.measureDeepTracked(entry.getValue()), entry.getValue().getNumStates(), eventCount));
        }
        detail = new EngineMetricStatementMatchRecognizeStateDetail(numStatesAll, partitions);
    }

    /**
     * Counts, across all current NFA state entries of a partition, the non-null events held per
     * stream, plus the count of every non-null multi-match state. For example, one entry holding
     * events [e1, null, e2] and one multi-match state with count 3 gives 2 + 3 = 5.
     */
    private long countEvents(RegexPartitionState value) {
        long count = 0;
        for (Iterator<RegexNFAStateEntry> it = value.getCurrentStatesIterator(); it.hasNext(); ) {
            RegexNFAStateEntry entry = it.next();
            if (entry.getEventsPerStream() != null) {
                for (EventBean event : entry.getEventsPerStream()) {
                    if (event != null) {
                        count++;
                    }
                }
            }
            if (entry.getOptionalMultiMatches() != null) {
                for (MultimatchState mmstate : entry.getOptionalMultiMatches()) {
                    if (mmstate != null) {
                        count += mmstate.getCount();
                    }
                }
            }
        }
        return count;
    }

    /**
     * Null unless the detail option is on and a visit method has run.
     */
    public EngineMetricStatementMatchRecognizeStateDetail getDetail() {
        return detail;
    }
}
