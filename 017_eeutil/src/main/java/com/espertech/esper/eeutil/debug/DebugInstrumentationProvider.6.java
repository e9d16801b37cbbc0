package com.espertech.esper.eeutil.debug;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.collection.MultiKey;
import com.espertech.esper.collection.UniformPair;
import com.espertech.esper.eeutil.common.EventRenderUtil;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventGenericIRA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventGenericIRQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventGenericJoinResultIRA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventGenericJoinResultIRQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventHavingClauseJoinA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventHavingClauseJoinQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventHavingClauseNonJoinA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventHavingClauseNonJoinQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventIndexJoinLookupA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventIndexJoinLookupQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventIndexSubordLookupA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventIndexSubordLookupQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraLookupA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraLookupQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinCompositionQueryStrategyA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinCompositionQueryStrategyQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinDispatchA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinDispatchQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinExecProcessA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinExecProcessQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinUpdateIndexA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinUpdateIndexQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputRateConditionOutputA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputRateConditionOutputQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputRateConditionUpdA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputRateConditionUpdQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStatementResultExecA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStatementResultExecQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventWhereClauseA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventWhereClauseEvalA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventWhereClauseEvalQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventWhereClauseQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcAddRemoveA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcAddRemoveQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcReverseBooleanA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcReverseBooleanExprA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcReverseBooleanExprQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcReverseBooleanQ;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeUtility;
import com.espertech.esper.epl.join.exec.base.JoinExecTableLookupStrategy;
import com.espertech.esper.epl.join.table.EventTable;
import com.espertech.esper.epl.lookup.SubordTableLookupStrategy;
import com.espertech.esper.epl.lookup.SubordWMatchExprLookupStrategyType;
import com.espertech.esper.filter.EventEvaluator;
import com.espertech.esper.filter.EventTypeIndexBuilderValueIndexesPair;
import com.espertech.esper.filter.ExprNodeAdapterBase;
import com.espertech.esper.filter.FilterHandle;
import com.espertech.esper.filter.FilterParamIndexBooleanExpr;
import com.espertech.esper.filter.FilterValueSet;
import com.espertech.esper.metrics.instrumentation.Instrumentation;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Debug instrumentation: the hooks for filter service, where clause, having clause, output rate,
 * join and index lookup events each write a request or answer record when checks pass.
 */
public class DebugInstrumentationProvider implements Instrumentation {

