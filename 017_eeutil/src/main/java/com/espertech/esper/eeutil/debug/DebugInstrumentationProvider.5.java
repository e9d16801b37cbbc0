package com.espertech.esper.eeutil.debug;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.core.service.EPStatementHandle;
import com.espertech.esper.eeutil.common.EventRenderUtil;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventAggAccessEnterLeaveA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventAggAccessEnterLeaveQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventAggEvalParamA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventAggEvalParamQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventAggNoAccessEnterLeaveA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventAggNoAccessEnterLeaveQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventAggregationGroupedA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventAggregationGroupedQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventAggregationUngroupedA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventAggregationUngroupedQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventFilterActivationNamedWindowA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventFilterActivationNamedWindowQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventFilterActivationOnTriggerA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventFilterActivationOnTriggerQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventFilterActivationStreamA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventFilterActivationStreamQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventFilterActivationSubselectA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventFilterActivationSubselectQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventFilterRouteBetweenStmtA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventFilterRouteBetweenStmtQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventIndexMaintAddRemoveA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventResultSetA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventResultSetGroupKeyA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventResultSetGroupKeyQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventResultSetQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSubselectAggregationA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSubselectAggregationQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventViewIndicateA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventViewIndicateQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventViewProcessIRA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventViewProcessIRQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventViewScheduledEvalA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventViewScheduledEvalQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnObjectA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnObjectQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcEvalA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcEvalQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcHandleSetCallbackA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcHandleSetCallbackQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcHandleSetIndexesA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcHandleSetIndexesQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcReverseIndexA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcReverseIndexQ;
import com.espertech.esper.epl.agg.access.AggregationState;
import com.espertech.esper.epl.agg.aggregator.AggregationMethod;
import com.espertech.esper.epl.expression.baseagg.ExprAggregateNodeBase;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeUtility;
import com.espertech.esper.epl.expression.subquery.ExprSubselectNode;
import com.espertech.esper.epl.join.table.EventTable;
import com.espertech.esper.filter.FilterHandle;
import com.espertech.esper.filter.FilterParamIndexBase;
import com.espertech.esper.filter.FilterParamIndexLookupableBase;
import com.espertech.esper.metrics.instrumentation.Instrumentation;
import com.espertech.esper.view.View;
import java.util.Collection;
import java.util.List;
import java.util.Set;

