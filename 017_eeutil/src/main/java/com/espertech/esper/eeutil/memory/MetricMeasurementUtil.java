/*
 * Builds a memory and size report for the named statements by visiting the runtime state behind
 * each one. For each statement, every statement resource holder (one for an unpartitioned
 * statement, one per context partition otherwise) goes through processHolder. processHolder
 * collects views, patterns, aggregation, match-recognize, indexes, subqueries and table state
 * under that agent instance's write lock. All visitors for one holder share a single
 * MemoryMeterWrapper built from the options. Statements without a statement extension services
 * context cannot be measured and raise UnsupportedOperationException.
 */
package com.espertech.esper.eeutil.memory;

import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.context.ContextPartitionDescriptor;
import com.espertech.esper.client.context.ContextPartitionSelectorAll;
import com.espertech.esper.collection.MultiKeyUntyped;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.core.context.factory.StatementAgentInstancePostLoad;
import com.espertech.esper.core.context.mgr.ContextManager;
import com.espertech.esper.core.context.subselect.SubSelectStrategyHolder;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.core.service.EPStatementSPI;
import com.espertech.esper.core.service.StatementExtensionSvcContext;
import com.espertech.esper.core.service.resource.StatementResourceHolder;
import com.espertech.esper.core.service.resource.StatementResourceService;
import com.espertech.esper.eeutil.client.metric.MetricClientOptions;
import com.espertech.esper.eeutil.domain.metric.EngineMetricContextPartition;
import com.espertech.esper.eeutil.domain.metric.EngineMetricDetail;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatement;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementAggregation;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementAggregationGroup;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementContextPartition;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementIndex;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementMatchRecognize;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementPattern;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementSubquery;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementTable;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementTableRow;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementView;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementViewContained;
import com.espertech.esper.epl.agg.service.AggregationService;
import com.espertech.esper.epl.agg.service.AggregationServiceTable;
import com.espertech.esper.epl.expression.subquery.ExprSubselectNode;
import com.espertech.esper.epl.join.table.EventTable;
import com.espertech.esper.epl.table.mgmt.TableStateInstance;
import com.espertech.esper.epl.table.mgmt.TableStateInstanceGrouped;
import com.espertech.esper.epl.table.mgmt.TableStateInstanceUngrouped;
import com.espertech.esper.event.ObjectArrayBackedEventBean;
import com.espertech.esper.pattern.EvalRootState;
import com.espertech.esper.rowregex.EventRowRegexHelper;
import com.espertech.esper.rowregex.EventRowRegexNFAViewService;
import com.espertech.esper.view.EventStream;
import com.espertech.esper.view.View;
import com.espertech.esper.view.ViewDataVisitable;
import com.espertech.esper.view.ViewDataVisitableContainer;
import com.espertech.esper.view.Viewable;
import com.espertech.esper.view.std.GroupByView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MetricMeasurementUtil {

    /**
     * Names that resolve to no statement are skipped. The result keeps the order of the input
     * array, a name given twice is measured twice, and an empty array gives a detail with no
     * statements.
     */
    public static EngineMetricDetail getMemory(EPServiceProviderSPI engine, String[] statementNames, MetricClientOptions options) {
        List<EngineMetricStatement> engineMetricStatements = new ArrayList<>();

        for (String statementName : statementNames) {
            EPStatement stmt = engine.getEPAdministrator().getStatement(statementName);
            if (stmt != null) {
                EngineMetricStatement stmtMetric = analyzeStatement(engine, stmt, options);
                engineMetricStatements.add(stmtMetric);
            }
        }
        return new EngineMetricDetail(engineMetricStatements);
    }

    private static EngineMetricStatement analyzeStatement(EPServiceProviderSPI spi, EPStatement epStmt, MetricClientOptions options) {
        EPStatementSPI statementSPI = (EPStatementSPI) epStmt;
        StatementExtensionSvcContext ext = statementSPI.getStatementContext().getStatementExtensionServicesContext();
        // Without the extension context there is no resource service to read holders from, so
        // measurement cannot proceed.
        if (ext == null) {
            throw getNotSupportedException();
        }
        StatementResourceService resources = ext.getStmtResources();
        List<EngineMetricStatementContextPartition> partitions;

        // A statement with no context always reports exactly one partition entry, with id 0 and no
        // description.
        if (statementSPI.getStatementContext().getContextDescriptor() == null) {
            EngineMetricContextPartition analysisResult;
            if (resources.getResourcesUnpartitioned() == null) {
                analysisResult = null;
            } else {
                analysisResult = processHolder(resources.getResourcesUnpartitioned(), options);
            }
            // The last flag is set whenever analysisResult is null. That covers both a statement
            // with no unpartitioned holder and a holder whose lock could not be taken in time.
            EngineMetricStatementContextPartition cp = new EngineMetricStatementContextPartition(0, null, analysisResult, analysisResult == null);
            return new EngineMetricStatement(epStmt.getName(), Collections.singletonList(cp));
        }
        // Descriptors for all context partitions, keyed by agent instance id, are fetched only to
        // label the entries built below.
        ContextManager contextManager = spi.getContextManagementService().getContextManager(statementSPI.getStatementContext().getContextDescriptor().getContextName());
        Map<Integer, ContextPartitionDescriptor> descriptorMap = contextManager.extractPaths(new ContextPartitionSelectorAll()).getContextPartitionInformation();
        partitions = new ArrayList<>();
        // Unpartitioned resources of a context-bound statement are reported as partition 0 and
        // labelled with whatever descriptor the map holds under key 0. Here the flag is false even
        // if processHolder returned null.
        if (resources.getResourcesUnpartitioned() != null) {
            EngineMetricContextPartition analysisResult = processHolder(resources.getResourcesUnpartitioned(), options);
            String partitionDesc = getContextPartitionInfo(0, descriptorMap);
            partitions.add(new EngineMetricStatementContextPartition(0, partitionDesc, analysisResult, false));
        }
        if (resources.getResourcesPartitioned() != null) {
            // Entries follow the iteration order of the partitioned-resources map.
            for (Map.Entry<Integer, StatementResourceHolder> entry : resources.getResourcesPartitioned().entrySet()) {
                EngineMetricContextPartition analysisResult = processHolder(entry.getValue(), options);
                String partitionDesc = getContextPartitionInfo(entry.getKey(), descriptorMap);
                partitions.add(new EngineMetricStatementContextPartition(entry.getKey(), partitionDesc, analysisResult, false));
            }
        }
        return new EngineMetricStatement(epStmt.getName(), partitions);
    }

    private static UnsupportedOperationException getNotSupportedException() {
        throw new UnsupportedOperationException("Operation not supported, please ensure context-partition-tracking is enabled in engine configuration");
    }

    /**
     * Returns null when no descriptor exists for the id; otherwise it returns the descriptor
     * identifier rendered with toString.
     */
    private static String getContextPartitionInfo(int agentInstanceId, Map<Integer, ContextPartitionDescriptor> descriptorMap) {
        ContextPartitionDescriptor desc = descriptorMap.get(agentInstanceId);
        if (desc == null) {
            return null;
        }
        return desc.getIdentifier().toString();
    }

    /**
     * Returns null when the write lock is not obtained within the bounded wait, so a busy
     * partition is reported without analysis instead of blocking the caller.
     */
    private static EngineMetricContextPartition processHolder(StatementResourceHolder holder, MetricClientOptions options) {
        // Taking the agent instance write lock keeps that partition's state from changing while
        // its structures are walked. The wait is bounded by 1000 in the lock's own timeout unit.
        boolean obtained = holder.getAgentInstanceContext().getEpStatementAgentInstanceHandle().getStatementAgentInstanceLock().acquireWriteLock(1000);
        if (!obtained) {
            return null;
        }
        // A fresh meter per holder; its two flags come from the options and decide whether memory
        // is measured and whether events are included.
        MemoryMeterWrapper memoryMeterWrapper = new MemoryMeterWrapper(options.isReportMemoryUse(), options.isMeasureMemoryForEvents());
        try {
            // The elapsed time covers only the collection work below, not the time spent waiting
            // for the lock.
            long start = System.nanoTime();

            List<EngineMetricStatementView> views = processViews(memoryMeterWrapper, holder.getTopViewables(), options);
            List<EngineMetricStatementPattern> patterns = processPatterns(memoryMeterWrapper, holder.getPatternRoots(), options);
            EngineMetricStatementAggregation aggregation = processAggregation(memoryMeterWrapper, holder.getAggregationService(), options);

            // Match-recognize state is searched from the same top viewables used for the views,
            // starting at the first one.
            EngineMetricStatementMatchRecognize matchRecognize = processMatchRecognize(memoryMeterWrapper, holder.getTopViewables(), options);

            List<EngineMetricStatementIndex> indexes = processIndexes(memoryMeterWrapper, holder.getPostLoad());

            List<EngineMetricStatementSubquery> subqueries = processSubqueries(memoryMeterWrapper, holder.getSubselectStrategies(), options);
            
            // For a table-backed aggregation service, the table result replaces the post-load
            // indexes collected above. For an ungrouped table this means indexes becomes an empty
            // list.
            Pair<EngineMetricStatementTable, List<EngineMetricStatementIndex>> tableAndIndexes = processTable(memoryMeterWrapper, holder.getAggregationService(), options);
            EngineMetricStatementTable table = null;
            if (tableAndIndexes != null) {
                table = tableAndIndexes.getFirst();
                indexes = tableAndIndexes.getSecond();
            }

            long delta = System.nanoTime() - start;
            return new EngineMetricContextPartition(delta, views, patterns, aggregation, matchRecognize, indexes, subqueries, table);
        } finally {
            // Runs on every path once the lock was obtained, including when a visitor throws, so
            // the agent instance is never left locked.
            holder.getAgentInstanceContext().getEpStatementAgentInstanceHandle().getStatementAgentInstanceLock().releaseWriteLock();
        }
    }

    /**
     * Returns null unless the aggregation service is table-backed. The table-level read lock is
     * taken while the caller already holds the agent instance write lock, always in that order.
     */
    private static Pair<EngineMetricStatementTable, List<EngineMetricStatementIndex>> processTable(MemoryMeterWrapper memoryMeterWrapper, AggregationService aggegationService, MetricClientOptions options) {
        if (!(aggegationService instanceof AggregationServiceTable)) {
            return null;
        }
        TableStateInstance table = ((AggregationServiceTable) aggegationService).getTableState();
        table.getTableLevelRWLock().readLock().lock();
        try {
            return processTableLockHeld(memoryMeterWrapper, table, options);
        } finally {
            table.getTableLevelRWLock().readLock().unlock();
        }
    }

    /**
     * Must be called with the table-level read lock held. Ungrouped tables are measured as a
     * single row keyed 0 with no indexes; grouped tables are measured row by row, and their
     * indexes come from the table's index repository.
     */
    private static Pair<EngineMetricStatementTable, List<EngineMetricStatementIndex>> processTableLockHeld(MemoryMeterWrapper memoryMeterWrapper, TableStateInstance table, MetricClientOptions options) {
        // The per-row list exists only when row detail is requested; otherwise it stays null in
        // the result.
        List<EngineMetricStatementTableRow> perRowDetail = options.isTableRowDetail() ? new ArrayList<>(8) : null;

        ByteCount bytes = new ByteCount();
        if (options.isReportMemoryUse() && memoryMeterWrapper.isEnabled()) {
            bytes.add(0);
        }

        List<EngineMetricStatementIndex> indexes;
        if (table instanceof TableStateInstanceUngrouped) {
            indexes = Collections.emptyList();
            TableStateInstanceUngrouped ungrouped = (TableStateInstanceUngrouped) table;
            ObjectArrayBackedEventBean event = ungrouped.getEventUngrouped();
            if (event != null) {
                if (options.isReportMemoryUse()) {
                    // For an ungrouped table the running total holds only this row, so the row
                    // entry below reports the same figure as the table total.
                    bytes.add(memoryMeterWrapper.measureDeepTracked(event.getProperties()));
                }
                if (perRowDetail != null) {
                    // This row entry is added even when memory reporting is off; its byte figure
                    // is then whatever the total holds without a measurement.
                    perRowDetail.add(new EngineMetricStatementTableRow(0, bytes.getByteCount()));
                }
            }
        } else {
            TableStateInstanceGrouped grouped = (TableStateInstanceGrouped) table;
            // Every row is measured whenever either option is set. For example, with only row
            // detail on, each row's properties still go through measureDeepTracked to fill the
            // per-row entries.
            if (options.isReportMemoryUse() || options.isTableRowDetail()) {
                for (Object groupKey : grouped.getGroupKeys()) {
                    ObjectArrayBackedEventBean bean = grouped.getRowForGroupKey(groupKey);
                    Long memory = memoryMeterWrapper.measureDeepTracked(bean.getProperties());
                    bytes.add(memory);
                    if (perRowDetail != null) {
                        // Multi-column group keys are reported as their key array, and single keys
                        // are reported as the plain object.
                        Object rowKey = groupKey instanceof MultiKeyUntyped ? ((MultiKeyUntyped) groupKey).getKeys() : groupKey;
                        perRowDetail.add(new EngineMetricStatementTableRow(rowKey, memory));
                    }
                }
            }
            // Grouped tables report the indexes held in the table's own repository, and these
            // replace any statement post-load indexes.
            MetricVisitorIndexes visitor = new MetricVisitorIndexes(memoryMeterWrapper);
            for (EventTable index : grouped.getIndexRepository().getTables()) {
                visitor.visit(index);
            }
            indexes = visitor.getIndexes();
        }

        // The table summary carries the name, total bytes, the row count reported by the table,
        // the per-row list (possibly null) and the number of table columns.
        EngineMetricStatementTable tableData = new EngineMetricStatementTable(table.getTableMetadata().getTableName(), bytes.getByteCount(),
            Long.valueOf(table.getRowCount()), perRowDetail, table.getTableMetadata().getTableColumns().size());
        return new Pair(tableData, indexes);
    }

    /**
     * Produces one entry per subselect, ordered and numbered by subselect number, each with its
     * root view, its first index and its aggregation state.
     */
    private static List<EngineMetricStatementSubquery> processSubqueries(MemoryMeterWrapper memoryMeterWrapper, Map<ExprSubselectNode, SubSelectStrategyHolder> subselectStrategies, MetricClientOptions options) {
        if (subselectStrategies == null || subselectStrategies.isEmpty()) {
            return Collections.emptyList();
        }
        List<EngineMetricStatementSubquery> subqueries = new ArrayList<>();

        // Subselect numbers are 1-based, so number n goes into slot n-1. For example, numbers 1
        // and 2 fill slots 0 and 1, and a number outside 1 to the map size is dropped.
        SubSelectStrategyHolder[] holders = new SubSelectStrategyHolder[subselectStrategies.size()];
        for (Map.Entry<ExprSubselectNode, SubSelectStrategyHolder> entry : subselectStrategies.entrySet()) {
            int num = entry.getKey().getSubselectNumber();
            if (num - 1 < holders.length && num - 1 >= 0) {
                holders[num - 1] = entry.getValue();
            }
        }

        // The loop reads every slot and relies on the subselect numbers covering 1 through the map
        // size. The subquery number reported is the zero-based slot.
        for (int i = 0; i < holders.length; i++) {
            // Measuring starts at the root view, just above the event stream, so the whole view
            // chain of the subselect is visited. The stream number passed is always 0.
            Viewable rootView = getRootView(holders[i].getSubselectView());
            EngineMetricStatementView view = processViewSingle(memoryMeterWrapper, 0, rootView, options);
            List<EngineMetricStatementIndex> indexes = processIndexes(memoryMeterWrapper, holders[i].getPostLoad());
            // Only the first index of a subselect is reported; null when it has none.
            EngineMetricStatementIndex index =  indexes != null && indexes.size() != 0 ? indexes.get(0) : null;
            EngineMetricStatementAggregation aggregation = processAggregation(memoryMeterWrapper, holders[i].getSubselectAggregationService(), options);
            subqueries.add(new EngineMetricStatementSubquery(i, view, index, aggregation));
        }
        return subqueries;
    }

    /**
     * Walks parent links upward until it finds the view whose parent is an EventStream. For a
     * chain stream <- A <- B, passing B recurses to A, whose parent is the stream, so A is
     * returned. A viewable that is not a View is returned unchanged.
     */
    private static Viewable getRootView(Viewable subselectView) {
        if (subselectView instanceof View) {
            View view = (View) subselectView;
            if (view.getParent() instanceof EventStream) {
                return view;
            } else {
                return getRootView(view.getParent());
            }
        }
        return subselectView;
    }

    /**
     * A null post-load yields an empty list; otherwise the visitor gathers every index the
     * post-load hands it.
     */
    private static List<EngineMetricStatementIndex> processIndexes(MemoryMeterWrapper memoryMeterWrapper, StatementAgentInstancePostLoad postLoad) {
        if (postLoad == null) {
            return Collections.emptyList();
        }
        MetricVisitorIndexes visitor = new MetricVisitorIndexes(memoryMeterWrapper);
        postLoad.acceptIndexVisitor(visitor);
        return visitor.getIndexes();
    }

    /**
     * Only the first top viewable is searched. The result is null when there are no viewables or
     * no match-recognize service is found.
     */
    private static EngineMetricStatementMatchRecognize processMatchRecognize(MemoryMeterWrapper memoryMeterWrapper, Viewable[] viewables, MetricClientOptions options) {
        if (viewables == null || viewables.length < 1) {
            return null;
        }
        EventRowRegexNFAViewService service = EventRowRegexHelper.recursiveFindRegexService(viewables[0]);
        if (service == null) {
            return null;
        }

        MetricVisitorMatchRecognize visitor = new MetricVisitorMatchRecognize(memoryMeterWrapper, options);
        service.accept(visitor);
        return new EngineMetricStatementMatchRecognize(visitor.getBytes(),
                visitor.getNumPartitions(),
                visitor.getDetail(),
                visitor.getEventCountRollup().getByteCount());
    }

    /**
     * Returns null both when there is no aggregation service and when the service never reported
     * its state to the visitor.
     */
    private static EngineMetricStatementAggregation processAggregation(MemoryMeterWrapper memoryMeterWrapper, AggregationService aggregationService, MetricClientOptions options) {
        if (aggregationService == null) {
            return null;
        }
        MetricVisitorAggregation visitorAggregation = new MetricVisitorAggregation(memoryMeterWrapper);
        aggregationService.accept(visitorAggregation);

        if (!visitorAggregation.isVisited()) {
            return null;
        }

        List<EngineMetricStatementAggregationGroup> groups = null;
        // Per-group detail needs a second pass over the service and is done only when requested
        // and the service is grouped; otherwise groups stays null.
        if (options.isGroupByAggregationPerGroupDetail() && aggregationService.isGrouped()) {
            MetricVisitorAggregationGroupDetail visitor = new MetricVisitorAggregationGroupDetail(memoryMeterWrapper);
            aggregationService.acceptGroupDetail(visitor);
            groups = visitor.getEntries();
        }
        return new EngineMetricStatementAggregation(visitorAggregation.getBytes(), visitorAggregation.getNumGroups(), groups);
    }

    /**
     * A single visitor is reused for all roots. Null roots are skipped, but the pattern number
     * stays the array position, so numbers can have gaps (for example roots [p, null, q] give
     * patterns 0 and 2).
     */
    private static List<EngineMetricStatementPattern> processPatterns(MemoryMeterWrapper memoryMeterWrapper, EvalRootState[] patternRoots, MetricClientOptions options) {
        if (patternRoots == null || patternRoots.length == 0) {
            return Collections.emptyList();
        }

        MetricVisitorPattern visitor = new MetricVisitorPattern(memoryMeterWrapper, options);

        List<EngineMetricStatementPattern> patterns = new ArrayList<>(patternRoots.length);
        for (int i = 0; i < patternRoots.length; i++) {
            EvalRootState patternRoot = patternRoots[i];
            if (patternRoot == null) {
                continue;
            }
            patternRoot.accept(visitor);
            patterns.add(new EngineMetricStatementPattern(
                    i, visitor.getBytes(), Long.valueOf(visitor.getNumSubexpressions()), visitor.getSubexpressions(),
                    visitor.getEveryDistincts(), visitor.getEventCountTotal()));
            // Clears the visitor's totals so the next root's figures do not include this one's.
            visitor.reset();
        }
        return patterns;
    }

    /**
     * The stream number of each entry is its array index. Viewables that cannot be visited are
     * left out, so the list can be shorter than the array.
     */
    private static List<EngineMetricStatementView> processViews(MemoryMeterWrapper memoryMeterWrapper, Viewable[] topViews, MetricClientOptions options) {
        if (topViews == null || topViews.length == 0) {
            return Collections.emptyList();
        }

        List<EngineMetricStatementView> views = new ArrayList<>(topViews.length);

        for (int i = 0; i < topViews.length; i++) {
            Viewable viewable = topViews[i];
            EngineMetricStatementView row = processViewSingle(memoryMeterWrapper, i, viewable, options);
            if (row != null) {
                views.add(row);
            }
        }
        return views;
    }

    /**
     * Returns null when the viewable cannot be visited. When the visitor found no top view name,
     * the entry carries only the stream number and leaves the counts unset.
     */
    private static EngineMetricStatementView processViewSingle(MemoryMeterWrapper memoryMeterWrapper, int streamNum, Viewable viewable, MetricClientOptions options) {
        MetricVisitorDataWindow visitor = doVisit(memoryMeterWrapper, options, viewable);
        if (visitor == null) {
            return null;
        }
        EngineMetricStatementView view = new EngineMetricStatementView();
        view.setStreamNum(streamNum);
        view.setViewName(visitor.getViewNameTop());
        if (visitor.getViewNameTop() == null) {
            return view;
        }
        view.setEventCount(visitor.getNumEventsTotal());
        view.setContained(visitor.getInnerViews());
        view.setUniqueKeyCount(visitor.getKeyCountTotal());
        view.setBytes(visitor.getBytesTotal());
        return view;
    }

    /**
     * Containers are checked first, so a viewable implementing both interfaces is visited as a
     * container. Returns null when it implements neither.
     */
    protected static MetricVisitorDataWindow doVisit(MemoryMeterWrapper memoryMeterWrapper, MetricClientOptions options, Viewable viewable) {
        MetricVisitorDataWindow visitor;
        if (!(viewable instanceof ViewDataVisitable) && !(viewable instanceof ViewDataVisitableContainer)) {
            return null;
        }

        if (viewable instanceof ViewDataVisitableContainer) {
            // Group-by views are flagged so the contained visitor can treat their children as
            // per-group views.
            boolean group = viewable instanceof GroupByView;
            List<EngineMetricStatementViewContained> innerViews = null;
            // The list of contained views is created only when contained detail is requested, and
            // is left null otherwise.
            if (options.isDataWindowContainedDetail()) {
                innerViews = new ArrayList<>();
            }
            MetricVisitorDataWindowContained contained = new MetricVisitorDataWindowContained(memoryMeterWrapper, options, new Object[0], group, innerViews);
            visitor = contained;
            ViewDataVisitableContainer dataWindowView = (ViewDataVisitableContainer) viewable;
            dataWindowView.visitViewContainer(contained);
        } else {
            MetricVisitorDataWindowSimple simple = new MetricVisitorDataWindowSimple(memoryMeterWrapper);
            visitor = simple;
            ViewDataVisitable dataWindowView = (ViewDataVisitable) viewable;
            dataWindowView.visitView(simple);
        }
        return visitor;
    }
}