    /**
     * Each q hook writes a request record and its matching a hook writes an answer record under
     * the same DebugEventQAEnum value. A reader pairs them by that value, so a new hook pair must
     * use one shared enum constant for both halves.
     */
    public void qFilterBoolean(FilterParamIndexBooleanExpr index) {
        // Every hook runs checkApplies before it touches or renders any argument. When the check
        // fails nothing is rendered and nothing is written, so null or costly arguments only
        // matter once the check passes. Keep this guard first in any new hook.
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.FILTERSVCREVERSEBOOLEAN, new DebugEventFilterSvcReverseBooleanQ(index.size()));
    }

    public void aFilterBoolean() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.FILTERSVCREVERSEBOOLEAN, new DebugEventFilterSvcReverseBooleanA());
    }

    /**
     * The entry's key supplies both the expression text and the statement name. The value is not
     * recorded, and numEvals is stored as passed.
     */
    public void qFilterBooleanExpr(int numEvals, Map.Entry<ExprNodeAdapterBase, EventEvaluator> eval) {
        if (!checkApplies()) {
            return;
        }
        // The min-precedence rendering is used so the stored text is the whole expression rather
        // than a fragment.
        writeQ(DebugEventQAEnum.FILTERSVCREVERSEBOOLEANEXPR, new DebugEventFilterSvcReverseBooleanExprQ(numEvals, ExprNodeUtility.toExpressionStringMinPrecedenceSafe(eval.getKey().getExprNode()), eval.getKey().getStatementName()));
    }

    public void aFilterBooleanExpr(boolean pass) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.FILTERSVCREVERSEBOOLEANEXPR, new DebugEventFilterSvcReverseBooleanExprA(pass));
    }

    public void qFilterAdd(FilterValueSet filterValueSet, FilterHandle filterCallback) {
        if (!checkApplies()) {
            return;
        }
        // filterCallback is accepted but not recorded; only the event type name and the rendered
        // parameters go into the record.
        writeQ(DebugEventQAEnum.FILTERSVCADD, new DebugEventFilterSvcAddRemoveQ(filterValueSet.getEventType().getName(), DebugRenderHelper.toFilterParams(filterValueSet.getParameters())));
    }

    public void aFilterAdd() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.FILTERSVCADD, new DebugEventFilterSvcAddRemoveA());
    }

    /**
     * The remove record is built from the removed entry's own filter value set, not from the
     * callback. It therefore uses the same record type and fields as the add record, event type
     * name plus rendered filter parameters.
     */
    public void qFilterRemove(FilterHandle filterCallback, EventTypeIndexBuilderValueIndexesPair removed) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.FILTERSVCREMOVE, new DebugEventFilterSvcAddRemoveQ(removed.getFilterValueSet().getEventType().getName(), DebugRenderHelper.toFilterParams(removed.getFilterValueSet().getParameters())));
    }

    public void aFilterRemove() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.FILTERSVCREMOVE, new DebugEventFilterSvcAddRemoveA());
    }

    public void qWhereClauseFilter(ExprNode whereFilter, EventBean[] newEventsPerStream, EventBean[] oldEventsPerStream) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.WHERECLAUSEFILTER, new DebugEventWhereClauseQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(whereFilter), EventRenderUtil.toEvents(newEventsPerStream), EventRenderUtil.toEvents(oldEventsPerStream)));
    }

    public void aWhereClauseFilter(EventBean[] newEventsPerStream, EventBean[] oldEventsPerStream) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.WHERECLAUSEFILTER, new DebugEventWhereClauseA(EventRenderUtil.toEvents(newEventsPerStream), EventRenderUtil.toEvents(oldEventsPerStream)));
    }

    /**
     * Only the one event being evaluated is recorded, together with its stream number and whether
     * it came from new or old data.
     */
    public void qWhereClauseFilterEval(int streamNum, EventBean eventsPerStream, boolean isNewData) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.WHERECLAUSEFILTEREVAL, new DebugEventWhereClauseEvalQ(EventRenderUtil.toEvent(eventsPerStream), streamNum, isNewData));
    }

    public void aWhereClauseFilterEval(Boolean pass) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.WHERECLAUSEFILTEREVAL, new DebugEventWhereClauseEvalA(pass));
    }

    public void qWhereClauseIR(EventBean[] newEventsPerStream, EventBean[] oldEventsPerStream) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.WHERECLAUSEIR, new DebugEventGenericIRQ(EventRenderUtil.toEvents(newEventsPerStream), EventRenderUtil.toEvents(oldEventsPerStream)));
    }

    public void aWhereClauseIR() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.WHERECLAUSEIR, new DebugEventGenericIRA());
    }

    public void qHavingClauseNonJoin(EventBean eventsPerStream) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.HAVINGCLAUSENONJOIN, new DebugEventHavingClauseNonJoinQ(EventRenderUtil.toEvent(eventsPerStream)));
    }

    public void aHavingClauseNonJoin(Boolean passes) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.HAVINGCLAUSENONJOIN, new DebugEventHavingClauseNonJoinA(passes));
    }

    public void qHavingClauseJoin(EventBean[] eventsPerStream) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.HAVINGCLAUSEJOIN, new DebugEventHavingClauseJoinQ(EventRenderUtil.toEvents(eventsPerStream)));
    }

    public void aHavingClauseJoin(Boolean passes) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.HAVINGCLAUSEJOIN, new DebugEventHavingClauseJoinA(passes));
    }

    /**
     * Only the two lengths are recorded, not the events themselves, so this record stays small
     * whatever the batch size.
     */
    public void qOutputRateConditionUpdate(int newEventsLength, int oldEventsLength) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.OUTPUTRATECONDUPD, new DebugEventOutputRateConditionUpdQ(newEventsLength, oldEventsLength));
    }

    public void aOutputRateConditionUpdate() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.OUTPUTRATECONDUPD, new DebugEventOutputRateConditionUpdA());
    }

    public void qOutputRateConditionOutputNow() {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.OUTPUTRATECONDOUTPUT, new DebugEventOutputRateConditionOutputQ());
    }

    public void aOutputRateConditionOutputNow(boolean generateOutput) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.OUTPUTRATECONDOUTPUT, new DebugEventOutputRateConditionOutputA(generateOutput));
    }

    /**
     * Both arguments are per-stream arrays of event arrays, and each stream's events are rendered
     * separately so stream positions stay visible in the record.
     */
    public void qJoinDispatch(EventBean[][] newDataPerStream, EventBean[][] oldDataPerStream) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.JOINDISPATCH, new DebugEventJoinDispatchQ(DebugRenderHelper.toStreamEvents(newDataPerStream), DebugRenderHelper.toStreamEvents(oldDataPerStream)));
    }

    public void aJoinDispatch() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.JOINDISPATCH, new DebugEventJoinDispatchA());
    }

    public void qJoinExexStrategy() {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.JOINEXECSTRATEGY, new DebugEventGenericJoinResultIRQ());
    }

    /**
     * The result pair is split into first and second, and each side is rendered on its own as a
     * set of joined rows.
     */
    public void aJoinExecStrategy(UniformPair<Set<MultiKey<EventBean>>> result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.JOINEXECSTRATEGY, new DebugEventGenericJoinResultIRA(DebugRenderHelper.toEventsForJoin(result.getFirst()), DebugRenderHelper.toEventsForJoin(result.getSecond())));
    }

    public void qJoinExecFilter() {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.JOINEXECFILTER, new DebugEventGenericJoinResultIRQ());
    }

    public void aJoinExecFilter(Set<MultiKey<EventBean>> newEvents, Set<MultiKey<EventBean>> oldEvents) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.JOINEXECFILTER, new DebugEventGenericJoinResultIRA(DebugRenderHelper.toEventsForJoin(newEvents), DebugRenderHelper.toEventsForJoin(oldEvents)));
    }

    public void qJoinExecProcess(UniformPair<Set<MultiKey<EventBean>>> result) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.JOINEXECPROCESS, new DebugEventJoinExecProcessQ(DebugRenderHelper.toEventsForJoin(result.getFirst()), DebugRenderHelper.toEventsForJoin(result.getSecond())));
    }

    public void aJoinExecProcess() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.JOINEXECPROCESS, new DebugEventJoinExecProcessA());
    }

    public void qJoinCompositionStreamToWin() {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.JOINCOMPOSITIONSTREAMTOWIN, new DebugEventGenericJoinResultIRQ());
    }

    public void aJoinCompositionStreamToWin(Set<MultiKey<EventBean>> newData) {
        if (!checkApplies()) {
            return;
        }
        // This answer has no old-data side, so null is passed in its place.
        writeA(DebugEventQAEnum.JOINCOMPOSITIONSTREAMTOWIN, new DebugEventGenericJoinResultIRA(DebugRenderHelper.toEventsForJoin(newData), null));
    }

    public void qJoinCompositionHistorical() {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.JOINCOMPOSITIONHISTORICAL, new DebugEventGenericJoinResultIRQ());
    }

    public void aJoinCompositionHistorical(Set<MultiKey<EventBean>> newData, Set<MultiKey<EventBean>> oldData) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.JOINCOMPOSITIONHISTORICAL, new DebugEventGenericJoinResultIRA(DebugRenderHelper.toEventsForJoin(newData), null));
    }

    /**
     * The flag is stored as the word insert or remove. The events array is not rendered, so only
     * the direction and stream number are recorded.
     */
    public void qJoinCompositionQueryStrategy(boolean newData, int streamNum, EventBean[] events) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.JOINCOMPOSITIONQUERYSTRATEGY, new DebugEventJoinCompositionQueryStrategyQ(newData ? "insert" : "remove", streamNum));
    }

    public void aJoinCompositionQueryStrategy() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.JOINCOMPOSITIONQUERYSTRATEGY, new DebugEventJoinCompositionQueryStrategyA());
    }

    public void qJoinCompositionWinToWin() {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.JOINCOMPOSITIONWINTOWIN, new DebugEventGenericJoinResultIRQ());
    }

    public void aJoinCompositionWinToWin(Set<MultiKey<EventBean>> newEvents, Set<MultiKey<EventBean>> oldEvents) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.JOINCOMPOSITIONWINTOWIN, new DebugEventGenericJoinResultIRA(DebugRenderHelper.toEventsForJoin(newEvents), DebugRenderHelper.toEventsForJoin(oldEvents)));
    }

    /**
     * fromIndex is stored alongside the rendered new and old data so each index update can be told
     * apart within one composition step.
     */
    public void qJoinCompositionStepUpdIndex(int fromIndex, EventBean[] newData, EventBean[] oldData) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.JOINCOMPOSITIONSTEPUPDINDEX, new DebugEventJoinUpdateIndexQ(EventRenderUtil.toEvents(newData), EventRenderUtil.toEvents(oldData), fromIndex));
    }

    public void aJoinCompositionStepUpdIndex() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.JOINCOMPOSITIONSTEPUPDINDEX, new DebugEventJoinUpdateIndexA());
    }

    /**
     * The lookup strategy is stored as its lower-cased toString together with the expression texts
     * from the same descriptor. The index is rendered through the optional helper and the key
     * stream numbers are passed on as given.
     */
    public void qIndexSubordLookup(SubordTableLookupStrategy strategy, EventTable index, int[] keyStreamNums) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.INDEXSUBORDLOOKUP, new DebugEventIndexSubordLookupQ(
                strategy.getStrategyDesc().getLookupStrategy().toString().toLowerCase(),
                strategy.getStrategyDesc().getExpressionsTexts(),
                DebugRenderHelper.toOptionalIndexData(index),
                keyStreamNums));
    }

    /**
     * keys is stored as the raw object passed in, with no rendering, while the found events are
     * rendered.
     */
    public void aIndexSubordLookup(Collection<EventBean> events, Object keys) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.INDEXSUBORDLOOKUP, new DebugEventIndexSubordLookupA(EventRenderUtil.toEvents(events), keys));
    }

    /**
     * Unlike the subordinate lookup, this join lookup record has no key stream numbers, only the
     * strategy, its expression texts and the rendered index.
     */
    public void qIndexJoinLookup(JoinExecTableLookupStrategy strategy, EventTable index) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.INDEXJOINLOOKUP, new DebugEventIndexJoinLookupQ(
                strategy.getStrategyDesc().getLookupStrategy().toString().toLowerCase(),
                strategy.getStrategyDesc().getExpressionsTexts(),
                DebugRenderHelper.toOptionalIndexData(index)));
    }

    public void aIndexJoinLookup(Set<EventBean> events, Object keys) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.INDEXJOINLOOKUP, new DebugEventIndexJoinLookupA(EventRenderUtil.toEvents(events), keys));
    }

    public void qInfraTriggeredLookup(SubordWMatchExprLookupStrategyType strategy) {
        if (!checkApplies()) {
            return;
        }
        // name() is used rather than toString, so the stored text is the enum constant's declared
        // name in lower case.
        writeQ(DebugEventQAEnum.INFRALOOKUP, new DebugEventInfraLookupQ(strategy.name().toLowerCase()));
    }

    /**
     * The result array is rendered as-is, so the record reflects exactly what the triggered lookup
     * returned.
     */
    public void aInfraTriggeredLookup(EventBean[] result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.INFRALOOKUP, new DebugEventInfraLookupA(EventRenderUtil.toEvents(result)));
    }

    /**
     * This hook writes both the request and the answer in one call. The pair therefore rests on a
     * single checkApplies result and can never be left half written, unlike the separate q and a
     * hooks whose checks may differ between calls.
     */
    public void qaStatementResultExecute(UniformPair<EventBean[]> pair, int statementId, String statementName, int agentInstanceId, long threadId) {
        if (!checkApplies()) {
            return;
        }
        // The same pair is rendered twice, once with each flag value, and the statement id, name,
        // agent instance id and thread id are copied as given.
        writeQ(DebugEventQAEnum.STMTRESULTEXEC, new DebugEventStatementResultExecQ(DebugRenderHelper.toEventsPairStmtResult(pair, true), DebugRenderHelper.toEventsPairStmtResult(pair, false), statementId, statementName, agentInstanceId, threadId));
        // The answer carries no data and is written straight after the request, with no work in
        // between.
        writeA(DebugEventQAEnum.STMTRESULTEXEC, new DebugEventStatementResultExecA());
    }

}