// Instrumentation callbacks for result sets, aggregations, views, subselects, filters
// and indexes; each callback writes a query or answer event when debugging applies.
public class DebugInstrumentationProvider implements Instrumentation {
    public void qResultSetProcessGroupedRowPerGroup() {
        // Every callback checks applicability before building anything. Rendering events,
        // expressions and keys costs work, so doing the check first makes a non-debug run skip it.
        // Each method returns without writing when the check fails.
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.RESULTSETPROCESSGROUPEDROWPERGROUP, new DebugEventResultSetQ());
    }

    public void aResultSetProcessGroupedRowPerGroup(EventBean[] selectNewEvents, EventBean[] selectOldEvents) {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.RESULTSETPROCESSGROUPEDROWPERGROUP, new DebugEventResultSetA(
                EventRenderUtil.toEvents(selectNewEvents),
                EventRenderUtil.toEvents(selectOldEvents)
        ));
    }

    public void qAggregationGroupedRollupEvalParam(boolean evaluate, int columnNum) {
        if (!checkApplies()) {
            return;
        }
        // Grouped rollup parameter evaluation is recorded under the plain AGGREGATIONEVALPARAM
        // kind. It is not kept apart from other parameter evaluations.
        writeQ(DebugEventQAEnum.AGGREGATIONEVALPARAM, new DebugEventAggEvalParamQ(evaluate, columnNum));
    }

    public void aAggregationGroupedRollupEvalParam(Object result) {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.AGGREGATIONEVALPARAM, new DebugEventAggEvalParamA(EventRenderUtil.renderChainable(result)));
    }

    public void qAggregationUngroupedApplyEnterLeave(boolean isNewData, int numAccess, int numStates) {
        if (!checkApplies()) {
            return;
        }

        // isNewData picks ENTER or LEAVE. The matching answer method must get the same flag, so
        // that query and answer share one enum value.
        writeQ(isNewData ? DebugEventQAEnum.AGGREGATIONUNGROUPEDENTER : DebugEventQAEnum.AGGREGATIONUNGROUPEDLEAVE,
            new DebugEventAggregationUngroupedQ(numAccess, numStates));
    }

    public void aAggregationUngroupedApplyEnterLeave(boolean isNewData) {
        if (!checkApplies()) {
            return;
        }

        // This must use the same flag value as the preceding query call. Otherwise the answer is
        // written under the opposite enter or leave kind.
        writeA(isNewData ? DebugEventQAEnum.AGGREGATIONUNGROUPEDENTER : DebugEventQAEnum.AGGREGATIONUNGROUPEDLEAVE, new DebugEventAggregationUngroupedA());
    }

    public void qaExprAggValue(ExprAggregateNodeBase exprAggregateNodeBase, Object value) {
        if (!checkApplies()) {
            return;
        }

        // The query and its answer are written back to back because the aggregated value is
        // already known when this is called. The same enum value on both keeps them paired.
        writeQ(DebugEventQAEnum.EXPRAGGVALUE, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprAggregateNodeBase)));
        writeA(DebugEventQAEnum.EXPRAGGVALUE, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(value)));
    }

    public void qAggNoAccessEnterLeave(boolean enter, int index, AggregationMethod method, ExprNode expression) {
        if (!checkApplies()) {
            return;
        }

        // method and expression are dereferenced only after the guard. A null method throws here
        // only when debugging applies.
        writeQ(enter ? DebugEventQAEnum.AGGNOACCESSENTER : DebugEventQAEnum.AGGNOACCESSLEAVE,
            new DebugEventAggNoAccessEnterLeaveQ(index, ExprNodeUtility.toExpressionStringMinPrecedenceSafe(expression), method.getValue()));
    }

    public void aAggNoAccessEnterLeave(boolean enter, int index, AggregationMethod method) {
        if (!checkApplies()) {
            return;
        }

        // The answer repeats method.getValue(), so it must be the same non-null method passed to
        // the query call.
        writeA(enter ? DebugEventQAEnum.AGGNOACCESSENTER : DebugEventQAEnum.AGGNOACCESSLEAVE,
            new DebugEventAggNoAccessEnterLeaveA(method.getValue()));
    }

    public void qAggregationGroupedApplyEnterLeave(boolean isNewData, int aggregatorsNum, int accessNum, Object groupKey) {
        if (!checkApplies()) {
            return;
        }

        // The group key goes through DebugRenderHelper.toGroupableKey, and the answer for the
        // computed group key uses the same conversion, so both render alike.
        writeQ(isNewData ? DebugEventQAEnum.AGGREGATIONGROUPEDENTER : DebugEventQAEnum.AGGREGATIONGROUPEDLEAVE,
            new DebugEventAggregationGroupedQ(aggregatorsNum, accessNum, DebugRenderHelper.toGroupableKey(groupKey)));
    }

    public void aAggregationGroupedApplyEnterLeave(boolean isNewData) {
        if (!checkApplies()) {
            return;
        }

        writeA(isNewData ? DebugEventQAEnum.AGGREGATIONGROUPEDENTER : DebugEventQAEnum.AGGREGATIONGROUPEDLEAVE,
            new DebugEventAggregationGroupedA());
    }

    public void qAggAccessEnterLeave(boolean enter, int index, AggregationState aggregationState, ExprNode expression) {
        if (!checkApplies()) {
            return;
        }

        // enter picks AGGACCESSENTER or AGGACCESSLEAVE. The answer method must get the same enter
        // value to close this query.
        writeQ(enter ? DebugEventQAEnum.AGGACCESSENTER : DebugEventQAEnum.AGGACCESSLEAVE,
            new DebugEventAggAccessEnterLeaveQ(index, ExprNodeUtility.toExpressionStringMinPrecedenceSafe(expression)));
    }

    public void aAggAccessEnterLeave(boolean enter, int index, AggregationState aggregationState) {
        if (!checkApplies()) {
            return;
        }

        writeA(enter ? DebugEventQAEnum.AGGACCESSENTER : DebugEventQAEnum.AGGACCESSLEAVE,
            new DebugEventAggAccessEnterLeaveA());
    }

    public void qResultSetProcessComputeGroupKeys(boolean flag, ExprNode[] groupKeyNodeExpressions, EventBean[] eventsPerStream) {
        if (!checkApplies()) {
            return;
        }

        // flag picks ENTER or LEAVE for group key computation. The answer method takes the same
        // flag, so both calls must pass equal values.
        writeQ(flag ? DebugEventQAEnum.RESULTSETPROCESSGROUPKEYENTER : DebugEventQAEnum.RESULTSETPROCESSGROUPKEYLEAVE,
            new DebugEventResultSetGroupKeyQ(DebugRenderHelper.toExpressions(groupKeyNodeExpressions), EventRenderUtil.toEvents(eventsPerStream)));
    }

    public void aResultSetProcessComputeGroupKeys(boolean flag, Object result) {
        if (!checkApplies()) {
            return;
        }

        // The computed key is rendered with the same helper as grouped aggregation keys.
        writeA(flag ? DebugEventQAEnum.RESULTSETPROCESSGROUPKEYENTER : DebugEventQAEnum.RESULTSETPROCESSGROUPKEYLEAVE,
            new DebugEventResultSetGroupKeyA(DebugRenderHelper.toGroupableKey(result)));
    }

    // View-related

    public void qViewProcessIRStream(View view, String viewName, EventBean[] newEvents, EventBean[] oldEvents) {
        if (!checkApplies()) {
            return;
        }

        // Only the view name and the rendered new and old events are kept in the query.
        writeQ(DebugEventQAEnum.VIEWPROCESSIR, new DebugEventViewProcessIRQ(viewName,
                EventRenderUtil.toEvents(newEvents), EventRenderUtil.toEvents(oldEvents)));
    }

    public void aViewProcessIRStream() {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.VIEWPROCESSIR, new DebugEventViewProcessIRA());
    }

    public void qViewScheduledEval(View view, String viewName) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.VIEWSCHEDULEDEVAL, new DebugEventViewScheduledEvalQ(viewName));
    }

    public void aViewScheduledEval() {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.VIEWSCHEDULEDEVAL, new DebugEventViewScheduledEvalA());
    }

    public void qViewIndicate(View view, String methodName, EventBean[] newData, EventBean[] oldData) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.VIEWINDICATE, new DebugEventViewIndicateQ(methodName,
                EventRenderUtil.toEvents(newData), EventRenderUtil.toEvents(oldData)));
    }

    public void aViewIndicate() {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.VIEWINDICATE, new DebugEventViewIndicateA());
    }

    public void qSubselectAggregation(ExprNode groupKeys) {
        if (!checkApplies()) {
            return;
        }

        // The group keys go through DebugRenderHelper.toOptionalExpressionstring rather than
        // toExpressionStringMinPrecedenceSafe used elsewhere.
        writeQ(DebugEventQAEnum.SUBSELECTAGGREGATION, new DebugEventSubselectAggregationQ(DebugRenderHelper.toOptionalExpressionstring(groupKeys)));
    }

    public void aSubselectAggregation() {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.SUBSELECTAGGREGATION, new DebugEventSubselectAggregationA());
    }

    public void qFilterActivationSubselect(String typeName, ExprSubselectNode subselectNode) {
        if (!checkApplies()) {
            return;
        }

        // subselectNode is read for both its number and its expression text, so it must be
        // non-null whenever debugging applies.
        writeQ(DebugEventQAEnum.FILTERACTIVATIONSUBSELECT,
            new DebugEventFilterActivationSubselectQ(typeName, subselectNode.getSubselectNumber(), ExprNodeUtility.toExpressionStringMinPrecedenceSafe(subselectNode)));
    }

    public void aFilterActivationSubselect() {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.FILTERACTIVATIONSUBSELECT, new DebugEventFilterActivationSubselectA());
    }

    public void qFilterActivationStream(String typeName, int streamNum) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.FILTERACTIVATIONSTREAM, new DebugEventFilterActivationStreamQ(typeName, streamNum));
    }

    public void aFilterActivationStream() {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.FILTERACTIVATIONSTREAM, new DebugEventFilterActivationStreamA());
    }

    public void qFilterActivationNamedWindowInsert(String infraName) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.FILTERACTIVATIONNAMEDWINDOW, new DebugEventFilterActivationNamedWindowQ(infraName));
    }

    public void aFilterActivationNamedWindowInsert() {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.FILTERACTIVATIONNAMEDWINDOW, new DebugEventFilterActivationNamedWindowA());
    }

    public void qFilterActivationOnTrigger(String eventTypeName) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.FILTERACTIVATIONONTRIGGER, new DebugEventFilterActivationOnTriggerQ(eventTypeName));
    }

    public void aFilterActivationOnTrigger() {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.FILTERACTIVATIONONTRIGGER, new DebugEventFilterActivationOnTriggerA());
    }

    public void qRouteBetweenStmt(EventBean result, EPStatementHandle statementHandle, boolean hasAddToFront) {
        if (!checkApplies()) {
            return;
        }

        // Only the routed event and the add-to-front flag are recorded.
        writeQ(DebugEventQAEnum.ROUTEBETWEENSTMT, new DebugEventFilterRouteBetweenStmtQ(EventRenderUtil.toEvent(result), hasAddToFront));
    }

    public void aRouteBetweenStmt() {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.ROUTEBETWEENSTMT, new DebugEventFilterRouteBetweenStmtA());
    }

    public void qIndexAddRemove(EventTable index, EventBean[] newData, EventBean[] oldData) {
        if (!checkApplies()) {
            return;
        }

        // Add-and-remove, add-only and remove-only maintenance all build the query through
        // DebugRenderHelper.toIndexEvent. Only the enum value tells them apart.
        writeQ(DebugEventQAEnum.INDEXMAINTADDREMOVE, DebugRenderHelper.toIndexEvent(index, newData, oldData));
    }

    public void aIndexAddRemove() {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.INDEXMAINTADDREMOVE, new DebugEventIndexMaintAddRemoveA());
    }

    public void qIndexAdd(EventTable index, EventBean[] newData) {
        if (!checkApplies()) {
            return;
        }

        // There is no removed side on an add, so oldData is passed as null. toIndexEvent has to
        // accept null for either array.
        writeQ(DebugEventQAEnum.INDEXMAINTADD, DebugRenderHelper.toIndexEvent(index, newData, null));
    }

    public void aIndexAdd() {
        if (!checkApplies()) {
            return;
        }

        // The answer type is shared by all three index maintenance kinds. The INDEXMAINTADD enum
        // value is what pairs it with the add query.
        writeA(DebugEventQAEnum.INDEXMAINTADD, new DebugEventIndexMaintAddRemoveA());
    }

    public void qIndexRemove(EventTable index, EventBean[] oldData) {
        if (!checkApplies()) {
            return;
        }

        // There is no added side on a remove, so newData is passed as null.
        writeQ(DebugEventQAEnum.INDEXMAINTREMOVE, DebugRenderHelper.toIndexEvent(index, null, oldData));
    }

    public void aIndexRemove() {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.INDEXMAINTREMOVE, new DebugEventIndexMaintAddRemoveA());
    }

    public void qFilter(EventBean theEvent) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.FILTERSVCEVAL, new DebugEventFilterSvcEvalQ(EventRenderUtil.toEvent(theEvent)));
    }

    public void aFilter(Collection<FilterHandle> matches) {
        if (!checkApplies()) {
            return;
        }

        // Only the match count is kept. When debugging applies, matches must be non-null or size()
        // throws. When it doesn't apply, the argument is never read.
        writeA(DebugEventQAEnum.FILTERSVCEVAL, new DebugEventFilterSvcEvalA(matches.size()));
    }

    public void qFilterHandleSetIndexes(List<FilterParamIndexBase> indizes) {
        if (!checkApplies()) {
            return;
        }

        // Only the number of indexes is recorded. The list must be non-null when debugging
        // applies.
        writeQ(DebugEventQAEnum.FILTERSVCHANDLESETINDEX, new DebugEventFilterSvcHandleSetIndexesQ(indizes.size()));
    }

    public void aFilterHandleSetIndexes() {
        if (!checkApplies()) {
            return;
        }

        writeA(DebugEventQAEnum.FILTERSVCHANDLESETINDEX, new DebugEventFilterSvcHandleSetIndexesA());
    }

    public void qaFilterHandleSetCallbacks(Set<FilterHandle> matches) {
        if (!checkApplies()) {
            return;
        }

        // Only the number of matched handles is recorded, not the handles themselves. The answer
        // follows at once, so the pair holds no nested events.
        writeQ(DebugEventQAEnum.FILTERSVCHANDLESETCALLBACK, new DebugEventFilterSvcHandleSetCallbackQ(matches.size()));
        writeA(DebugEventQAEnum.FILTERSVCHANDLESETCALLBACK, new DebugEventFilterSvcHandleSetCallbackA());
    }

    public void qFilterReverseIndex(FilterParamIndexLookupableBase index, Object key) {

        if (!checkApplies()) {
            return;
        }

        // The operator text, the lookupable expression and the rendered key are all read from
        // index. A null index or lookupable throws only when debugging applies.
        writeQ(DebugEventQAEnum.FILTERSVCREVERSEINDEX, new DebugEventFilterSvcReverseIndexQ(index.getFilterOperator().getTextualOp(), index.getLookupable().getExpression(), EventRenderUtil.renderChainable(key)));
    }

    public void aFilterReverseIndex(Boolean result) {
        if (!checkApplies()) {
            return;
        }

        // The Boolean is handed on unchanged, so whatever value the caller supplies is what gets
        // recorded.
        writeA(DebugEventQAEnum.FILTERSVCREVERSEINDEX, new DebugEventFilterSvcReverseIndexA(result));
    }
}
