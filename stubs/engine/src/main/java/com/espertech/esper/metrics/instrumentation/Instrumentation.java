// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.metrics.instrumentation;

import com.espertech.esper.client.EPStatementState;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.collection.MultiKey;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.collection.UniformPair;
import com.espertech.esper.core.context.util.AgentInstanceContext;
import com.espertech.esper.core.context.util.ContextDescriptor;
import com.espertech.esper.core.context.util.EPStatementAgentInstanceHandle;
import com.espertech.esper.core.service.EPStatementHandle;
import com.espertech.esper.core.service.InternalEventRouterEntry;
import com.espertech.esper.epl.agg.access.AggregationState;
import com.espertech.esper.epl.agg.aggregator.AggregationMethod;
import com.espertech.esper.epl.core.OrderByElement;
import com.espertech.esper.epl.expression.baseagg.ExprAggregateNode;
import com.espertech.esper.epl.expression.baseagg.ExprAggregateNodeBase;
import com.espertech.esper.epl.expression.core.ExprContextPropertyNode;
import com.espertech.esper.epl.expression.core.ExprEvaluator;
import com.espertech.esper.epl.expression.core.ExprEvaluatorContext;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprStreamUnderlyingNode;
import com.espertech.esper.epl.expression.core.ExprStreamUnderlyingNodeImpl;
import com.espertech.esper.epl.expression.core.ExprVariableNode;
import com.espertech.esper.epl.expression.dot.ExprDotEval;
import com.espertech.esper.epl.expression.dot.ExprDotNode;
import com.espertech.esper.epl.expression.funcs.ExprCaseNode;
import com.espertech.esper.epl.expression.funcs.ExprCastNode;
import com.espertech.esper.epl.expression.funcs.ExprCoalesceNode;
import com.espertech.esper.epl.expression.funcs.ExprIStreamNode;
import com.espertech.esper.epl.expression.funcs.ExprInstanceofNode;
import com.espertech.esper.epl.expression.funcs.ExprMinMaxRowNode;
import com.espertech.esper.epl.expression.funcs.ExprPropertyExistsNode;
import com.espertech.esper.epl.expression.ops.ExprArrayNode;
import com.espertech.esper.epl.expression.ops.ExprBetweenNodeImpl;
import com.espertech.esper.epl.expression.ops.ExprConcatNode;
import com.espertech.esper.epl.expression.ops.ExprEqualsAllAnyNode;
import com.espertech.esper.epl.expression.ops.ExprEqualsNodeImpl;
import com.espertech.esper.epl.expression.ops.ExprInNodeImpl;
import com.espertech.esper.epl.expression.ops.ExprMathNode;
import com.espertech.esper.epl.expression.ops.ExprNewStructNode;
import com.espertech.esper.epl.expression.ops.ExprNotNode;
import com.espertech.esper.epl.expression.ops.ExprOrNode;
import com.espertech.esper.epl.expression.ops.ExprRegexpNode;
import com.espertech.esper.epl.expression.ops.ExprRelationalOpAllAnyNode;
import com.espertech.esper.epl.expression.ops.ExprRelationalOpNodeImpl;
import com.espertech.esper.epl.expression.prev.ExprPreviousNode;
import com.espertech.esper.epl.expression.prior.ExprPriorNode;
import com.espertech.esper.epl.expression.subquery.ExprSubselectNode;
import com.espertech.esper.epl.expression.time.ExprTimePeriodImpl;
import com.espertech.esper.epl.expression.time.ExprTimestampNode;
import com.espertech.esper.epl.join.exec.base.JoinExecTableLookupStrategy;
import com.espertech.esper.epl.join.table.EventTable;
import com.espertech.esper.epl.lookup.SubordTableLookupStrategy;
import com.espertech.esper.epl.lookup.SubordWMatchExprLookupStrategyType;
import com.espertech.esper.epl.named.NamedWindowConsumerView;
import com.espertech.esper.epl.named.NamedWindowDeltaData;
import com.espertech.esper.epl.rettype.EPType;
import com.espertech.esper.epl.spec.ExpressionDeclItem;
import com.espertech.esper.epl.spec.OnTriggerType;
import com.espertech.esper.epl.updatehelper.EventBeanUpdateItem;
import com.espertech.esper.filter.EventEvaluator;
import com.espertech.esper.filter.EventTypeIndexBuilderValueIndexesPair;
import com.espertech.esper.filter.ExprNodeAdapterBase;
import com.espertech.esper.filter.FilterHandle;
import com.espertech.esper.filter.FilterParamIndexBase;
import com.espertech.esper.filter.FilterParamIndexBooleanExpr;
import com.espertech.esper.filter.FilterParamIndexLookupableBase;
import com.espertech.esper.filter.FilterValueSet;
import com.espertech.esper.pattern.EvalAndNode;
import com.espertech.esper.pattern.EvalEveryDistinctNode;
import com.espertech.esper.pattern.EvalEveryNode;
import com.espertech.esper.pattern.EvalFilterNode;
import com.espertech.esper.pattern.EvalFollowedByNode;
import com.espertech.esper.pattern.EvalGuardNode;
import com.espertech.esper.pattern.EvalNotNode;
import com.espertech.esper.pattern.EvalOrNode;
import com.espertech.esper.pattern.MatchedEventMap;
import com.espertech.esper.rowregex.RegexNFAState;
import com.espertech.esper.rowregex.RegexNFAStateEntry;
import com.espertech.esper.rowregex.RegexPartitionState;
import com.espertech.esper.schedule.ScheduleHandle;
import com.espertech.esper.schedule.ScheduleSlot;
import com.espertech.esper.type.BitWiseOpEnum;
import com.espertech.esper.view.View;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Engine hooks: each qX opens a step, the matching aX closes it, qaX does both. All are no-ops
 * by default; the send-event path calls them through InstrumentationHelper.instrumentation.
 */
