/*
 * Measures the memory and matched events held by a running pattern's state, one visitor callback
 * per state node. Each callback counts one subexpression, sizes the node's state through the
 * memory meter, either shallowly or deeply, and counts events found in matched-event maps or
 * arrays. It then hands both figures to addBytesAndSummary, which adds them to the running totals.
 * When subexpression detail is enabled it also folds them into one entry per factory node. Guard
 * and observer state is sized through small nested visitors that are created once and reset before
 * each reuse. Call reset between measurement runs; getSubexpressions reads the per-node entries
 * afterwards.
 */
package com.espertech.esper.eeutil.memory;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.core.service.EPStatementHandleCallback;
import com.espertech.esper.eeutil.client.metric.MetricClientOptions;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementPatternEveryDistinct;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementPatternSubexpression;
import com.espertech.esper.pattern.EvalAndFactoryNode;
import com.espertech.esper.pattern.EvalEveryDistinctFactoryNode;
import com.espertech.esper.pattern.EvalEveryFactoryNode;
import com.espertech.esper.pattern.EvalFactoryNode;
import com.espertech.esper.pattern.EvalFilterFactoryNode;
import com.espertech.esper.pattern.EvalFollowedByFactoryNode;
import com.espertech.esper.pattern.EvalGuardFactoryNode;
import com.espertech.esper.pattern.EvalMatchUntilFactoryNode;
import com.espertech.esper.pattern.EvalNodeFactoryBase;
import com.espertech.esper.pattern.EvalNotFactoryNode;
import com.espertech.esper.pattern.EvalObserverFactoryNode;
import com.espertech.esper.pattern.EvalOrFactoryNode;
import com.espertech.esper.pattern.EvalStateNode;
import com.espertech.esper.pattern.EvalStateNodeVisitor;
import com.espertech.esper.pattern.MatchedEventMap;
import com.espertech.esper.pattern.guard.EventGuardVisitor;
import com.espertech.esper.pattern.guard.Guard;
import com.espertech.esper.pattern.observer.EventObserver;
import com.espertech.esper.pattern.observer.EventObserverVisitor;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MetricVisitorPattern implements EvalStateNodeVisitor {

    private final MemoryMeterWrapper memoryMeter;
    private final MetricClientOptions options;
    /**
     * Sum of every visited node's bytes since the last reset.
     */
    private ByteCount bytesTotal = new ByteCount();
    /**
     * Scratch count reset at the start of each visit and read by addBytesAndSummary before the
     * next visit overwrites it.
     */
    private ByteCount bytesTemp = new ByteCount();
    private long numSubexpressions;
    /**
     * Per-factory-node entries, keyed by factory so all state instances of one subexpression share
     * an entry; a LinkedHashMap keeps first-visit order. It is null unless subexpression detail is
     * enabled.
     */
    private Map<EvalFactoryNode, EngineMetricStatementPatternSubexpression> subexpressions;
    private MyEventObserverVisitor observerVisitor;
    private MyEventGuardVisitor guardVisitor;
    /**
     * First factory node recorded since reset; getSubexpressions starts its ordering walk here.
     */
    private EvalNodeFactoryBase topFactory;
    private List<EngineMetricStatementPatternEveryDistinct> everyDistincts;
    /**
     * A ByteCount reused as a plain counter for the total number of events.
     */
    private ByteCount eventCountTotal = new ByteCount();

    public MetricVisitorPattern(MemoryMeterWrapper memoryMeter, MetricClientOptions options) {
        this.memoryMeter = memoryMeter;
        this.options = options;
        reset();
    }

    /**
     * Clears totals and the recorded first node. The detail collections are replaced with fresh,
     * empty ones only when their option is on; otherwise they keep their current value. bytesTemp
     * is not cleared here because every visit clears it first.
     */
    public void reset() {
        bytesTotal.reset();
        eventCountTotal.reset();
        numSubexpressions = 0;
        topFactory = null;
        if (options.isPatternSubexpressionCountDetail()) {
            subexpressions = new LinkedHashMap<EvalFactoryNode, EngineMetricStatementPatternSubexpression>();
            eventCountTotal.add(0);
        }
        if (options.isPatternEveryDistinctDetail()) {
            everyDistincts = new ArrayList<EngineMetricStatementPatternEveryDistinct>();
        }
    }

    public Long getBytes() {
        return bytesTotal.getByteCount();
    }

    public long getNumSubexpressions() {
        return numSubexpressions;
    }

    public List<EngineMetricStatementPatternEveryDistinct> getEveryDistincts() {
        return everyDistincts;
    }

    /**
     * The guard visitor adds to its count without clearing, so it is reset here before
     * guard.accept fills it for this guard.
     */
    public void visitGuard(EvalGuardFactoryNode factoryNode, EvalStateNode stateNode, Guard guard) {
        numSubexpressions++;
        if (guardVisitor == null) {
            guardVisitor = new MyEventGuardVisitor(memoryMeter);
        } else {
            guardVisitor.reset();
        }
        guard.accept(guardVisitor);
        addBytesAndSummary(guardVisitor.getByteCount(), factoryNode, "guard", null);
    }

    /**
     * Followed-by state is sized shallowly per element; objects it references are not followed.
     */
    public void visitFollowedBy(EvalFollowedByFactoryNode factoryNode, EvalStateNode stateNode, Object... stateFlat) {
        numSubexpressions++;
        bytesTemp.reset();
        measureFlat(memoryMeter, bytesTemp, stateFlat);
        addBytesAndSummary(bytesTemp, factoryNode, "followed-by", null);
    }

    /**
     * The begin state is sized deeply and the callback handle shallowly; the event count comes
     * from the begin state.
     */
    public void visitFilter(EvalFilterFactoryNode factoryNode, EvalStateNode stateNode, EPStatementHandleCallback handle, MatchedEventMap beginState) {
        numSubexpressions++;
        bytesTemp.reset();
        measureDeep(memoryMeter, bytesTemp, beginState);
        measureFlat(memoryMeter, bytesTemp, handle);
        Long eventCount = countEvents(beginState);
        addBytesAndSummary(bytesTemp, factoryNode, "filter", eventCount);
    }

    /**
     * The varargs array is sized deeply as one object. If several matched-event maps appear, the
     * loop keeps only the last one's event count.
     */
    public void visitMatchUntil(EvalMatchUntilFactoryNode factoryNode, EvalStateNode stateNode, Object... stateDeep) {
        numSubexpressions++;
        bytesTemp.reset();
        measureDeep(memoryMeter, bytesTemp, stateDeep);
        Long eventCount = null;
        if (stateDeep != null) {
            for (Object states : stateDeep) {
                if (states instanceof MatchedEventMap) {
                    eventCount = countEvents((MatchedEventMap) states);
                }
            }
        }
        addBytesAndSummary(bytesTemp, factoryNode, "match-until", eventCount);
    }

    public void visitObserver(EvalObserverFactoryNode factoryNode, EvalStateNode stateNode, EventObserver eventObserver) {
        numSubexpressions++;
        if (observerVisitor == null) {
            observerVisitor = new MyEventObserverVisitor(memoryMeter);
        } else {
            observerVisitor.reset();
        }
        // The observer visitor clears its bytes and sets a new event count inside its own
        // visitObserver callback.
        eventObserver.accept(observerVisitor);
        addBytesAndSummary(observerVisitor.getByteCount(), factoryNode, "observer", observerVisitor.getEventCount());
    }

    /**
     * Not and or nodes carry no state to measure here. They still add an instance to their entry,
     * paired with the freshly reset scratch count.
     */
    public void visitNot(EvalNotFactoryNode factoryNode, EvalStateNode stateNode) {
        numSubexpressions++;
        bytesTemp.reset();
        addBytesAndSummary(bytesTemp, factoryNode, "not", null);
    }

    public void visitOr(EvalOrFactoryNode factoryNode, EvalStateNode stateNode) {
        numSubexpressions++;
        bytesTemp.reset();
        addBytesAndSummary(bytesTemp, factoryNode, "or", null);
    }

    /**
     * Root and audit visits count no subexpression and add nothing.
     */
    public void visitRoot(EvalStateNode stateNode) {
    }

    public void visitAnd(EvalAndFactoryNode factoryNode, EvalStateNode stateNode, Object... stateDeep) {
        numSubexpressions++;
        bytesTemp.reset();
        measureDeep(memoryMeter, bytesTemp, stateDeep);

        // A primitive counter, so an and node always reports an event count, even zero. Example:
        // one child array {bean, EventBean[3], null} gives 1 + 3 = 4.
        long eventCount = 0;
        if (stateDeep != null) {
            for (Object state : stateDeep) {
                if (state instanceof Object[]) {
                    Object[] eventsPerChild = (Object[]) state;
                    for (Object eventChild : eventsPerChild) {
                        if (eventChild instanceof EventBean) {
                            eventCount++;
                        } else if (eventChild instanceof EventBean[]) {
                            eventCount += ((EventBean[]) eventChild).length;
                        }
                    }
                }
            }
        }

        addBytesAndSummary(bytesTemp, factoryNode, "and", eventCount);
    }

    public void visitEvery(EvalEveryFactoryNode factoryNode, EvalStateNode stateNode, MatchedEventMap beginState, Object... stateFlat) {
        numSubexpressions++;
        bytesTemp.reset();
        measureFlat(memoryMeter, bytesTemp, stateFlat);
        measureDeep(memoryMeter, bytesTemp, beginState);
        Long eventCount = countEvents(beginState);
        addBytesAndSummary(bytesTemp, factoryNode, "every", eventCount);
    }

    /**
     * Only the key-set collection object itself is sized shallowly, as a single varargs element;
     * its keys are not measured.
     */
    public void visitEveryDistinct(EvalEveryDistinctFactoryNode factoryNode, EvalStateNode stateNode, MatchedEventMap beginState, Collection keySetCollection) {
        numSubexpressions++;
        bytesTemp.reset();
        measureFlat(memoryMeter, bytesTemp, keySetCollection);
        measureDeep(memoryMeter, bytesTemp, beginState);
        Long eventCount = countEvents(beginState);
        addBytesAndSummary(bytesTemp, factoryNode, "every-distinct", eventCount);

        // Each Collection or Map element adds its size. Example: two sets holding 2 and 3 keys
        // give keyCount 5. bytesTemp still holds this node's bytes because addBytesAndSummary only
        // reads it.
        if (everyDistincts != null) {
            int keyCount = 0;
            for (Object keySet : keySetCollection) {
                if (keySet instanceof Collection) {
                    keyCount += ((Collection) keySet).size();
                }
                if (keySet instanceof Map) {
                    keyCount += ((Map) keySet).size();
                }
            }

            everyDistincts.add(new EngineMetricStatementPatternEveryDistinct(renderSubexpression(factoryNode),
                    bytesTemp.getByteCount(), keyCount));
        }
    }

    public void visitAudit() {
    }

    /**
     * Adds the shallow size of each array element in turn.
     */
    private static void measureFlat(MemoryMeterWrapper memoryMeter, ByteCount bytes, Object... stateFlat) {
        for (Object state : stateFlat) {
            bytes.add(memoryMeter.measureFlat(state));
        }
    }

    /**
     * The argument, including a whole varargs array, is sized deeply as one object through the
     * tracked measurement.
     */
    private static void measureDeep(MemoryMeterWrapper memoryMeter, ByteCount bytes, Object state) {
        bytes.add(memoryMeter.measureDeepTracked(state));
    }

    public Long getEventCountTotal() {
        return eventCountTotal.getByteCount();
    }

    /**
     * Returns null when detail is off. Otherwise it orders entries by a pre-order walk from the
     * first recorded node and drops nodes that have no entry. If nothing was visited, the walk
     * starts at null and the list is empty.
     */
    public List<EngineMetricStatementPatternSubexpression> getSubexpressions() {
        if (!options.isPatternSubexpressionCountDetail()) {
            return null;
        }
        List<EvalFactoryNode> factories = new ArrayList<EvalFactoryNode>();
        recursiveGetFactoryOrdered(topFactory, factories);

        List<EngineMetricStatementPatternSubexpression> entries = new ArrayList<EngineMetricStatementPatternSubexpression>();
        for (EvalFactoryNode factory : factories) {
            EngineMetricStatementPatternSubexpression entry = subexpressions.get(factory);
            if (entry != null) {
                entries.add(entry);
            }
        }
        return entries;
    }

    /**
     * Totals are always updated; per-node entries only when the detail map exists. Entries for the
     * same factory aggregate across state instances. Example: two filter states of one factory
     * with 100 and 60 bytes and 1 and 2 events become instanceCount 2, bytes 160, eventCount 3.
     */
    private void addBytesAndSummary(ByteCount bytesTemp, EvalNodeFactoryBase factoryNode, String patternOperator, Long eventCount) {
        bytesTotal.add(bytesTemp);
        eventCountTotal.add(eventCount);

        if (subexpressions == null) {
            return;
        }
        if (topFactory == null) {
            topFactory = factoryNode;
        }

        // Operator name and rendered EPL are set only when the entry is first created.
        EngineMetricStatementPatternSubexpression entry = subexpressions.get(factoryNode);
        if (entry == null) {
            entry = new EngineMetricStatementPatternSubexpression();
            entry.setOperator(patternOperator);
            subexpressions.put(factoryNode, entry);
            entry.setSubexpression(renderSubexpression(factoryNode));
        }

        entry.setInstanceCount(entry.getInstanceCount() + 1);
        // A null byte count leaves the entry's bytes unchanged; otherwise null bytes start at zero
        // before adding.
        if (bytesTemp.getByteCount() != null) {
            if (entry.getBytes() == null) {
                entry.setBytes(0L);
            }
            entry.setBytes(entry.getBytes() + bytesTemp.getByteCount());
        }

        // A null event count, such as from a node without a begin state, leaves the entry's count
        // as is.
        if (eventCount != null) {
            if (entry.getEventCount() == null) {
                entry.setEventCount(eventCount);
            } else {
                entry.setEventCount(entry.getEventCount() + eventCount);
            }
        }
    }

    /**
     * Pre-order: a parent is listed before its children, and children keep their declared order.
     */
    private static void recursiveGetFactoryOrdered(EvalFactoryNode factoryNode, List<EvalFactoryNode> nodes) {
        if (factoryNode == null) {
            return;
        }
        nodes.add(factoryNode);
        for (EvalFactoryNode child : factoryNode.getChildNodes()) {
            recursiveGetFactoryOrdered(child, nodes);
        }
    }

    /**
     * Renders the factory node's subexpression as precedence-free EPL text for display in entries.
     */
    private String renderSubexpression(EvalNodeFactoryBase factoryNode) {
        StringWriter writer = new StringWriter();
        factoryNode.toPrecedenceFreeEPL(writer);
        return writer.toString();
    }

    /**
     * Returns null rather than zero for a missing begin state, so callers can tell "no state"
     * apart from "no events". A single EventBean counts 1 and an EventBean array counts its
     * length; other values, including null, count nothing. Example: {bean, [b1, b2], null} gives
     * 3.
     */
    private static Long countEvents(MatchedEventMap beginState) {
        if (beginState == null) {
            return null;
        }
        long count = 0;
        Object[] matches = beginState.getMatchingEvents();
        for (Object match : matches) {
            if (match instanceof EventBean) {
                count++;
            } else if (match instanceof EventBean[]) {
                count += ((EventBean[]) match).length;
            }
        }
        return count;
    }

    /**
     * Collects an observer's bytes and event count for visitObserver in the outer class.
     */
    private static class MyEventObserverVisitor implements EventObserverVisitor {

        private final MemoryMeterWrapper memoryMeter;
        private final ByteCount byteCount = new ByteCount();
        private Long eventCount;

        private MyEventObserverVisitor(MemoryMeterWrapper memoryMeter) {
            this.memoryMeter = memoryMeter;
        }

        /**
         * Bytes are the begin state sized deeply, plus each state element sized shallowly, plus
         * the byte figure the observer reports itself.
         */
        public void visitObserver(MatchedEventMap beginState, int numBytes, Object... stateFlat) {
            byteCount.reset();
            if (beginState != null) {
                byteCount.add(memoryMeter.measureDeepTracked(beginState));
            }
            if (stateFlat != null) {
                for (Object state : stateFlat) {
                    byteCount.add(memoryMeter.measureFlat(state));
                }
            }
            byteCount.add(numBytes);
            eventCount = countEvents(beginState);
        }

        public ByteCount getByteCount() {
            return byteCount;
        }

        public Long getEventCount() {
            return eventCount;
        }

        /**
         * Clears only the bytes; the event count keeps whatever the last visitObserver call set.
         */
        public void reset() {
            byteCount.reset();
        }
    }

    /**
     * Collects a guard's bytes for visitGuard in the outer class.
     */
    private static class MyEventGuardVisitor implements EventGuardVisitor {

        private final MemoryMeterWrapper memoryMeter;
        private final ByteCount byteCount = new ByteCount();

        private MyEventGuardVisitor(MemoryMeterWrapper memoryMeter) {
            this.memoryMeter = memoryMeter;
        }

        /**
         * Accumulates without clearing, adding the byte figure the guard reports plus each state
         * element sized shallowly; the outer class resets it before each guard.
         */
        public void visitGuard(int numBytes, Object... stateFlat) {
            byteCount.add(numBytes);
            if (stateFlat != null) {
                for (Object state : stateFlat) {
                    byteCount.add(memoryMeter.measureFlat(state));
                }
            }
        }

        public ByteCount getByteCount() {
            return byteCount;
        }

        public void reset() {
            byteCount.reset();
        }
    }
}