public interface Instrumentation {
    default void qStimulantEvent(EventBean eventBean, String engineURI) {}
    default void aStimulantEvent() {}
    default void qStimulantTime(long currentTime, String engineURI) {}
    default void aStimulantTime() {}
    default void qEngineManagementStmtCompileStart(String engineURI, int statementId, String statementName, String epl, long engineTime) {}
    default void aEngineManagementStmtCompileStart(boolean success, String message) {}
    default void qaEngineManagementStmtStarted(String engineURI, int statementId, String statementName, String epl, long engineTime) {}
    default void qEngineManagementStmtStop(EPStatementState targetState, String engineURI, int statementId, String statementName, String epl, long engineTime) {}
    default void aEngineManagementStmtStop() {}
    default void qEvent(EventBean eventBean, String engineURI, boolean providedBySendEvent) {}
    default void aEvent() {}
    default void qEventCP(EventBean theEvent, EPStatementAgentInstanceHandle handle, long engineTime) {}
    default void aEventCP() {}
    default void qNamedWindowDispatch(String engineURI) {}
    default void aNamedWindowDispatch() {}
    default void qNamedWindowCPSingle(String engineURI, List<NamedWindowConsumerView> value, EventBean[] newData, EventBean[] oldData, EPStatementAgentInstanceHandle handle, long time) {}
    default void aNamedWindowCPSingle() {}
    default void qNamedWindowCPMulti(String engineURI, Map<NamedWindowConsumerView, NamedWindowDeltaData> deltaPerConsumer, EPStatementAgentInstanceHandle handle, long time) {}
    default void aNamedWindowCPMulti() {}
    default void qTime(long engineTime, String engineURI) {}
    default void aTime() {}
    default void qTimeCP(EPStatementAgentInstanceHandle handle, long engineTime) {}
    default void aTimeCP() {}
    default void qRegEx(EventBean newEvent, RegexPartitionState partitionState) {}
    default void aRegEx(RegexPartitionState partitionState, List<RegexNFAStateEntry> endStates, List<RegexNFAStateEntry> terminationStates) {}
    default void qRegExState(RegexNFAStateEntry currentState, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {}
    default void aRegExState(List<RegexNFAStateEntry> next, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {}
    default void qRegExStateStart(RegexNFAState regexNFAState, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {}
    default void aRegExStateStart(List<RegexNFAStateEntry> list, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {}
    default void qRegExScheduledEval() {}
    default void aRegExScheduledEval() {}
    default void qExprBool(ExprNode exprNode, EventBean[] eventsPerStream) {}
    default void aExprBool(Boolean result) {}
    default void qExprEquals(ExprNode node) {}
    default void aExprEquals(Boolean result) {}
    default void qExprIs(ExprEqualsNodeImpl exprNode) {}
    default void aExprIs(boolean result) {}
    default void qExprAnd(ExprNode node) {}
    default void aExprAnd(Boolean result) {}
    default void qExprOr(ExprOrNode exprOrNode) {}
    default void aExprOr(Boolean result) {}
    default void qExprLike(ExprNode node) {}
    default void aExprLike(Boolean result) {}
    default void qExprBitwise(ExprNode node, BitWiseOpEnum bitWiseOpEnum) {}
    default void aExprBitwise(Object result) {}
    default void qExprIdent(String fullUnresolvedName) {}
    default void aExprIdent(Object result) {}
    default void qaExprConst(Object result) {}
    default void qExprValue(ExprNode exprNode, EventBean[] eventsPerStream) {}
    default void qExprTableSubproperty(ExprNode exprNode, String tableName, String subpropName) {}
    default void aExprTableSubproperty(Object result) {}
    default void qExprTableTop(ExprNode exprNode, String tableName) {}
    default void aExprTableTop(Object result) {}
    default void qExprTableSubpropAccessor(ExprNode exprNode, String tableName, String subpropName, ExprAggregateNode aggregationExpression) {}
    default void aExprTableSubpropAccessor(Object result) {}
    default void aExprValue(Object result) {}
    default void qRegExPartition(ExprNode[] exprNodes) {}
    default void aRegExPartition(boolean exists, RegexPartitionState regexPartitionState) {}
    default void qRegIntervalValue(ExprNode exprNode) {}
    default void aRegIntervalValue(long result) {}
    default void qRegIntervalState(RegexNFAStateEntry endState, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable, long engineTime) {}
    default void aRegIntervalState(boolean scheduled) {}
    default void qRegOut(EventBean[] eventBeans) {}
    default void aRegOut() {}
    default void qRegMeasure(RegexNFAStateEntry endState, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {}
    default void aRegMeasure(EventBean eventBean) {}
    default void qScheduleAdd(long currentTime, long afterMSec, ScheduleHandle handle, ScheduleSlot slot) {}
    default void aScheduleAdd() {}
    default void qScheduleRemove(ScheduleHandle handle, ScheduleSlot slot) {}
    default void aScheduleRemove() {}
    default void qScheduleEval(long currentTime) {}
    default void aScheduleEval(Collection<ScheduleHandle> handles) {}
    default void qPatternAndEvaluateTrue(EvalAndNode evalAndNode, MatchedEventMap passUp) {}
    default void aPatternAndEvaluateTrue(boolean quitted) {}
    default void qPatternFilterMatch(EvalFilterNode filterNode, EventBean theEvent) {}
    default void aPatternFilterMatch(boolean quitted) {}
    default void qPatternRootEvaluateTrue(MatchedEventMap matchEvent) {}
    default void aPatternRootEvaluateTrue(boolean quitted) {}
    default void qPatternFollowedByEvaluateTrue(EvalFollowedByNode evalFollowedByNode, MatchedEventMap matchEvent, Integer index) {}
    default void aPatternFollowedByEvaluateTrue(boolean quitted) {}
    default void qPatternOrEvaluateTrue(EvalOrNode evalOrNode, MatchedEventMap matchEvent) {}
    default void aPatternOrEvaluateTrue(boolean quitted) {}
    default void qPatternEveryEvaluateTrue(EvalEveryNode evalEveryNode, MatchedEventMap matchEvent) {}
    default void aPatternEveryEvaluateTrue() {}
    default void qPatternEveryDistinctEvaluateTrue(EvalEveryDistinctNode everyDistinctNode, MatchedEventMap matchEvent) {}
    default void aPatternEveryDistinctEvaluateTrue(Set<Object> keysFromNodeNoExpire, LinkedHashMap<Object, Long> keysFromNodeExpire, Object matchEventKey, boolean haveSeenThis) {}
    default void qPatternGuardEvaluateTrue(EvalGuardNode evalGuardNode, MatchedEventMap matchEvent) {}
    default void aPatternNotStart() {}
    default void qPatternNotEvalFalse(EvalNotNode evalNotNode) {}
    default void aPatternNotEvalFalse() {}
    default void qPatternNotQuit(EvalNotNode evalNotNode) {}
    default void aPatternNotQuit() {}
    default void qPatternGuardQuit(EvalGuardNode evalGuardNode) {}
    default void aPatternGuardQuit() {}
    default void qPatternRootStart(MatchedEventMap beginState) {}
    default void aPatternRootStart() {}
    default void qPatternRootQuit() {}
    default void aPatternRootQuit() {}
    default void qPatternRootEvalFalse() {}
    default void aPatternRootEvalFalse() {}
    default void qContextPartitionAllocate(AgentInstanceContext agentInstanceContext) {}
    default void aContextPartitionAllocate() {}
    default void qContextPartitionDestroy(AgentInstanceContext agentInstanceContext) {}
    default void aContextPartitionDestroy() {}
    default void qSelectClause(EventBean[] eventsPerStream, boolean isNewData, boolean isSynthesize, ExprEvaluatorContext exprEvaluatorContext) {}
    default void aSelectClause(boolean isNewData, EventBean result, Object[] subscriberParameters) {}
    default void qExprMath(ExprMathNode exprMathNode, String expressionText) {}
    default void aExprMath(Object result) {}
    default void qExprSubselect(ExprSubselectNode exprSubselectNode) {}
    default void aExprSubselect(Object result) {}
    default void qExprRegexp(ExprRegexpNode exprRegexpNode) {}
    default void aExprRegexp(Boolean result) {}
    default void qExprIn(ExprInNodeImpl exprInNode) {}
    default void aExprIn(Boolean result) {}
    default void qExprTypeof() {}
    default void aExprTypeof(String result) {}
    default void qExprConcat(ExprConcatNode exprConcatNode) {}
    default void aExprConcat(String result) {}
    default void qExprCoalesce(ExprCoalesceNode exprCoalesceNode) {}
    default void aExprCoalesce(Object result) {}
    default void qExprBetween(ExprBetweenNodeImpl exprBetweenNode) {}
    default void aExprBetween(Boolean result) {}
    default void qExprCast(ExprCastNode exprCastNode) {}
    default void aExprCast(Object result) {}
    default void qExprCase(ExprCaseNode exprCaseNode) {}
    default void aExprCase(Object result) {}
    default void qaExprIStream(ExprIStreamNode exprIStreamNode, boolean result) {}
    default void qExprPrev(ExprPreviousNode exprPreviousNode, boolean usingPrevNewEvent) {}
    default void aExprPrev(Object result) {}
    default void qExprPrior(ExprPriorNode exprPriorNode) {}
    default void aExprPrior(Object result) {}
    default void qExprDot(ExprDotNode exprDotNode) {}
    default void aExprDot(Object result) {}
    default void qExprDotChain(EPType typeInfo, Object target, ExprDotEval[] chainEval) {}
    default void aExprDotChain() {}
    default void qExprDotChainElement(int num, ExprDotEval methodEval) {}
    default void aExprDotChainElement(EPType type, Object currentTarget) {}
    default void qExprDeclared(ExpressionDeclItem parent) {}
    default void aExprDeclared(Object result) {}
    default void qExprArray(ExprArrayNode exprArrayNode) {}
    default void aExprArray(Object result) {}
    default void qExprEqualsAnyOrAll(ExprEqualsAllAnyNode exprEqualsAllAnyNode) {}
    default void aExprEqualsAnyOrAll(Boolean result) {}
    default void qExprMinMaxRow(ExprMinMaxRowNode exprMinMaxRowNode) {}
    default void aExprMinMaxRow(Object result) {}
    default void qExprNew(ExprNewStructNode exprNewNode) {}
    default void aExprNew(Map<String, Object> props) {}
    default void qExprNot(ExprNotNode exprNotNode) {}
    default void aExprNot(Boolean result) {}
    default void qExprPropExists(ExprPropertyExistsNode exprPropertyExistsNode) {}
    default void aExprPropExists(boolean exists) {}
    default void qExprRelOpAnyOrAll(ExprRelationalOpAllAnyNode exprRelationalOpAllAnyNode, String op) {}
    default void aExprRelOpAnyOrAll(Boolean result) {}
    default void qExprRelOp(ExprRelationalOpNodeImpl exprRelationalOpNode, String op) {}
    default void aExprRelOp(Boolean result) {}
    default void qExprStreamUnd(ExprStreamUnderlyingNodeImpl exprStreamUnderlyingNode) {}
    default void aExprStreamUnd(Object result) {}
    default void qExprStreamUndSelectClause(ExprStreamUnderlyingNode undNode) {}
    default void aExprStreamUndSelectClause(EventBean event) {}
    default void qExprVariable(ExprVariableNode exprVariableNode) {}
    default void aExprVariable(Object value) {}
    default void qExprTimePeriod(ExprTimePeriodImpl exprTimePeriod) {}
    default void aExprTimePeriod(Object result) {}
    default void qExprInstanceof(ExprInstanceofNode exprInstanceofNode) {}
    default void aExprInstanceof(Boolean result) {}
    default void qaExprTimestamp(ExprTimestampNode exprTimestampNode, long value) {}
    default void qExprContextProp(ExprContextPropertyNode exprContextPropertyNode) {}
    default void aExprContextProp(Object result) {}
    default void qExprPlugInSingleRow(Method method) {}
    default void aExprPlugInSingleRow(Object result) {}
    default void qExprStreamUndMethod(ExprDotNode exprDotNode) {}
    default void aExprStreamUndMethod(Object result) {}
    default void qExprStreamEventMethod(ExprDotNode exprDotNode) {}
    default void aExprStreamEventMethod(Object result) {}
    default void qOutputProcessNonBuffered(EventBean[] newData, EventBean[] oldData) {}
    default void aOutputProcessNonBuffered() {}
    default void qOutputProcessNonBufferedJoin(Set<MultiKey<EventBean>> newEvents, Set<MultiKey<EventBean>> oldEvents) {}
    default void aOutputProcessNonBufferedJoin() {}
    default void qOutputProcessWCondition(EventBean[] newData, EventBean[] oldData) {}
    default void aOutputProcessWCondition(boolean buffered) {}
    default void qOutputProcessWConditionJoin(Set<MultiKey<EventBean>> newEvents, Set<MultiKey<EventBean>> oldEvents) {}
    default void aOutputProcessWConditionJoin(boolean buffered) {}
    default void qResultSetProcessSimple() {}
    default void aResultSetProcessSimple(EventBean[] selectNewEvents, EventBean[] selectOldEvents) {}
    default void qResultSetProcessUngroupedFullyAgg() {}
    default void aResultSetProcessUngroupedFullyAgg(EventBean[] selectNewEvents, EventBean[] selectOldEvents) {}
    default void qResultSetProcessUngroupedNonfullyAgg() {}
    default void aResultSetProcessUngroupedNonfullyAgg(EventBean[] selectNewEvents, EventBean[] selectOldEvents) {}
    default void qResultSetProcessGroupedRowPerEvent() {}
    default void aResultSetProcessGroupedRowPerEvent(EventBean[] selectNewEvents, EventBean[] selectOldEvents) {}
    default void qResultSetProcessGroupedRowPerGroup() {}
    default void aResultSetProcessGroupedRowPerGroup(EventBean[] selectNewEvents, EventBean[] selectOldEvents) {}
    default void qAggregationGroupedRollupEvalParam(boolean evaluate, int columnNum) {}
    default void aAggregationGroupedRollupEvalParam(Object result) {}
    default void qAggregationUngroupedApplyEnterLeave(boolean isNewData, int numAccess, int numStates) {}
    default void aAggregationUngroupedApplyEnterLeave(boolean isNewData) {}
    default void qaExprAggValue(ExprAggregateNodeBase exprAggregateNodeBase, Object value) {}
    default void qAggNoAccessEnterLeave(boolean enter, int index, AggregationMethod method, ExprNode expression) {}
    default void aAggNoAccessEnterLeave(boolean enter, int index, AggregationMethod method) {}
    default void qAggregationGroupedApplyEnterLeave(boolean isNewData, int aggregatorsNum, int accessNum, Object groupKey) {}
    default void aAggregationGroupedApplyEnterLeave(boolean isNewData) {}
    default void qAggAccessEnterLeave(boolean enter, int index, AggregationState aggregationState, ExprNode expression) {}
    default void aAggAccessEnterLeave(boolean enter, int index, AggregationState aggregationState) {}
    default void qResultSetProcessComputeGroupKeys(boolean flag, ExprNode[] groupKeyNodeExpressions, EventBean[] eventsPerStream) {}
    default void aResultSetProcessComputeGroupKeys(boolean flag, Object result) {}
    default void qViewProcessIRStream(View view, String viewName, EventBean[] newEvents, EventBean[] oldEvents) {}
    default void aViewProcessIRStream() {}
    default void qViewScheduledEval(View view, String viewName) {}
    default void aViewScheduledEval() {}
    default void qViewIndicate(View view, String methodName, EventBean[] newData, EventBean[] oldData) {}
    default void aViewIndicate() {}
    default void qSubselectAggregation(ExprNode groupKeys) {}
    default void aSubselectAggregation() {}
    default void qFilterActivationSubselect(String typeName, ExprSubselectNode subselectNode) {}
    default void aFilterActivationSubselect() {}
    default void qFilterActivationStream(String typeName, int streamNum) {}
    default void aFilterActivationStream() {}
    default void qFilterActivationNamedWindowInsert(String infraName) {}
    default void aFilterActivationNamedWindowInsert() {}
    default void qFilterActivationOnTrigger(String eventTypeName) {}
    default void aFilterActivationOnTrigger() {}
    default void qRouteBetweenStmt(EventBean result, EPStatementHandle statementHandle, boolean hasAddToFront) {}
    default void aRouteBetweenStmt() {}
    default void qIndexAddRemove(EventTable index, EventBean[] newData, EventBean[] oldData) {}
    default void aIndexAddRemove() {}
    default void qIndexAdd(EventTable index, EventBean[] newData) {}
    default void aIndexAdd() {}
    default void qIndexRemove(EventTable index, EventBean[] oldData) {}
    default void aIndexRemove() {}
    default void qFilter(EventBean theEvent) {}
    default void aFilter(Collection<FilterHandle> matches) {}
    default void qFilterHandleSetIndexes(List<FilterParamIndexBase> indizes) {}
    default void aFilterHandleSetIndexes() {}
    default void qaFilterHandleSetCallbacks(Set<FilterHandle> matches) {}
    default void qFilterReverseIndex(FilterParamIndexLookupableBase index, Object key) {}
    default void aFilterReverseIndex(Boolean result) {}
    default void qFilterBoolean(FilterParamIndexBooleanExpr index) {}
    default void aFilterBoolean() {}
    default void qFilterBooleanExpr(int numEvals, Map.Entry<ExprNodeAdapterBase, EventEvaluator> eval) {}
    default void aFilterBooleanExpr(boolean pass) {}
    default void qFilterAdd(FilterValueSet filterValueSet, FilterHandle filterCallback) {}
    default void aFilterAdd() {}
    default void qFilterRemove(FilterHandle filterCallback, EventTypeIndexBuilderValueIndexesPair removed) {}
    default void aFilterRemove() {}
    default void qWhereClauseFilter(ExprNode whereFilter, EventBean[] newEventsPerStream, EventBean[] oldEventsPerStream) {}
    default void aWhereClauseFilter(EventBean[] newEventsPerStream, EventBean[] oldEventsPerStream) {}
    default void qWhereClauseFilterEval(int streamNum, EventBean eventsPerStream, boolean isNewData) {}
    default void aWhereClauseFilterEval(Boolean pass) {}
    default void qWhereClauseIR(EventBean[] newEventsPerStream, EventBean[] oldEventsPerStream) {}
    default void aWhereClauseIR() {}
    default void qHavingClauseNonJoin(EventBean eventsPerStream) {}
    default void aHavingClauseNonJoin(Boolean passes) {}
    default void qHavingClauseJoin(EventBean[] eventsPerStream) {}
    default void aHavingClauseJoin(Boolean passes) {}
    default void qOutputRateConditionUpdate(int newEventsLength, int oldEventsLength) {}
    default void aOutputRateConditionUpdate() {}
    default void qOutputRateConditionOutputNow() {}
    default void aOutputRateConditionOutputNow(boolean generateOutput) {}
    default void qJoinDispatch(EventBean[][] newDataPerStream, EventBean[][] oldDataPerStream) {}
    default void aJoinDispatch() {}
    default void qJoinExexStrategy() {}
    default void aJoinExecStrategy(UniformPair<Set<MultiKey<EventBean>>> result) {}
    default void qJoinExecFilter() {}
    default void aJoinExecFilter(Set<MultiKey<EventBean>> newEvents, Set<MultiKey<EventBean>> oldEvents) {}
    default void qJoinExecProcess(UniformPair<Set<MultiKey<EventBean>>> result) {}
    default void aJoinExecProcess() {}
    default void qJoinCompositionStreamToWin() {}
    default void aJoinCompositionStreamToWin(Set<MultiKey<EventBean>> newData) {}
    default void qJoinCompositionHistorical() {}
    default void aJoinCompositionHistorical(Set<MultiKey<EventBean>> newData, Set<MultiKey<EventBean>> oldData) {}
    default void qJoinCompositionQueryStrategy(boolean newData, int streamNum, EventBean[] events) {}
    default void aJoinCompositionQueryStrategy() {}
    default void qJoinCompositionWinToWin() {}
    default void aJoinCompositionWinToWin(Set<MultiKey<EventBean>> newEvents, Set<MultiKey<EventBean>> oldEvents) {}
    default void qJoinCompositionStepUpdIndex(int fromIndex, EventBean[] newData, EventBean[] oldData) {}
    default void aJoinCompositionStepUpdIndex() {}
    default void qIndexSubordLookup(SubordTableLookupStrategy strategy, EventTable index, int[] keyStreamNums) {}
    default void aIndexSubordLookup(Collection<EventBean> events, Object keys) {}
    default void qIndexJoinLookup(JoinExecTableLookupStrategy strategy, EventTable index) {}
    default void aIndexJoinLookup(Set<EventBean> events, Object keys) {}
    default void qInfraTriggeredLookup(SubordWMatchExprLookupStrategyType strategy) {}
    default void aInfraTriggeredLookup(EventBean[] result) {}
    default void qaStatementResultExecute(UniformPair<EventBean[]> pair, int statementId, String statementName, int agentInstanceId, long threadId) {}
    default void qOrderBy(EventBean[] generatingEvents, OrderByElement[] orderByElements) {}
    default void aOrderBy(Object sortKey) {}
    default void qInfraUpdate(EventBean underlyingEvent, EventBean[] eventsPerStream, int streamId, boolean hasVariables) {}
    default void aInfraUpdate(EventBean copyEvent) {}
    default void qInfraUpdateRHSExpr(int index, EventBeanUpdateItem item) {}
    default void aInfraUpdateRHSExpr(Object value) {}
    default void qInfraOnAction(OnTriggerType onTriggerType, EventBean[] triggeringEvents, EventBean[] matchingEvents) {}
    default void aInfraOnAction() {}
    default void qInfraMergeWhenThens(boolean matchingEvent, EventBean triggeringEvent, int numWhenClauses) {}
    default void aInfraMergeWhenThens(boolean matchingEvent) {}
    default void qInfraMergeWhenThenItem(boolean matchingEvent, int itemNumber) {}
    default void aInfraMergeWhenThenItem(boolean matchingEvent, boolean haveAppliedActions) {}
    default void qInfraMergeWhenThenActions(int numActions) {}
    default void aInfraMergeWhenThenActions() {}
    default void qInfraMergeWhenThenActionItem(int numAction, String typeName) {}
    default void aInfraMergeWhenThenActionItem(boolean result) {}
    default void qSplitStream(boolean namedWindowInsert, EventBean eventBean, ExprEvaluator[] whereClauses) {}
    default void aSplitStream(boolean namedWindowInsert, boolean isRouted) {}
    default void qSplitStreamWhere(int index) {}
    default void aSplitStreamWhere(Boolean passed) {}
    default void qSplitStreamRoute(int index) {}
    default void aSplitStreamRoute() {}
    default void qUpdateIStream(InternalEventRouterEntry[] workQueue) {}
    default void aUpdateIStream(EventBean newEvent, boolean cloned) {}
    default void qUpdateIStreamApplyWhere() {}
    default void aUpdateIStreamApplyWhere(Boolean result) {}
    default void qUpdateIStreamApply(int index, InternalEventRouterEntry entry) {}
    default void aUpdateIStreamApply(EventBean updatedEvent, boolean requireStreamRepeat) {}
    default void qUpdateIStreamApplyAssignments(InternalEventRouterEntry entry) {}
    default void aUpdateIStreamApplyAssignments(Object[] values) {}
    default void qUpdateIStreamApplyAssignmentItem(int assignmentNum) {}
    default void aUpdateIStreamApplyAssignmentItem(Object value) {}
    default void qPatternGuardScheduledEval() {}
    default void aPatternGuardScheduledEval() {}
    default void qPatternObserverScheduledEval() {}
    default void aPatternObserverScheduledEval() {}
    default void qTableAddEvent(EventBean theEvent) {}
    default void aTableAddEvent() {}
    default void qTableDeleteEvent(EventBean theEvent) {}
    default void aTableDeleteEvent() {}
    default void qaTableUpdatedEvent(EventBean theEvent) {}
    default void qaTableUpdatedEventWKeyBefore(EventBean theEvent) {}
    default void qaTableUpdatedEventWKeyAfter(EventBean theEvent) {}
    default void qContextScheduledEval(ContextDescriptor contextDescriptor) {}
    default void aContextScheduledEval() {}
    default void qOutputRateConditionScheduledEval() {}
    default void aOutputRateConditionScheduledEval() {}
    default void qHistoricalScheduledEval() {}
    default void aHistoricalScheduledEval() {}
}
