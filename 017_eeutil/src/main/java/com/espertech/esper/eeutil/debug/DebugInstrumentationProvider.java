/*
 * Records a trace of one engine's internal processing as a stream of paired query and answer
 * records, serialized with Kryo into a file. Each engine callback builds a small record from its
 * arguments. It wraps the record with an enum tag and the calling thread's id, then hands it to
 * one synchronized writer that serializes and flushes it. Recording is switched on per thread: the
 * stimulant entry points for events, time and statement management set a thread-local marker, and
 * nested callbacks record only while it matches the current thread. The stimulant answer methods
 * clear the marker again. Callers pair each q method with its a method on the same thread, while
 * qa methods write both halves at once.
 */
package com.espertech.esper.eeutil.debug;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Output;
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
import com.espertech.esper.eeutil.client.debug.DebugClientOptions;
import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.common.EventRenderUtil;
import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;
import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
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
import com.espertech.esper.eeutil.domain.debug.core.DebugEventContextPartitionAllocateA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventContextPartitionAllocateQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventContextPartitionDestroyA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventContextPartitionDestroyQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventEventA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventEventCPA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventEventCPQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventEventQ;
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
import com.espertech.esper.eeutil.domain.debug.core.DebugEventGenericEmptyA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventGenericEmptyQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventGenericEventA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventGenericEventQ;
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
import com.espertech.esper.eeutil.domain.debug.core.DebugEventIndexMaintAddRemoveA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventIndexSubordLookupA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventIndexSubordLookupQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraLookupA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraLookupQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraMergeWhenThensA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraMergeWhenThensQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraOnActionA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraOnActionQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraUpdateA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraUpdateQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinCompositionQueryStrategyA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinCompositionQueryStrategyQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinDispatchA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinDispatchQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinExecProcessA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinExecProcessQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinUpdateIndexA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventJoinUpdateIndexQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowCPA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowCPQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowDispatchA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowDispatchQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowMergeActionItemA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowMergeActionItemQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowMergeActionsA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowMergeActionsQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowMergeWhenThenItemA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowMergeWhenThenItemQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowUpdateRHSA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowUpdateRHSQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOrderByA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOrderByQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputProcessJoinA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputProcessJoinQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputProcessNonJoinA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputProcessNonJoinQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputRateConditionOutputA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputRateConditionOutputQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputRateConditionUpdA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputRateConditionUpdQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventResultSetA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventResultSetGroupKeyA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventResultSetGroupKeyQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventResultSetQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSelectClauseA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSelectClauseQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSplitStreamA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSplitStreamQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSplitStreamRouteA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSplitStreamRouteQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSplitStreamWhereA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSplitStreamWhereQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStatementResultExecA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStatementResultExecQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantEventA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantEventQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantMgmtA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantMgmtQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantTimeA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantTimeQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSubselectAggregationA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSubselectAggregationQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventTimeA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventTimeCPA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventTimeCPQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventTimeQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventUpdateIStreamA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventUpdateIStreamApplyA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventUpdateIStreamApplyAssignmentItemA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventUpdateIStreamApplyAssignmentItemQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventUpdateIStreamApplyAssignmentsA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventUpdateIStreamApplyAssignmentsQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventUpdateIStreamApplyQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventUpdateIStreamApplyWhereA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventUpdateIStreamApplyWhereQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventUpdateIStreamQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventViewIndicateA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventViewIndicateQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventViewProcessIRA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventViewProcessIRQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventViewScheduledEvalA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventViewScheduledEvalQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventWhereClauseA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventWhereClauseEvalA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventWhereClauseEvalQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventWhereClauseQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprBitwiseA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprBitwiseQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprBoolA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprBoolQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprConstA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprConstQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprDeclaredA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprDeclaredQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnBoolA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnBoolQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnObjectA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnObjectQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnStringA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnStringQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprIdentA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprIdentQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprMathA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprMathQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprMethodChainA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprMethodChainElementA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprMethodChainElementQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprMethodChainQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprPluginSingleRowA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprPluginSingleRowQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprRelOpA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprRelOpQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprStreamUndSelectA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprStreamUndSelectQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprTableAccessSubpropA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprTableAccessSubpropAccessorA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprTableAccessSubpropAccessorQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprTableAccessSubpropQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprTableAccessTopA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprTableAccessTopQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprValueA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprValueQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcAddRemoveA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcAddRemoveQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcEvalA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcEvalQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcHandleSetCallbackA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcHandleSetCallbackQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcHandleSetIndexesA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcHandleSetIndexesQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcReverseBooleanA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcReverseBooleanExprA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcReverseBooleanExprQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcReverseBooleanQ;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcReverseIndexA;
import com.espertech.esper.eeutil.domain.debug.filter.DebugEventFilterSvcReverseIndexQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternEveryDistinctEvalTrueA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternEveryDistinctEvalTrueQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternFilterMatchA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternFilterMatchQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternFollowedByEvalTrueA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternFollowedByEvalTrueQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternGenericEvalTrueA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternGenericEvalTrueQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternGenericQuitOrEvalFalseA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternGenericQuitOrEvalFalseQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternGenericStartA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootEvalFalseA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootEvalFalseQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootEvalTrueA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootEvalTrueQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootQuitA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootQuitQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootStartA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootStartQ;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExA;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExIntervalStateA;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExIntervalStateQ;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExIntervalValueA;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExIntervalValueQ;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExMeasureA;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExMeasureQ;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExOutA;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExOutQ;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExPartitionA;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExPartitionQ;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExQ;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExScheduledEvalA;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExScheduledEvalQ;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExStateA;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExStateQ;
import com.espertech.esper.eeutil.domain.debug.schedule.DebugEventScheduleAddA;
import com.espertech.esper.eeutil.domain.debug.schedule.DebugEventScheduleAddQ;
import com.espertech.esper.eeutil.domain.debug.schedule.DebugEventScheduleEvalA;
import com.espertech.esper.eeutil.domain.debug.schedule.DebugEventScheduleEvalQ;
import com.espertech.esper.eeutil.domain.debug.schedule.DebugEventScheduleRemoveA;
import com.espertech.esper.eeutil.domain.debug.schedule.DebugEventScheduleRemoveQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugRegExStateEntry;
import com.espertech.esper.eeutil.domain.debug.shard.DebugRegExStateVar;
import com.espertech.esper.epl.agg.access.AggregationState;
import com.espertech.esper.epl.agg.aggregator.AggregationMethod;
import com.espertech.esper.epl.core.OrderByElement;
import com.espertech.esper.epl.expression.baseagg.ExprAggregateNode;
import com.espertech.esper.epl.expression.baseagg.ExprAggregateNodeBase;
import com.espertech.esper.epl.expression.core.ExprContextPropertyNode;
import com.espertech.esper.epl.expression.core.ExprEvaluator;
import com.espertech.esper.epl.expression.core.ExprEvaluatorContext;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeUtility;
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
import com.espertech.esper.metrics.instrumentation.Instrumentation;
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

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.espertech.esper.eeutil.common.DateTimeUtil.print;
import static com.espertech.esper.eeutil.common.EventRenderUtil.toEvent;
import static com.espertech.esper.eeutil.common.EventRenderUtil.toEvents;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.EVENT;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.EVENTCP;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.EXPRAND;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.EXPRBOOL;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.EXPREQUALS;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.EXPRIS;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.EXPRLIKE;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.EXPROR;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.NAMEDWINDOWCP;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.NAMEDWINDOWDISPATCH;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.REGEX;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.REGEXSCHEDULEDEVAL;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.REGEXSTATE;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.STIMULANTEVENT;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.STIMULANTMGMTSTARTED;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.STIMULANTMGMTSTOP;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.STIMULANTMGMTTRYSTART;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.STIMULANTTIME;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.TIME;
import static com.espertech.esper.eeutil.debug.DebugEventQAEnum.TIMECP;
import static com.espertech.esper.eeutil.debug.DebugRenderHelper.getEventTypeName;
import static com.espertech.esper.eeutil.debug.DebugRenderHelper.toEventsPerStream;
import static com.espertech.esper.eeutil.debug.DebugRenderHelper.toRegExNFA;
import static com.espertech.esper.eeutil.debug.DebugRenderHelper.toRegExStateEntries;
import static com.espertech.esper.eeutil.debug.DebugRenderHelper.toRegExStateEntry;
import static com.espertech.esper.epl.expression.core.ExprNodeUtility.toExpressionStringMinPrecedenceSafe;


/**
 * Implements the engine's Instrumentation callbacks. A single instance serves every engine thread
 * that calls it, so the shared Kryo instance and output buffer are touched only inside the
 * synchronized writeInternal. Every callback reads the per-thread marker and returns early when it
 * does not match, so an inactive thread pays only one thread-local read per call.
 */
public class DebugInstrumentationProvider implements Instrumentation {

    /**
     * Only stimulant q calls whose engineURI argument equals this value open a recording window.
     * Nested callbacks do not compare engine URIs; they rely on the thread marker that the
     * stimulant call set.
     */
    private final String targetEngineURI;
    /**
     * Client switches read at recording time. Only the statement-management flag is consulted, by
     * the compile-start and stop q methods, so statement lifecycle records appear only when the
     * client asked for them.
     */
    private final DebugClientOptions options;

    /**
     * Serializer built by DebugKryoFactory. Kryo instances are not meant to be used by several
     * threads at once, which is why every use goes through the synchronized writeInternal.
     */
    private final Kryo kryo;
    /**
     * Buffered Kryo output over the stream passed to the constructor. Bytes sit in its buffer
     * until writeInternal flushes them, which it does after every single record.
     */
    private final Output output;

    /**
     * Per-thread marker. It holds the current thread's id while a stimulant Q/A pair is open on
     * that thread, and -1 otherwise. Starts at -1, and every stimulant A method writes -1 back.
     * It decides whether the calling thread records anything; each thread sees only its own value.
     */
    private final ThreadLocal<Long> validThreadIds = new ThreadLocal<Long>() {
        // Overridden so that a thread that never entered a stimulant reads -1 instead of null; a
        // null value would throw when checkApplies unboxes it for the comparison.
        @Override
        protected synchronized Long initialValue() {
            // Thread ids from Thread.getId are positive, so -1 never equals the current thread's
            // id and checkApplies returns false until a stimulant q call replaces it.
            return -1L;
        }
    };

    /**
     * Wraps the caller's already opened file stream; the engine URI and options are kept as given
     * and decide later which callbacks open a recording window.
     */
    public DebugInstrumentationProvider(FileOutputStream file, String targetEngineURI, DebugClientOptions options) {
        this.targetEngineURI = targetEngineURI;
        this.options = options;

        // The factory decides how the wrapper and record classes are encoded, so whatever reads
        // the file back has to use a Kryo configured compatibly.
        kryo = DebugKryoFactory.make();
        // The Output only buffers; records reach the file stream when writeInternal flushes after
        // each write.
        output = new Output(file);
    }

    /**
     * Opens a recording window for one incoming event on the calling thread. Calls for any other
     * engine URI return at once and leave the marker untouched. engineURI must be non-null because
     * equals is called on it.
     */
    public void qStimulantEvent(EventBean eventBean, String engineURI) {
        if (!engineURI.equals(targetEngineURI)) {
            return;
        }
        // The marker is set before the record is written, so this record's nested callbacks on the
        // same thread pass checkApplies until aStimulantEvent clears the marker again.
        validThreadIds.set(Thread.currentThread().getId());
        // The payload carries the thread id, the event type name and the event rendered by
        // toEvent; the wrapper built in writeQ adds the thread id a second time for matching.
        writeQ(STIMULANTEVENT, new DebugEventStimulantEventQ(Thread.currentThread().getId(), eventBean.getEventType().getName(), toEvent(eventBean)));
    }

    /**
     * Closes the window opened by qStimulantEvent. The guard keeps Q and A paired: when the q call
     * returned early for a foreign engine, the marker is still -1 here and no answer is written.
     */
    public void aStimulantEvent() {
        if (!checkApplies()) {
            return;
        }
        // Clearing comes before the write, which still succeeds because writeA does not look at
        // the marker; from here on every callback on this thread is silent.
        validThreadIds.set(-1L);
        writeA(STIMULANTEVENT, new DebugEventStimulantEventA());
    }

    /**
     * Same pattern as qStimulantEvent for a clock advance: filter by engine URI, set the marker,
     * then record the time twice, printed by DateTimeUtil.print and as the raw long.
     */
    public void qStimulantTime(long currentTime, String engineURI) {
        if (!engineURI.equals(targetEngineURI)) {
            return;
        }
        validThreadIds.set(Thread.currentThread().getId());
        writeQ(STIMULANTTIME, new DebugEventStimulantTimeQ(Thread.currentThread().getId(), print(currentTime), currentTime));
    }

    /**
     * Closes the time window in the same order as aStimulantEvent: check the marker, clear it,
     * then write the empty answer.
     */
    public void aStimulantTime() {
        if (!checkApplies()) {
            return;
        }
        validThreadIds.set(-1L);
        writeA(STIMULANTTIME, new DebugEventStimulantTimeA());
    }

    /**
     * Opens a window around compiling and starting a statement, but only when the engine URI
     * matches and the client asked for statement management records. The state text is always the
     * lowercased name of STARTED, that is "started"; the outcome arrives later in the answer.
     */
    public void qEngineManagementStmtCompileStart(String engineURI, int statementId, String statementName, String epl, long engineTime) {
        if (!engineURI.equals(targetEngineURI) || !options.isRecordStatementManagement()) {
            return;
        }
        validThreadIds.set(Thread.currentThread().getId());
        writeQ(STIMULANTMGMTTRYSTART, new DebugEventStimulantMgmtQ(Thread.currentThread().getId(), EPStatementState.STARTED.name().toLowerCase(), statementId, statementName, epl, print(engineTime), engineTime));
    }

    /**
     * Writes the success flag and message handed in by the engine and closes the window. If the q
     * call was filtered out by either of its two conditions, the marker is -1 and this call does
     * nothing.
     */
    public void aEngineManagementStmtCompileStart(boolean success, String message) {
        if (!checkApplies()) {
            return;
        }
        validThreadIds.set(-1L);
        writeA(STIMULANTMGMTTRYSTART, new DebugEventStimulantMgmtA(success, message));
    }

    /**
     * Gated by checkApplies instead of the engine URI and the management option, so it records
     * only inside a window already open on this thread. In that case the marker already equals
     * this thread's id, so setting it leaves it unchanged, and only a Q record is written.
     */
    public void qaEngineManagementStmtStarted(String engineURI, int statementId, String statementName, String epl, long engineTime) {
        if (!checkApplies()) {
            return;
        }
        validThreadIds.set(Thread.currentThread().getId());
        writeQ(STIMULANTMGMTSTARTED, new DebugEventStimulantMgmtQ(Thread.currentThread().getId(), EPStatementState.STARTED.name().toLowerCase(), statementId, statementName, epl, print(engineTime), engineTime));
    }

    /**
     * Opens a window for a statement state change; the recorded state text is the lowercased
     * constant name of targetState, so a constant named STOPPED is written as "stopped". The same
     * engine and option checks as the compile-start call apply.
     */
    public void qEngineManagementStmtStop(EPStatementState targetState, String engineURI, int statementId, String statementName, String epl, long engineTime) {
        if (!engineURI.equals(targetEngineURI) || !options.isRecordStatementManagement()) {
            return;
        }
        validThreadIds.set(Thread.currentThread().getId());
        writeQ(STIMULANTMGMTSTOP, new DebugEventStimulantMgmtQ(Thread.currentThread().getId(), targetState.name().toLowerCase(), statementId, statementName, epl, print(engineTime), engineTime));
    }

    /**
     * Closes the stop window with an answer that has no outcome fields, clearing the marker before
     * the write as the other stimulant answers do.
     */
    public void aEngineManagementStmtStop() {
        if (!checkApplies()) {
            return;
        }
        validThreadIds.set(-1L);
        writeA(STIMULANTMGMTSTOP, new DebugEventStimulantMgmtA());
    }

    /**
     * Records an event seen inside an open window: the thread id, the providedBySendEvent flag
     * exactly as the caller passed it, the type name and the rendered event. The engineURI
     * argument is not compared here.
     */
    public void qEvent(EventBean eventBean, String engineURI, boolean providedBySendEvent) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EVENT, new DebugEventEventQ(Thread.currentThread().getId(), providedBySendEvent, eventBean.getEventType().getName(), toEvent(eventBean)));
    }

    /**
     * Answer for qEvent with an empty payload; it only marks where handling of the event ended,
     * and the tag and thread id in the wrapper tie it to the open Q.
     */
    public void aEvent() {
        if (!checkApplies()) {
            return;
        }
        writeA(EVENT, new DebugEventEventA());
    }

    /**
     * Records delivery of an event to one context partition. Statement id, name and EPL come from
     * the statement handle, the agent instance id from the partition handle, and the engine time
     * is written in printed form only.
     */
    public void qEventCP(EventBean theEvent, EPStatementAgentInstanceHandle handle, long engineTime) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EVENTCP, new DebugEventEventCPQ(Thread.currentThread().getId(), handle.getStatementHandle().getStatementId(),
                handle.getStatementHandle().getStatementName(), handle.getStatementHandle().getEPL(), handle.getAgentInstanceId(),
                theEvent.getEventType().getName(), toEvent(theEvent), print(engineTime)));
    }

    /**
     * Empty answer closing the partition delivery; paired with qEventCP by the EVENTCP tag and
     * thread id.
     */
    public void aEventCP() {
        if (!checkApplies()) {
            return;
        }
        writeA(EVENTCP, new DebugEventEventCPA());
    }

    /**
     * Marks the start of a named-window dispatch on this thread; only the thread id is recorded,
     * and the engineURI argument is not consulted.
     */
    public void qNamedWindowDispatch(String engineURI) {
        if (!checkApplies()) {
            return;
        }
        writeQ(NAMEDWINDOWDISPATCH, new DebugEventNamedWindowDispatchQ(Thread.currentThread().getId()));
    }

    /**
     * Closes the dispatch bracket opened by qNamedWindowDispatch with an empty answer under the
     * same tag.
     */
    public void aNamedWindowDispatch() {
        if (!checkApplies()) {
            return;
        }
        writeA(NAMEDWINDOWDISPATCH, new DebugEventNamedWindowDispatchA());
    }

    /**
     * Single-list variant of named-window delivery to a partition. The type name comes from
     * getEventTypeName over the new and old data together, and the two arrays are rendered
     * separately so a reader can tell inserted from removed events.
     */
    public void qNamedWindowCPSingle(String engineURI, List<NamedWindowConsumerView> value, EventBean[] newData,
                                     EventBean[] oldData, EPStatementAgentInstanceHandle handle, long time) {
        if (!checkApplies()) {
            return;
        }
        writeQ(NAMEDWINDOWCP, new DebugEventNamedWindowCPQ(Thread.currentThread().getId(), handle.getStatementId(),
                handle.getStatementHandle().getStatementName(), handle.getStatementHandle().getEPL(), handle.getAgentInstanceId(),
                getEventTypeName(newData, oldData), toEvents(newData), toEvents(oldData), print(time)));
    }

    /**
     * Empty answer for the single-list delivery, written under the same NAMEDWINDOWCP tag that the
     * multi-consumer variant uses.
     */
    public void aNamedWindowCPSingle() {
        if (!checkApplies()) {
            return;
        }
        writeA(NAMEDWINDOWCP, new DebugEventNamedWindowCPA());
    }

    /**
     * Multi-consumer variant: merges every consumer's delta into one Q record of the same shape as
     * the single variant, so a reader handles both alike.
     */
    public void qNamedWindowCPMulti(String engineURI, Map<NamedWindowConsumerView, NamedWindowDeltaData> deltaPerConsumer, EPStatementAgentInstanceHandle handle, long time) {
        if (!checkApplies()) {
            return;
        }
        // Stays null until some entry yields a name; when no entry yields one, null is recorded as
        // the type name.
        String typeName = null;
        // LinkedHashSet keeps first-seen order and drops events equal to one already added.
        // Example: consumer one with new data [e1, e2] and consumer two with [e2, e3] give e1, e2,
        // e3 when both e2 are the same event.
        Set<EventBean> newEvents = new LinkedHashSet<>();
        Set<EventBean> oldEvents = new LinkedHashSet<>();
        for (Map.Entry<NamedWindowConsumerView, NamedWindowDeltaData> entry : deltaPerConsumer.entrySet()) {
            // Null arrays are skipped because Collections.addAll iterates its array argument and
            // would throw on null.
            if (entry.getValue().getNewData() != null) {
                Collections.addAll(newEvents, entry.getValue().getNewData());
            }
            if (entry.getValue().getOldData() != null) {
                Collections.addAll(oldEvents, entry.getValue().getOldData());
            }
            // The name is taken from the first entry that yields one, trying its new data before
            // its old data. Example: if the first entry has only old events of type T and the
            // lookup on its new data returns null, T is chosen from the old data and later entries
            // are not asked.
            if (typeName == null) {
                typeName = getEventTypeName(entry.getValue().getNewData());
                if (typeName == null) {
                    typeName = getEventTypeName(entry.getValue().getOldData());
                }
            }
        }

        // Same record type and tag as qNamedWindowCPSingle; only the event lists and the type name
        // are built differently.
        writeQ(NAMEDWINDOWCP, new DebugEventNamedWindowCPQ(Thread.currentThread().getId(), handle.getStatementId(),
                handle.getStatementHandle().getStatementName(), handle.getStatementHandle().getEPL(), handle.getAgentInstanceId(),
                typeName, toEvents(newEvents), toEvents(oldEvents), print(time)));
    }

    /**
     * Writes the same empty answer as aNamedWindowCPSingle, so both variants close identically.
     */
    public void aNamedWindowCPMulti() {
        if (!checkApplies()) {
            return;
        }
        writeA(NAMEDWINDOWCP, new DebugEventNamedWindowCPA());
    }

    /**
     * Records an engine time step inside an open window: the time printed and as the raw long,
     * plus the thread id.
     */
    public void qTime(long engineTime, String engineURI) {
        if (!checkApplies()) {
            return;
        }
        writeQ(TIME, new DebugEventTimeQ(Thread.currentThread().getId(), print(engineTime), engineTime));
    }

    /**
     * Empty answer closing the time step under the TIME tag.
     */
    public void aTime() {
        if (!checkApplies()) {
            return;
        }
        writeA(TIME, new DebugEventTimeA());
    }

    /**
     * Per-partition time delivery: statement id from the partition handle, name and EPL from its
     * statement handle, the agent instance id, and the printed engine time.
     */
    public void qTimeCP(EPStatementAgentInstanceHandle handle, long engineTime) {
        if (!checkApplies()) {
            return;
        }
        writeQ(TIMECP, new DebugEventTimeCPQ(Thread.currentThread().getId(),
                handle.getStatementId(), handle.getStatementHandle().getStatementName(),
                handle.getStatementHandle().getEPL(), handle.getAgentInstanceId(), print(engineTime)));
    }

    /**
     * Empty answer closing the per-partition time delivery.
     */
    public void aTimeCP() {
        if (!checkApplies()) {
            return;
        }
        writeA(TIMECP, new DebugEventTimeCPA());
    }

    /**
     * Records how many current states the partition holds at the time of the call, plus the
     * incoming event rendered by toEvent.
     */
    public void qRegEx(EventBean newEvent, RegexPartitionState partitionState) {
        if (!checkApplies()) {
            return;
        }
        writeQ(REGEX, new DebugEventRegExQ(partitionState.getCurrentStatesForPrint().size(), toEvent(newEvent)));
    }

    /**
     * Answer records the partition's current state count again and the number of end states, so a
     * reader can compare the counts with those in the Q.
     */
    public void aRegEx(RegexPartitionState partitionState, List<RegexNFAStateEntry> endStates, List<RegexNFAStateEntry> terminationStates) {
        if (!checkApplies()) {
            return;
        }
        writeA(REGEX, new DebugEventRegExA(partitionState.getCurrentStatesForPrint().size(), endStates.size()));
    }

    /**
     * Records the variable name of the state being evaluated and the rendered entry;
     * variableStreams and multimatchStreamNumToVariable are handed through to toRegExStateEntry
     * for that rendering.
     */
    public void qRegExState(RegexNFAStateEntry currentState, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {
        if (!checkApplies()) {
            return;
        }
        writeQ(REGEXSTATE, new DebugEventRegExStateQ(currentState.getState().getVariableName(), toRegExStateEntry(currentState, variableStreams, multimatchStreamNumToVariable)));
    }

    /**
     * Answer lists the entries passed in as next, rendered with the same mapping arguments as the
     * Q.
     */
    public void aRegExState(List<RegexNFAStateEntry> next, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {
        if (!checkApplies()) {
            return;
        }
        writeA(REGEXSTATE, new DebugEventRegExStateA(toRegExStateEntries(next, variableStreams, multimatchStreamNumToVariable)));
    }

    /**
     * Start variant shares the REGEXSTATE tag with qRegExState, so starts and ordinary steps
     * appear under one tag. Only an NFA state is available here, not an entry, so the record pairs
     * the rendered state with an empty variable array.
     */
    public void qRegExStateStart(RegexNFAState regexNFAState, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {
        if (!checkApplies()) {
            return;
        }
        DebugRegExStateEntry entry = new DebugRegExStateEntry(toRegExNFA(regexNFAState), new DebugRegExStateVar[0]);
        writeQ(REGEXSTATE, new DebugEventRegExStateQ(regexNFAState.getVariableName(), entry));
    }

    /**
     * Answer for the start, written under REGEXSTATE like aRegExState and rendering the given list
     * with the same helper.
     */
    public void aRegExStateStart(List<RegexNFAStateEntry> list, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {
        if (!checkApplies()) {
            return;
        }
        writeA(REGEXSTATE, new DebugEventRegExStateA(toRegExStateEntries(list, variableStreams, multimatchStreamNumToVariable)));
    }

    /**
     * Bracket for a scheduled regex evaluation; the Q carries no fields and only marks where the
     * evaluation began.
     */
    public void qRegExScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        writeQ(REGEXSCHEDULEDEVAL, new DebugEventRegExScheduledEvalQ());
    }

    /**
     * Empty answer closing the scheduled regex evaluation.
     */
    public void aRegExScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        writeA(REGEXSCHEDULEDEVAL, new DebugEventRegExScheduledEvalA());
    }

    /**
     * Records the expression as text together with the events per stream it is evaluated against,
     * both rendered by helpers.
     */
    public void qExprBool(ExprNode exprNode, EventBean[] eventsPerStream) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EXPRBOOL, new DebugEventExprBoolQ(toExpressionStringMinPrecedenceSafe(exprNode), toEventsPerStream(eventsPerStream)));
    }

    /**
     * The boxed Boolean lets a null result be recorded exactly as the caller passed it.
     */
    public void aExprBool(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(EXPRBOOL, new DebugEventExprBoolA(result));
    }

    /**
     * The equals, is, and, or and like hooks share the generic boolean-return record types and
     * differ only by enum tag, so the tag is what tells them apart in the trace.
     */
    public void qExprEquals(ExprNode node) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EXPREQUALS, new DebugEventExprGenericReturnBoolQ(toExpressionStringMinPrecedenceSafe(node)));
    }

    /**
     * Answer for the equals evaluation, written under EXPREQUALS with the boxed result as given.
     */
    public void aExprEquals(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(EXPREQUALS, new DebugEventExprGenericReturnBoolA(result));
    }

    /**
     * The is variant receives the equals node implementation directly and renders it to text like
     * the others.
     */
    public void qExprIs(ExprEqualsNodeImpl exprNode) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EXPRIS, new DebugEventExprGenericReturnBoolQ(toExpressionStringMinPrecedenceSafe(exprNode)));
    }

    /**
     * The primitive result is boxed into the generic answer, so unlike aExprEquals it can never
     * record null.
     */
    public void aExprIs(boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(EXPRIS, new DebugEventExprGenericReturnBoolA(result));
    }

    /**
     * And-expression Q, rendered to text and tagged EXPRAND.
     */
    public void qExprAnd(ExprNode node) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EXPRAND, new DebugEventExprGenericReturnBoolQ(toExpressionStringMinPrecedenceSafe(node)));
    }

    /**
     * Answer for the and expression, boxed result as passed.
     */
    public void aExprAnd(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(EXPRAND, new DebugEventExprGenericReturnBoolA(result));
    }

    /**
     * Or-expression Q; the node text is the only field.
     */
    public void qExprOr(ExprOrNode exprOrNode) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EXPROR, new DebugEventExprGenericReturnBoolQ(toExpressionStringMinPrecedenceSafe(exprOrNode)));
    }

    /**
     * Answer for the or expression under EXPROR.
     */
    public void aExprOr(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(EXPROR, new DebugEventExprGenericReturnBoolA(result));
    }

    /**
     * Like-expression Q with the node text; the answer follows under EXPRLIKE.
     */
    public void qExprLike(ExprNode node) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EXPRLIKE, new DebugEventExprGenericReturnBoolQ(toExpressionStringMinPrecedenceSafe(node)));
    }

    /**
     * Answer for the like expression with the boxed result.
     */
    public void aExprLike(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(EXPRLIKE, new DebugEventExprGenericReturnBoolA(result));
    }

    // Instrumentation callbacks that record expression, regular-expression, scheduling and pattern
    // events for debugging.

    public void qExprBitwise(ExprNode node, BitWiseOpEnum bitWiseOpEnum) {
        // Records the expression text and the operator text taken from the bitwise enum's
        // getExpressionText.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRBITWISE, new DebugEventExprBitwiseQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(node), bitWiseOpEnum.getExpressionText()));
    }

    public void aExprBitwise(Object result) {
        if (!checkApplies()) return;
        // renderChainable turns any result object into the form the record stores; every
        // object-valued answer in this class goes through it.
        writeA(DebugEventQAEnum.EXPRBITWISE, new DebugEventExprBitwiseA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprIdent(String fullUnresolvedName) {
        // Records the name string exactly as the caller passes it.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRIDENT, new DebugEventExprIdentQ(fullUnresolvedName));
    }

    public void aExprIdent(Object result) {
        // Answer renders the identifier's value through renderChainable.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRIDENT, new DebugEventExprIdentA(EventRenderUtil.renderChainable(result)));
    }

    public void qaExprConst(Object result) {
        // A constant's value is known at once, so the Q and A are written back to back in one
        // call; a reader still sees an ordinary pair.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRCONST, new DebugEventExprConstQ());
        writeA(DebugEventQAEnum.EXPRCONST, new DebugEventExprConstA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprValue(ExprNode exprNode, EventBean[] eventsPerStream) {
        // Generic value evaluation: node text plus the events per stream. Its answer is aExprValue
        // further down, matched by the EXPRVALUE tag and thread id.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRVALUE, new DebugEventExprValueQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNode), DebugRenderHelper.toEventsPerStream(eventsPerStream)));
    }

    public void qExprTableSubproperty(ExprNode exprNode, String tableName, String subpropName) {
        // Records the access expression text and the table and subproperty names as plain strings.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRTABLEACCESSSUBPROP, new DebugEventExprTableAccessSubpropQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNode), tableName, subpropName));
    }

    public void aExprTableSubproperty(Object result) {
        // Answer renders the subproperty value.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRTABLEACCESSSUBPROP, new DebugEventExprTableAccessSubpropA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprTableTop(ExprNode exprNode, String tableName) {
        // Top-level table access: expression text and table name.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRTABLEACCESSTOP, new DebugEventExprTableAccessTopQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNode), tableName));
    }

    public void aExprTableTop(Object result) {
        // Answer renders the table row value.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRTABLEACCESSTOP, new DebugEventExprTableAccessTopA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprTableSubpropAccessor(ExprNode exprNode, String tableName, String subpropName, ExprAggregateNode aggregationExpression) {
        // The aggregation expression is rendered to text separately from the access expression, so
        // both appear in the record.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRTABLEACCESSSUBPROPACCESSOR, new DebugEventExprTableAccessSubpropAccessorQ(
                ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNode), tableName, subpropName,
                ExprNodeUtility.toExpressionStringMinPrecedenceSafe(aggregationExpression)));
    }

    public void aExprTableSubpropAccessor(Object result) {
        // Answer renders the accessor's result.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRTABLEACCESSSUBPROPACCESSOR, new DebugEventExprTableAccessSubpropAccessorA(EventRenderUtil.renderChainable(result)));
    }

    public void aExprValue(Object result) {
        // Answer for qExprValue, rendered through renderChainable.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRVALUE, new DebugEventExprValueA(EventRenderUtil.renderChainable(result)));
    }

    public void qRegExPartition(ExprNode[] exprNodes) {
        // Only the number of partition expressions is recorded, not their text; an empty array
        // records 0.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.REGEXPARTITION, new DebugEventRegExPartitionQ(exprNodes.length));
    }

    public void aRegExPartition(boolean exists, RegexPartitionState regexPartitionState) {
        // Records the exists flag as passed.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.REGEXPARTITION, new DebugEventRegExPartitionA(exists));
    }

    public void qRegIntervalValue(ExprNode exprNode) {
        // Records the interval expression as text.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.REGEXINTERVALVALUE, new DebugEventRegExIntervalValueQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNode)));
    }

    public void aRegIntervalValue(long result) {
        // The interval result is a primitive long written without formatting.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.REGEXINTERVALVALUE, new DebugEventRegExIntervalValueA(result));
    }

    public void qRegIntervalState(RegexNFAStateEntry endState, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable, long engineTime) {
        // Records the end state, its match begin time and the engine time, both printed, plus the
        // elapsed span. Example: match begin 1000 and engine time 4500 give an elapsed value of
        // 3500, in whatever unit the engine's times use.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.REGEXINTERVALSTATE, new DebugEventRegExIntervalStateQ(
                DebugRenderHelper.toRegExStateEntry(endState, variableStreams, multimatchStreamNumToVariable),
                DateTimeUtil.print(endState.getMatchBeginEventTime()),
                DateTimeUtil.print(engineTime),
                engineTime - endState.getMatchBeginEventTime()));
    }

    public void aRegIntervalState(boolean scheduled) {
        // Records the scheduled flag as passed.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.REGEXINTERVALSTATE, new DebugEventRegExIntervalStateA(scheduled));
    }

    public void qRegOut(EventBean[] eventBeans) {
        // Renders the output events of a match through toEvents.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.REGEXOUT, new DebugEventRegExOutQ(EventRenderUtil.toEvents(eventBeans)));
    }

    public void aRegOut() {
        // Empty answer closing the regex output.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.REGEXOUT, new DebugEventRegExOutA());
    }

    public void qRegMeasure(RegexNFAStateEntry endState, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {
        // Records the end state, rendered with the same mapping arguments as the other regex
        // hooks.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.REGEXMEASURE, new DebugEventRegExMeasureQ(DebugRenderHelper.toRegExStateEntry(endState, variableStreams, multimatchStreamNumToVariable)));
    }

    public void aRegMeasure(EventBean eventBean) {
        // Answer holds the measure event rendered by toEvent.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.REGEXMEASURE, new DebugEventRegExMeasureA(EventRenderUtil.toEvent(eventBean)));
    }

    public void qScheduleAdd(long currentTime, long afterMSec, ScheduleHandle handle, ScheduleSlot slot) {
        // Records the current time, the delay and the due time, the times printed. Example:
        // currentTime 10000 and afterMSec 2500 give a due time printed from 12500; the delay
        // itself is stored raw.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.SCHEDULEADD, new DebugEventScheduleAddQ(DateTimeUtil.print(currentTime), afterMSec, DateTimeUtil.print(currentTime + afterMSec)));
    }

    public void aScheduleAdd() {
        // Empty answer closing the schedule add.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.SCHEDULEADD, new DebugEventScheduleAddA());
    }

    public void qScheduleRemove(ScheduleHandle handle, ScheduleSlot slot) {
        // The Q carries no fields and only marks the removal.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.SCHEDULEREMOVE, new DebugEventScheduleRemoveQ());
    }

    public void aScheduleRemove() {
        // Empty answer closing the schedule removal.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.SCHEDULEREMOVE, new DebugEventScheduleRemoveA());
    }

    public void qScheduleEval(long currentTime) {
        // Records the evaluation time in printed form.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.SCHEDULEEVAL, new DebugEventScheduleEvalQ(DateTimeUtil.print(currentTime)));
    }

    public void aScheduleEval(Collection<ScheduleHandle> handles) {
        // Records whether any handle is in the collection and how many. Example: an empty
        // collection gives false and 0, three handles give true and 3.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.SCHEDULEEVAL, new DebugEventScheduleEvalA(handles.size() > 0, handles.size()));
    }

    public void qPatternAndEvaluateTrue(EvalAndNode evalAndNode, MatchedEventMap passUp) {
        // Pattern evaluate-true hooks render the node through its factory node as pattern text,
        // plus the match so far via toPatternMatch.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNANDEVALTRUE, new DebugEventPatternGenericEvalTrueQ(DebugRenderHelper.toPatternExpression(evalAndNode.getFactoryNode()),
                DebugRenderHelper.toPatternMatch(passUp)));
    }

    public void aPatternAndEvaluateTrue(boolean quitted) {
        // The quitted flag is recorded as passed; the and, filter, root, followed-by and or
        // answers carry it, the every answer does not.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.PATTERNANDEVALTRUE, new DebugEventPatternGenericEvalTrueA(quitted));
    }

    public void qPatternFilterMatch(EvalFilterNode filterNode, EventBean theEvent) {
        // Besides the pattern text and the rendered event, records the factory node's event-as
        // name.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNFILTERMATCH, new DebugEventPatternFilterMatchQ(DebugRenderHelper.toPatternExpression(filterNode.getFactoryNode()),
                filterNode.getFactoryNode().getEventAsName(), EventRenderUtil.toEvent(theEvent)));
    }

    public void aPatternFilterMatch(boolean quitted) {
        // Answer for a filter match with the quitted flag.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.PATTERNFILTERMATCH, new DebugEventPatternFilterMatchA(quitted));
    }

    public void qPatternRootEvaluateTrue(MatchedEventMap matchEvent) {
        // Root evaluate-true records only the match map rendered by toPatternMatch.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNROOTEVALTRUE, new DebugEventPatternRootEvalTrueQ(DebugRenderHelper.toPatternMatch(matchEvent)));
    }

    public void aPatternRootEvaluateTrue(boolean quitted) {
        // Answer for root evaluate-true with the quitted flag.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.PATTERNROOTEVALTRUE, new DebugEventPatternRootEvalTrueA(quitted));
    }

    public void qPatternFollowedByEvaluateTrue(EvalFollowedByNode evalFollowedByNode, MatchedEventMap matchEvent, Integer index) {
        // Records the pattern text, the match, and the index, which is boxed and written as
        // passed, null included.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNFOLLOWEDBYEVALTRUE, new DebugEventPatternFollowedByEvalTrueQ(
                DebugRenderHelper.toPatternExpression(evalFollowedByNode.getFactoryNode()),
                DebugRenderHelper.toPatternMatch(matchEvent), index));
    }

    public void aPatternFollowedByEvaluateTrue(boolean quitted) {
        // Answer for followed-by evaluate-true with the quitted flag.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.PATTERNFOLLOWEDBYEVALTRUE, new DebugEventPatternFollowedByEvalTrueA(quitted));
    }

    public void qPatternOrEvaluateTrue(EvalOrNode evalOrNode, MatchedEventMap matchEvent) {
        // Or-node evaluate-true uses the generic evaluate-true record under its own tag.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNOREVALTRUE, new DebugEventPatternGenericEvalTrueQ(DebugRenderHelper.toPatternExpression(evalOrNode.getFactoryNode()),
                DebugRenderHelper.toPatternMatch(matchEvent)));
    }

    public void aPatternOrEvaluateTrue(boolean quitted) {
        // Answer for the or node with the quitted flag.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.PATTERNOREVALTRUE, new DebugEventPatternGenericEvalTrueA(quitted));
    }

    public void qPatternEveryEvaluateTrue(EvalEveryNode evalEveryNode, MatchedEventMap matchEvent) {
        // Every-node evaluate-true, generic record under the every tag.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNEVERYEVALTRUE, new DebugEventPatternGenericEvalTrueQ(DebugRenderHelper.toPatternExpression(evalEveryNode.getFactoryNode()),
                DebugRenderHelper.toPatternMatch(matchEvent)));
    }

    public void aPatternEveryEvaluateTrue() {
        // The every answer uses the no-argument generic answer, so no quit flag is recorded.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.PATTERNEVERYEVALTRUE, new DebugEventPatternGenericEvalTrueA());
    }

    public void qPatternEveryDistinctEvaluateTrue(EvalEveryDistinctNode everyDistinctNode, MatchedEventMap matchEvent) {
        // Every-distinct has its own Q record type, built from the pattern text and the match.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNEVERYDISTINCTEVALTRUE, new DebugEventPatternEveryDistinctEvalTrueQ(DebugRenderHelper.toPatternExpression(everyDistinctNode.getFactoryNode()),
                DebugRenderHelper.toPatternMatch(matchEvent)));
    }

    public void aPatternEveryDistinctEvaluateTrue(Set<Object> keysFromNodeNoExpire, LinkedHashMap<Object, Long> keysFromNodeExpire, Object matchEventKey, boolean haveSeenThis) {
        // Renders the key collection that is in use: the expiring map's keys when that map is
        // present, otherwise the non-expiring set. Example: with keysFromNodeExpire null the keys
        // come from keysFromNodeNoExpire; with a map holding two keys, those two are rendered in
        // insertion order.
        if (!checkApplies()) return;
        Object[] keys = keysFromNodeExpire == null ? DebugRenderHelper.toGroupableKeys(keysFromNodeNoExpire) : DebugRenderHelper.toGroupableKeys(keysFromNodeExpire.keySet());
        // The match's own key goes through toGroupableKey and haveSeenThis is written as passed,
        // beside the remembered keys.
        writeA(DebugEventQAEnum.PATTERNEVERYDISTINCTEVALTRUE, new DebugEventPatternEveryDistinctEvalTrueA(keys, DebugRenderHelper.toGroupableKey(matchEventKey), haveSeenThis));
    }

    public void qPatternGuardEvaluateTrue(EvalGuardNode evalGuardNode, MatchedEventMap matchEvent) {
        // Guard evaluate-true reuses the generic evaluate-true Q record under its own tag.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNGUARDEVALTRUE, new DebugEventPatternGenericEvalTrueQ(DebugRenderHelper.toPatternExpression(evalGuardNode.getFactoryNode()),
                DebugRenderHelper.toPatternMatch(matchEvent)));
    }


    public void aPatternNotStart() {
        // Writes the generic start answer under the not-start tag; it has no fields.
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNNOTSTART, new DebugEventPatternGenericStartA());
    }

    public void qPatternNotEvalFalse(EvalNotNode evalNotNode) {
        // The not-node eval-false and quit hooks use the same quit-or-eval-false records and
        // differ only by tag.
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNNOTEVALFALSE, new DebugEventPatternGenericQuitOrEvalFalseQ(DebugRenderHelper.toPatternExpression(evalNotNode.getFactoryNode())));
    }

    public void aPatternNotEvalFalse() {
        // Empty answer closing the not-node eval-false.
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNNOTEVALFALSE, new DebugEventPatternGenericQuitOrEvalFalseA());
    }

    public void qPatternNotQuit(EvalNotNode evalNotNode) {
        // Not-node quit Q with the pattern text.
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNNOTQUIT, new DebugEventPatternGenericQuitOrEvalFalseQ(DebugRenderHelper.toPatternExpression(evalNotNode.getFactoryNode())));
    }

    public void aPatternNotQuit() {
        // Empty answer closing the not-node quit.
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNNOTQUIT, new DebugEventPatternGenericQuitOrEvalFalseA());
    }

    public void qPatternGuardQuit(EvalGuardNode evalGuardNode) {
        // Guard quit Q, rendered from the guard's factory node.
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNGUARDQUIT, new DebugEventPatternGenericQuitOrEvalFalseQ(DebugRenderHelper.toPatternExpression(evalGuardNode.getFactoryNode())));
    }

    public void aPatternGuardQuit() {
        // Empty answer closing the guard quit.
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNGUARDQUIT, new DebugEventPatternGenericQuitOrEvalFalseA());
    }

    public void qPatternRootStart(MatchedEventMap beginState) {
        // Records the begin state rendered by toPatternMatch.
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNROOTSTART, new DebugEventPatternRootStartQ(DebugRenderHelper.toPatternMatch(beginState)));
    }

    public void aPatternRootStart() {
        // Empty answer closing the root start.
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNROOTSTART, new DebugEventPatternRootStartA());
    }

    public void qPatternRootQuit() {
        // Root quit carries no fields in either record.
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNROOTQUIT, new DebugEventPatternRootQuitQ());
    }

    public void aPatternRootQuit() {
        // Empty answer closing the root quit.
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNROOTQUIT, new DebugEventPatternRootQuitA());
    }

    public void qPatternRootEvalFalse() {
        // Root eval-false carries no fields; the tag alone identifies it.
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNROOTEVALFALSE, new DebugEventPatternRootEvalFalseQ());
    }

    public void aPatternRootEvalFalse() {
        // Empty answer closing the root eval-false.
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNROOTEVALFALSE, new DebugEventPatternRootEvalFalseA());
    }

    public void qContextPartitionAllocate(AgentInstanceContext agentInstanceContext) {
        // Records the statement name, the statement's expression and the agent instance id, all
        // read from the partition's agent instance context.
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.CONTEXTPARTITIONALLOCATE, new DebugEventContextPartitionAllocateQ(agentInstanceContext.getStatementContext().getStatementName(),
                agentInstanceContext.getStatementContext().getExpression(), agentInstanceContext.getAgentInstanceId()));
    }

    public void aContextPartitionAllocate() {
        // Empty answer closing the partition allocation.
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.CONTEXTPARTITIONALLOCATE, new DebugEventContextPartitionAllocateA());
    }

    public void qContextPartitionDestroy(AgentInstanceContext agentInstanceContext) {
        // Same fields as the allocation Q, taken from the partition that is being destroyed.
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.CONTEXTPARTITIONDESTROY, new DebugEventContextPartitionDestroyQ(agentInstanceContext.getStatementContext().getStatementName(),
                agentInstanceContext.getStatementContext().getExpression(), agentInstanceContext.getAgentInstanceId()));
    }

    public void aContextPartitionDestroy() {
        // Empty answer closing the partition destruction.
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.CONTEXTPARTITIONDESTROY, new DebugEventContextPartitionDestroyA());
    }

    public void qSelectClause(EventBean[] eventsPerStream, boolean isNewData, boolean isSynthesize, ExprEvaluatorContext exprEvaluatorContext) {
        if (!checkApplies()) {
            return;
        }

        // isNewData picks the tag: true writes SELECTCLAUSEINSERT, false SELECTCLAUSEREMOVE.
        // aSelectClause has to receive the same flag so its answer lands under the tag of this Q.
        writeQ(isNewData ? DebugEventQAEnum.SELECTCLAUSEINSERT : DebugEventQAEnum.SELECTCLAUSEREMOVE,
                new DebugEventSelectClauseQ(EventRenderUtil.toEvents(eventsPerStream), isNewData, isSynthesize));
    }

    public void aSelectClause(boolean isNewData, EventBean result, Object[] subscriberParameters) {
        if (!checkApplies()) {
            return;
        }
        // The answer renders the result event and the subscriber parameters, under the tag chosen
        // by the same isNewData rule as the Q.
        writeA(isNewData ? DebugEventQAEnum.SELECTCLAUSEINSERT : DebugEventQAEnum.SELECTCLAUSEREMOVE,
                new DebugEventSelectClauseA(EventRenderUtil.toEvent(result), DebugRenderHelper.renderSubscriberParameters(subscriberParameters)));
    }

    public void qExprMath(ExprMathNode exprMathNode, String expressionText) {
        if (!checkApplies()) {
            return;
        }

        // The operator text is read from the node's arithmetic type enum and recorded next to the
        // node's expression text.
        writeQ(DebugEventQAEnum.EXPRMATH,
                new DebugEventExprMathQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprMathNode), exprMathNode.getMathArithTypeEnum().getExpressionText()));
    }

    public void aExprMath(Object result) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the arithmetic result through renderChainable.
        writeA(DebugEventQAEnum.EXPRMATH,
                new DebugEventExprMathA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprSubselect(ExprSubselectNode exprSubselectNode) {
        if (!checkApplies()) {
            return;
        }

        // Subselect expressions use the generic object-return records.
        writeQ(DebugEventQAEnum.EXPRSUBSELECT,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprSubselectNode)));
    }

    public void aExprSubselect(Object result) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the subselect result.
        writeA(DebugEventQAEnum.EXPRSUBSELECT,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprRegexp(ExprRegexpNode exprRegexpNode) {
        if (!checkApplies()) {
            return;
        }

        // Regexp uses the generic boolean-return records under EXPRREGEXP.
        writeQ(DebugEventQAEnum.EXPRREGEXP,
                new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprRegexpNode)));
    }

    public void aExprRegexp(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        // Answer for the regexp with the boxed result.
        writeA(DebugEventQAEnum.EXPRREGEXP,
                new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprIn(ExprInNodeImpl exprInNode) {
        if (!checkApplies()) {
            return;
        }

        // In-expression Q with the node text.
        writeQ(DebugEventQAEnum.EXPRIN,
                new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprInNode)));
    }

    public void aExprIn(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        // Answer for the in-expression with the boxed result.
        writeA(DebugEventQAEnum.EXPRIN,
                new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprTypeof() {
        if (!checkApplies()) {
            return;
        }

        // The typeof Q carries no expression text; only the answer holds the resulting type name
        // string.
        writeQ(DebugEventQAEnum.EXPRTYPEOF,
                new DebugEventExprGenericReturnStringQ());
    }

    public void aExprTypeof(String result) {
        if (!checkApplies()) {
            return;
        }
        // Answer stores the type name string as passed, null included.
        writeA(DebugEventQAEnum.EXPRTYPEOF,
                new DebugEventExprGenericReturnStringA(result));
    }

    public void qExprConcat(ExprConcatNode exprConcatNode) {
        if (!checkApplies()) {
            return;
        }

        // Concatenation uses the generic string-return records.
        writeQ(DebugEventQAEnum.EXPRCONCAT,
                new DebugEventExprGenericReturnStringQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprConcatNode)));
    }

    public void aExprConcat(String result) {
        if (!checkApplies()) {
            return;
        }
        // Answer stores the concatenated string as given.
        writeA(DebugEventQAEnum.EXPRCONCAT,
                new DebugEventExprGenericReturnStringA(result));
    }

    public void qExprCoalesce(ExprCoalesceNode exprCoalesceNode) {
        if (!checkApplies()) {
            return;
        }

        // Coalesce uses the generic object-return records.
        writeQ(DebugEventQAEnum.EXPRCOALESCE,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprCoalesceNode)));
    }

    public void aExprCoalesce(Object result) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the coalesce result.
        writeA(DebugEventQAEnum.EXPRCOALESCE,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprBetween(ExprBetweenNodeImpl exprBetweenNode) {
        if (!checkApplies()) {
            return;
        }

        // Between uses the generic boolean-return records.
        writeQ(DebugEventQAEnum.EXPRBETWEEN,
                new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprBetweenNode)));
    }

    public void aExprBetween(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        // Answer for between with the boxed result.
        writeA(DebugEventQAEnum.EXPRBETWEEN,
                new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprCast(ExprCastNode exprCastNode) {
        if (!checkApplies()) {
            return;
        }

        // Cast Q with the node text.
        writeQ(DebugEventQAEnum.EXPRCAST,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprCastNode)));
    }

    public void aExprCast(Object result) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the cast result.
        writeA(DebugEventQAEnum.EXPRCAST,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprCase(ExprCaseNode exprCaseNode) {
        if (!checkApplies()) {
            return;
        }

        // Case expression Q with the node text.
        writeQ(DebugEventQAEnum.EXPRCASE,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprCaseNode)));
    }

    public void aExprCase(Object result) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the case result.
        writeA(DebugEventQAEnum.EXPRCASE,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qaExprIStream(ExprIStreamNode exprIStreamNode, boolean result) {
        if (!checkApplies()) {
            return;
        }

        // The result is already known to the caller, so the Q and A are written together in this
        // one call.
        writeQ(DebugEventQAEnum.EXPRISTREAM,
                new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprIStreamNode)));
        writeA(DebugEventQAEnum.EXPRISTREAM,
                new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprPrev(ExprPreviousNode exprPreviousNode, boolean usingPrevNewEvent) {
        if (!checkApplies()) {
            return;
        }

        // Records only the node's text; the previous-event lookup result arrives in aExprPrev.
        writeQ(DebugEventQAEnum.EXPRPREV,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprPreviousNode)));
    }

    public void aExprPrev(Object result) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the previous-event value.
        writeA(DebugEventQAEnum.EXPRPREV,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprPrior(ExprPriorNode exprPriorNode) {
        if (!checkApplies()) {
            return;
        }

        // Prior expression Q with the node text.
        writeQ(DebugEventQAEnum.EXPRPRIOR,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprPriorNode)));
    }

    public void aExprPrior(Object result) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the prior value.
        writeA(DebugEventQAEnum.EXPRPRIOR,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprDot(ExprDotNode exprDotNode) {
        if (!checkApplies()) {
            return;
        }

        // Dot expressions are written under EXPRMETHOD with the generic object records.
        writeQ(DebugEventQAEnum.EXPRMETHOD,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprDotNode)));
    }

    public void aExprDot(Object result) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the dot expression's result.
        writeA(DebugEventQAEnum.EXPRMETHOD,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprDotChain(EPType typeInfo, Object target, ExprDotEval[] chainEval) {
        if (!checkApplies()) {
            return;
        }

        // Records the starting value rendered with its type and the number of chain steps; each
        // step gets its own record pair through qExprDotChainElement.
        writeQ(DebugEventQAEnum.EXPRMETHODCHAIN,
                new DebugEventExprMethodChainQ(EventRenderUtil.renderChainable(typeInfo, target), chainEval.length));
    }

    public void aExprDotChain() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the whole chain.
        writeA(DebugEventQAEnum.EXPRMETHODCHAIN,
                new DebugEventExprMethodChainA());
    }

    public void qExprDotChainElement(int num, ExprDotEval methodEval) {
        if (!checkApplies()) {
            return;
        }

        // The element number is set first and renderMethodEval then fills in the evaluator's
        // details on the same object. That must happen before writeQ, because the record is
        // serialized at that moment.
        DebugEventExprMethodChainElementQ q = new DebugEventExprMethodChainElementQ(num);
        DebugRenderHelper.renderMethodEval(methodEval, q);
        writeQ(DebugEventQAEnum.EXPRMETHODCHAINELEMENT, q);
    }

    public void aExprDotChainElement(EPType type, Object currentTarget) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the value after this step together with its type.
        writeA(DebugEventQAEnum.EXPRMETHODCHAINELEMENT,
                new DebugEventExprMethodChainElementA(EventRenderUtil.renderChainable(type, currentTarget)));
    }

    public void qExprDeclared(ExpressionDeclItem parent) {
        if (!checkApplies()) {
            return;
        }
        // Records the declared expression's name, its body as text and its parameter names. The
        // names list is copied into an array sized to the list, so an expression without
        // parameters gives an empty array.
        writeQ(DebugEventQAEnum.EXPRDECLARED,
                new DebugEventExprDeclaredQ(parent.getName(), ExprNodeUtility.toExpressionStringMinPrecedenceSafe(parent.getInner()), parent.getParametersNames().toArray(new String[parent.getParametersNames().size()])));
    }

    public void aExprDeclared(Object result) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the declared expression's result.
        writeA(DebugEventQAEnum.EXPRDECLARED,
                new DebugEventExprDeclaredA(EventRenderUtil.renderChainable(result)));
    }

    // Debug instrumentation that records query and answer events for expression,
    // output-process and result-set hooks.

    public void qExprArray(ExprArrayNode exprArrayNode) {
        // Array expression Q using the generic object-return records.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRARRAY, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprArrayNode)));
    }

    public void aExprArray(Object result) {
        // Answer renders the produced array.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRARRAY, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprEqualsAnyOrAll(ExprEqualsAllAnyNode exprEqualsAllAnyNode) {
        // Equals-any-or-all uses the generic boolean-return records.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPREQUALSANYORALL, new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprEqualsAllAnyNode)));
    }

    public void aExprEqualsAnyOrAll(Boolean result) {
        // Answer with the boxed result.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPREQUALSANYORALL, new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprMinMaxRow(ExprMinMaxRowNode exprMinMaxRowNode) {
        // Min/max row expression Q with the node text.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRMINMAXROW, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprMinMaxRowNode)));
    }

    public void aExprMinMaxRow(Object result) {
        // Answer renders the chosen value.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRMINMAXROW, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprNew(ExprNewStructNode exprNewNode) {
        // New-struct expression Q with the node text.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRNEW, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNewNode)));
    }

    public void aExprNew(Map<String, Object> props) {
        // The property map goes straight to the answer record without renderChainable, unlike the
        // other object answers.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRNEW, new DebugEventExprGenericReturnObjectA(props));
    }

    public void qExprNot(ExprNotNode exprNotNode) {
        // Not-expression Q with the node text.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRNOT, new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNotNode)));
    }

    public void aExprNot(Boolean result) {
        // Answer with the boxed result.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRNOT, new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprPropExists(ExprPropertyExistsNode exprPropertyExistsNode) {
        // Property-exists Q with the node text.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRPROPEXISTS, new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprPropertyExistsNode)));
    }

    public void aExprPropExists(boolean exists) {
        // The primitive flag is boxed into the answer, so it never records null.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRPROPEXISTS, new DebugEventExprGenericReturnBoolA(exists));
    }

    public void qExprRelOpAnyOrAll(ExprRelationalOpAllAnyNode exprRelationalOpAllAnyNode, String op) {
        // Records the node text and the operator string exactly as passed.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRRELOPANYORALL, new DebugEventExprRelOpQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprRelationalOpAllAnyNode), op));
    }

    public void aExprRelOpAnyOrAll(Boolean result) {
        // Answer with the boxed result.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRRELOPANYORALL, new DebugEventExprRelOpA(result));
    }

    public void qExprRelOp(ExprRelationalOpNodeImpl exprRelationalOpNode, String op) {
        // Same relational record types as the any/all variant, told apart by the EXPRRELOP tag.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRRELOP, new DebugEventExprRelOpQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprRelationalOpNode), op));
    }

    public void aExprRelOp(Boolean result) {
        // Answer with the boxed result.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRRELOP, new DebugEventExprRelOpA(result));
    }

    public void qExprStreamUnd(ExprStreamUnderlyingNodeImpl exprStreamUnderlyingNode) {
        // Stream-underlying expression Q with the node text.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRSTREAMUND, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprStreamUnderlyingNode)));
    }

    public void aExprStreamUnd(Object result) {
        // Answer renders the underlying value.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRSTREAMUND, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprStreamUndSelectClause(ExprStreamUnderlyingNode undNode) {
        // Select-clause variant with its own record types, keyed by the node text.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRSTREAMUNDSELECT, new DebugEventExprStreamUndSelectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(undNode)));
    }

    public void aExprStreamUndSelectClause(EventBean event) {
        // Answer renders the produced event through toEvent rather than renderChainable.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRSTREAMUNDSELECT, new DebugEventExprStreamUndSelectA(EventRenderUtil.toEvent(event)));
    }

    public void qExprVariable(ExprVariableNode exprVariableNode) {
        // Variable read Q with the node text.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRVARIABLE, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprVariableNode)));
    }

    public void aExprVariable(Object value) {
        // Answer renders the variable's value.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRVARIABLE, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(value)));
    }

    public void qExprTimePeriod(ExprTimePeriodImpl exprTimePeriod) {
        // Time-period expression Q with the node text.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRTIMEPERIOD, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprTimePeriod)));
    }

    public void aExprTimePeriod(Object result) {
        // Answer renders the time-period result.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRTIMEPERIOD, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprInstanceof(ExprInstanceofNode exprInstanceofNode) {
        // Instanceof Q with the node text.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRINSTANCEOF, new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprInstanceofNode)));
    }

    public void aExprInstanceof(Boolean result) {
        // Answer with the boxed result.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRINSTANCEOF, new DebugEventExprGenericReturnBoolA(result));
    }

    public void qaExprTimestamp(ExprTimestampNode exprTimestampNode, long value) {
        // The timestamp value is already known, so both halves are written here; the Q holds the
        // node text and the A the value printed by DateTimeUtil.print rather than the raw long.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRTIMESTAMP, new DebugEventExprGenericReturnStringQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprTimestampNode)));
        writeA(DebugEventQAEnum.EXPRTIMESTAMP, new DebugEventExprGenericReturnStringA(DateTimeUtil.print(value)));
    }

    public void qExprContextProp(ExprContextPropertyNode exprContextPropertyNode) {
        // Context property Q with the node text.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRCONTEXTPROP, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprContextPropertyNode)));
    }

    public void aExprContextProp(Object result) {
        // Answer renders the context property value.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRCONTEXTPROP, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprPlugInSingleRow(Method method) {
        // Describes the plug-in method by its declaring class name, method name, simple return
        // type name and parameter type names.
        if (!checkApplies()) return;
        // Parameter names use Class.getName while the return type uses getSimpleName. Example: a
        // method taking (int, String) and returning String records [int, java.lang.String] and
        // String.
        String[] parameterTypes = new String[method.getParameterTypes().length];
        for (int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = method.getParameterTypes()[i].getName();
        }
        writeQ(DebugEventQAEnum.EXPRPLUGINSINGLROW, new DebugEventExprPluginSingleRowQ(method.getDeclaringClass().getName(), method.getName(), method.getReturnType().getSimpleName(), parameterTypes));
    }

    public void aExprPlugInSingleRow(Object result) {
        // Answer renders the plug-in method's result.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRPLUGINSINGLROW, new DebugEventExprPluginSingleRowA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprStreamUndMethod(ExprDotNode exprDotNode) {
        // Stream-underlying method call Q with the node text.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRSTREAMUNDMETHOD, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprDotNode)));
    }

    public void aExprStreamUndMethod(Object result) {
        // Answer renders the method's result.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRSTREAMUNDMETHOD, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprStreamEventMethod(ExprDotNode exprDotNode) {
        // Stream event method call Q with the node text.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRSTREAMEVENTMETHOD, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprDotNode)));
    }

    public void aExprStreamEventMethod(Object result) {
        // Answer renders the method's result.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRSTREAMEVENTMETHOD, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qOutputProcessNonBuffered(EventBean[] newData, EventBean[] oldData) {
        // Non-buffered output without a join: the new and old arrays are both rendered by
        // toEvents.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.OUTPUTPROCESSNONBUF, new DebugEventOutputProcessNonJoinQ(EventRenderUtil.toEvents(newData), EventRenderUtil.toEvents(oldData)));
    }

    public void aOutputProcessNonBuffered()
    {
        // Empty answer closing the non-buffered output.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.OUTPUTPROCESSNONBUF, new DebugEventOutputProcessNonJoinA());
    }

    public void qOutputProcessNonBufferedJoin(Set<MultiKey<EventBean>> newEvents, Set<MultiKey<EventBean>> oldEvents) {
        // Join variant: the new and old sets of multi-key rows are rendered by toEventsForJoin.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.OUTPUTPROCESSNONBUFJOIN, new DebugEventOutputProcessJoinQ(DebugRenderHelper.toEventsForJoin(newEvents), DebugRenderHelper.toEventsForJoin(oldEvents)));
    }

    public void aOutputProcessNonBufferedJoin()
    {
        // Empty answer closing the non-buffered join output.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.OUTPUTPROCESSNONBUFJOIN, new DebugEventOutputProcessJoinA());
    }

    public void qOutputProcessWCondition(EventBean[] newData, EventBean[] oldData) {
        // Conditional output uses the same non-join Q record as the non-buffered case, under its
        // own tag.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.OUTPUTPROCESSCOND, new DebugEventOutputProcessNonJoinQ(EventRenderUtil.toEvents(newData), EventRenderUtil.toEvents(oldData)));
    }

    public void aOutputProcessWCondition(boolean buffered) {
        // Answer records the buffered flag as passed.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.OUTPUTPROCESSCOND, new DebugEventOutputProcessNonJoinA(buffered));
    }

    public void qOutputProcessWConditionJoin(Set<MultiKey<EventBean>> newEvents, Set<MultiKey<EventBean>> oldEvents) {
        // Conditional join output, rendered the same way as the non-buffered join.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.OUTPUTPROCESSCONDJOIN, new DebugEventOutputProcessJoinQ(DebugRenderHelper.toEventsForJoin(newEvents), DebugRenderHelper.toEventsForJoin(oldEvents)));
    }

    public void aOutputProcessWConditionJoin(boolean buffered) {
        // Answer for the conditional join output, with the same record type as the non-buffered
        // join answer.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.OUTPUTPROCESSCONDJOIN, new DebugEventOutputProcessJoinA());
    }

    @Override
    public void qResultSetProcessSimple()
    {
        // Result-set processing Qs carry no fields; the tag names the processor kind.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.RESULTSETPROCESSSIMPLE, new DebugEventResultSetQ());
    }

    @Override
    public void aResultSetProcessSimple(EventBean[] selectNewEvents, EventBean[] selectOldEvents)
    {
        // Answer renders the selected new and old events produced by the simple processor.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.RESULTSETPROCESSSIMPLE, new DebugEventResultSetA(EventRenderUtil.toEvents(selectNewEvents), EventRenderUtil.toEvents(selectOldEvents)));
    }

    @Override
    public void qResultSetProcessUngroupedFullyAgg()
    {
        // Q for the ungrouped fully aggregated processor.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.RESULTSETPROCESSUNGROUPEDFULLYAGG, new DebugEventResultSetQ());
    }

    @Override
    public void aResultSetProcessUngroupedFullyAgg(EventBean[] selectNewEvents, EventBean[] selectOldEvents)
    {
        // Answer renders the selected events of that processor.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.RESULTSETPROCESSUNGROUPEDFULLYAGG, new DebugEventResultSetA(EventRenderUtil.toEvents(selectNewEvents), EventRenderUtil.toEvents(selectOldEvents)));
    }

    @Override
    public void qResultSetProcessUngroupedNonfullyAgg()
    {
        // Q for the ungrouped, not fully aggregated processor.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.RESULTSETPROCESSUNGROUPEDNONFULLAGG, new DebugEventResultSetQ());
    }

    @Override
    public void aResultSetProcessUngroupedNonfullyAgg(EventBean[] selectNewEvents, EventBean[] selectOldEvents)
    {
        // Answer renders the selected events of that processor.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.RESULTSETPROCESSUNGROUPEDNONFULLAGG, new DebugEventResultSetA(EventRenderUtil.toEvents(selectNewEvents), EventRenderUtil.toEvents(selectOldEvents)));
    }

    @Override
    public void qResultSetProcessGroupedRowPerEvent()
    {
        // Q for the grouped row-per-event processor.
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.RESULTSETPROCESSGROUPEDROWPEREVENT, new DebugEventResultSetQ());
    }

    @Override
    public void aResultSetProcessGroupedRowPerEvent(EventBean[] selectNewEvents, EventBean[] selectOldEvents)
    {
        // Answer renders the selected events of that processor.
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.RESULTSETPROCESSGROUPEDROWPEREVENT, new DebugEventResultSetA(EventRenderUtil.toEvents(selectNewEvents), EventRenderUtil.toEvents(selectOldEvents)));
    }

    // Instrumentation callbacks for result sets, aggregations, views, subselects, filters
    // and indexes; each callback writes a query or answer event when debugging applies.

    public void qResultSetProcessGroupedRowPerGroup() {
        // Q for the grouped row-per-group processor, empty like the other result-set Qs.
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.RESULTSETPROCESSGROUPEDROWPERGROUP, new DebugEventResultSetQ());
    }

    public void aResultSetProcessGroupedRowPerGroup(EventBean[] selectNewEvents, EventBean[] selectOldEvents) {
        if (!checkApplies()) {
            return;
        }

        // Answer renders the new and old selected events separately.
        writeA(DebugEventQAEnum.RESULTSETPROCESSGROUPEDROWPERGROUP, new DebugEventResultSetA(
                EventRenderUtil.toEvents(selectNewEvents),
                EventRenderUtil.toEvents(selectOldEvents)
        ));
    }

    public void qAggregationGroupedRollupEvalParam(boolean evaluate, int columnNum) {
        // Records the evaluate flag and the column number as passed.
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.AGGREGATIONEVALPARAM, new DebugEventAggEvalParamQ(evaluate, columnNum));
    }

    public void aAggregationGroupedRollupEvalParam(Object result) {
        if (!checkApplies()) {
            return;
        }

        // Answer renders the evaluated parameter value.
        writeA(DebugEventQAEnum.AGGREGATIONEVALPARAM, new DebugEventAggEvalParamA(EventRenderUtil.renderChainable(result)));
    }

    public void qAggregationUngroupedApplyEnterLeave(boolean isNewData, int numAccess, int numStates) {
        if (!checkApplies()) {
            return;
        }

        // isNewData picks the tag: true writes AGGREGATIONUNGROUPEDENTER, false
        // AGGREGATIONUNGROUPEDLEAVE. Both counts are recorded as passed, and the answer must get
        // the same flag.
        writeQ(isNewData ? DebugEventQAEnum.AGGREGATIONUNGROUPEDENTER : DebugEventQAEnum.AGGREGATIONUNGROUPEDLEAVE,
            new DebugEventAggregationUngroupedQ(numAccess, numStates));
    }

    public void aAggregationUngroupedApplyEnterLeave(boolean isNewData) {
        if (!checkApplies()) {
            return;
        }

        // Answer under the tag picked by the same isNewData rule as the Q.
        writeA(isNewData ? DebugEventQAEnum.AGGREGATIONUNGROUPEDENTER : DebugEventQAEnum.AGGREGATIONUNGROUPEDLEAVE, new DebugEventAggregationUngroupedA());
    }

    public void qaExprAggValue(ExprAggregateNodeBase exprAggregateNodeBase, Object value) {
        if (!checkApplies()) {
            return;
        }

        // The aggregate's value is known, so Q and A are written together: the node text, then the
        // rendered value.
        writeQ(DebugEventQAEnum.EXPRAGGVALUE, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprAggregateNodeBase)));
        writeA(DebugEventQAEnum.EXPRAGGVALUE, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(value)));
    }

    public void qAggNoAccessEnterLeave(boolean enter, int index, AggregationMethod method, ExprNode expression) {
        if (!checkApplies()) {
            return;
        }

        // enter picks AGGNOACCESSENTER or AGGNOACCESSLEAVE. Records the aggregator index, the
        // expression text and the aggregator's value at the time of this call.
        writeQ(enter ? DebugEventQAEnum.AGGNOACCESSENTER : DebugEventQAEnum.AGGNOACCESSLEAVE,
            new DebugEventAggNoAccessEnterLeaveQ(index, ExprNodeUtility.toExpressionStringMinPrecedenceSafe(expression), method.getValue()));
    }

    public void aAggNoAccessEnterLeave(boolean enter, int index, AggregationMethod method) {
        if (!checkApplies()) {
            return;
        }

        // Answer records the value again under the same enter/leave tag, so a pair shows the value
        // before and after when the caller brackets the change with Q and A.
        writeA(enter ? DebugEventQAEnum.AGGNOACCESSENTER : DebugEventQAEnum.AGGNOACCESSLEAVE,
            new DebugEventAggNoAccessEnterLeaveA(method.getValue()));
    }

    public void qAggregationGroupedApplyEnterLeave(boolean isNewData, int aggregatorsNum, int accessNum, Object groupKey) {
        if (!checkApplies()) {
            return;
        }

        // Grouped enter or leave: counts of aggregators and access states plus the group key
        // rendered by toGroupableKey; the tag follows isNewData.
        writeQ(isNewData ? DebugEventQAEnum.AGGREGATIONGROUPEDENTER : DebugEventQAEnum.AGGREGATIONGROUPEDLEAVE,
            new DebugEventAggregationGroupedQ(aggregatorsNum, accessNum, DebugRenderHelper.toGroupableKey(groupKey)));
    }

    public void aAggregationGroupedApplyEnterLeave(boolean isNewData) {
        if (!checkApplies()) {
            return;
        }

        // Answer under the tag picked by the same isNewData rule.
        writeA(isNewData ? DebugEventQAEnum.AGGREGATIONGROUPEDENTER : DebugEventQAEnum.AGGREGATIONGROUPEDLEAVE,
            new DebugEventAggregationGroupedA());
    }

    public void qAggAccessEnterLeave(boolean enter, int index, AggregationState aggregationState, ExprNode expression) {
        if (!checkApplies()) {
            return;
        }

        // Access enter or leave: index and expression text; the tag follows enter.
        writeQ(enter ? DebugEventQAEnum.AGGACCESSENTER : DebugEventQAEnum.AGGACCESSLEAVE,
            new DebugEventAggAccessEnterLeaveQ(index, ExprNodeUtility.toExpressionStringMinPrecedenceSafe(expression)));
    }

    public void aAggAccessEnterLeave(boolean enter, int index, AggregationState aggregationState) {
        if (!checkApplies()) {
            return;
        }

        // Empty answer under the tag picked by the same enter flag.
        writeA(enter ? DebugEventQAEnum.AGGACCESSENTER : DebugEventQAEnum.AGGACCESSLEAVE,
            new DebugEventAggAccessEnterLeaveA());
    }

    public void qResultSetProcessComputeGroupKeys(boolean flag, ExprNode[] groupKeyNodeExpressions, EventBean[] eventsPerStream) {
        if (!checkApplies()) {
            return;
        }

        // flag picks the group-key enter or leave tag; the record holds the group key expressions
        // as text and the events they are computed from.
        writeQ(flag ? DebugEventQAEnum.RESULTSETPROCESSGROUPKEYENTER : DebugEventQAEnum.RESULTSETPROCESSGROUPKEYLEAVE,
            new DebugEventResultSetGroupKeyQ(DebugRenderHelper.toExpressions(groupKeyNodeExpressions), EventRenderUtil.toEvents(eventsPerStream)));
    }

    public void aResultSetProcessComputeGroupKeys(boolean flag, Object result) {
        if (!checkApplies()) {
            return;
        }

        // Answer renders the computed key through toGroupableKey under the same tag.
        writeA(flag ? DebugEventQAEnum.RESULTSETPROCESSGROUPKEYENTER : DebugEventQAEnum.RESULTSETPROCESSGROUPKEYLEAVE,
            new DebugEventResultSetGroupKeyA(DebugRenderHelper.toGroupableKey(result)));
    }

    // View-related

    public void qViewProcessIRStream(View view, String viewName, EventBean[] newEvents, EventBean[] oldEvents) {
        // Records the view name and the new and old events given to the view.
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.VIEWPROCESSIR, new DebugEventViewProcessIRQ(viewName,
                EventRenderUtil.toEvents(newEvents), EventRenderUtil.toEvents(oldEvents)));
    }

    public void aViewProcessIRStream() {
        if (!checkApplies()) {
            return;
        }

        // Empty answer closing the view processing.
        writeA(DebugEventQAEnum.VIEWPROCESSIR, new DebugEventViewProcessIRA());
    }

    public void qViewScheduledEval(View view, String viewName) {
        if (!checkApplies()) {
            return;
        }

        // Scheduled view evaluation records only the view name.
        writeQ(DebugEventQAEnum.VIEWSCHEDULEDEVAL, new DebugEventViewScheduledEvalQ(viewName));
    }

    public void aViewScheduledEval() {
        if (!checkApplies()) {
            return;
        }

        // Empty answer closing the scheduled view evaluation.
        writeA(DebugEventQAEnum.VIEWSCHEDULEDEVAL, new DebugEventViewScheduledEvalA());
    }

    public void qViewIndicate(View view, String methodName, EventBean[] newData, EventBean[] oldData) {
        if (!checkApplies()) {
            return;
        }

        // Records the indicated method name and the new and old events.
        writeQ(DebugEventQAEnum.VIEWINDICATE, new DebugEventViewIndicateQ(methodName,
                EventRenderUtil.toEvents(newData), EventRenderUtil.toEvents(oldData)));
    }

    public void aViewIndicate() {
        if (!checkApplies()) {
            return;
        }

        // Empty answer closing the indication.
        writeA(DebugEventQAEnum.VIEWINDICATE, new DebugEventViewIndicateA());
    }

    public void qSubselectAggregation(ExprNode groupKeys) {
        if (!checkApplies()) {
            return;
        }

        // The group key expression is rendered by toOptionalExpressionstring.
        writeQ(DebugEventQAEnum.SUBSELECTAGGREGATION, new DebugEventSubselectAggregationQ(DebugRenderHelper.toOptionalExpressionstring(groupKeys)));
    }

    public void aSubselectAggregation() {
        if (!checkApplies()) {
            return;
        }

        // Empty answer closing the subselect aggregation.
        writeA(DebugEventQAEnum.SUBSELECTAGGREGATION, new DebugEventSubselectAggregationA());
    }

    public void qFilterActivationSubselect(String typeName, ExprSubselectNode subselectNode) {
        if (!checkApplies()) {
            return;
        }

        // Records the type name, the subselect number and the subselect text.
        writeQ(DebugEventQAEnum.FILTERACTIVATIONSUBSELECT,
            new DebugEventFilterActivationSubselectQ(typeName, subselectNode.getSubselectNumber(), ExprNodeUtility.toExpressionStringMinPrecedenceSafe(subselectNode)));
    }

    public void aFilterActivationSubselect() {
        if (!checkApplies()) {
            return;
        }

        // Empty answer closing the subselect activation.
        writeA(DebugEventQAEnum.FILTERACTIVATIONSUBSELECT, new DebugEventFilterActivationSubselectA());
    }

    public void qFilterActivationStream(String typeName, int streamNum) {
        if (!checkApplies()) {
            return;
        }

        // Stream activation records the type name and stream number.
        writeQ(DebugEventQAEnum.FILTERACTIVATIONSTREAM, new DebugEventFilterActivationStreamQ(typeName, streamNum));
    }

    public void aFilterActivationStream() {
        if (!checkApplies()) {
            return;
        }

        // Empty answer closing the stream activation.
        writeA(DebugEventQAEnum.FILTERACTIVATIONSTREAM, new DebugEventFilterActivationStreamA());
    }

    public void qFilterActivationNamedWindowInsert(String infraName) {
        if (!checkApplies()) {
            return;
        }

        // Named-window insert activation records the infra name.
        writeQ(DebugEventQAEnum.FILTERACTIVATIONNAMEDWINDOW, new DebugEventFilterActivationNamedWindowQ(infraName));
    }

    public void aFilterActivationNamedWindowInsert() {
        if (!checkApplies()) {
            return;
        }

        // Empty answer closing the named-window activation.
        writeA(DebugEventQAEnum.FILTERACTIVATIONNAMEDWINDOW, new DebugEventFilterActivationNamedWindowA());
    }

    public void qFilterActivationOnTrigger(String eventTypeName) {
        if (!checkApplies()) {
            return;
        }

        // On-trigger activation records the event type name.
        writeQ(DebugEventQAEnum.FILTERACTIVATIONONTRIGGER, new DebugEventFilterActivationOnTriggerQ(eventTypeName));
    }

    public void aFilterActivationOnTrigger() {
        if (!checkApplies()) {
            return;
        }

        // Empty answer closing the on-trigger activation.
        writeA(DebugEventQAEnum.FILTERACTIVATIONONTRIGGER, new DebugEventFilterActivationOnTriggerA());
    }

    public void qRouteBetweenStmt(EventBean result, EPStatementHandle statementHandle, boolean hasAddToFront) {
        if (!checkApplies()) {
            return;
        }

        // Records the routed event and the hasAddToFront flag as passed.
        writeQ(DebugEventQAEnum.ROUTEBETWEENSTMT, new DebugEventFilterRouteBetweenStmtQ(EventRenderUtil.toEvent(result), hasAddToFront));
    }

    public void aRouteBetweenStmt() {
        if (!checkApplies()) {
            return;
        }

        // Empty answer closing the routing.
        writeA(DebugEventQAEnum.ROUTEBETWEENSTMT, new DebugEventFilterRouteBetweenStmtA());
    }

    public void qIndexAddRemove(EventTable index, EventBean[] newData, EventBean[] oldData) {
        if (!checkApplies()) {
            return;
        }

        // The add-remove, add and remove hooks all render through toIndexEvent; the add variant
        // passes null for the old side and the remove variant null for the new side.
        writeQ(DebugEventQAEnum.INDEXMAINTADDREMOVE, DebugRenderHelper.toIndexEvent(index, newData, oldData));
    }

    public void aIndexAddRemove() {
        if (!checkApplies()) {
            return;
        }

        // All three index maintenance answers share DebugEventIndexMaintAddRemoveA and differ only
        // by tag.
        writeA(DebugEventQAEnum.INDEXMAINTADDREMOVE, new DebugEventIndexMaintAddRemoveA());
    }

    public void qIndexAdd(EventTable index, EventBean[] newData) {
        if (!checkApplies()) {
            return;
        }

        // Add-only maintenance: null stands in for the old data side.
        writeQ(DebugEventQAEnum.INDEXMAINTADD, DebugRenderHelper.toIndexEvent(index, newData, null));
    }

    public void aIndexAdd() {
        if (!checkApplies()) {
            return;
        }

        // Empty answer closing the index add.
        writeA(DebugEventQAEnum.INDEXMAINTADD, new DebugEventIndexMaintAddRemoveA());
    }

    public void qIndexRemove(EventTable index, EventBean[] oldData) {
        if (!checkApplies()) {
            return;
        }

        // Remove-only maintenance: null stands in for the new data side.
        writeQ(DebugEventQAEnum.INDEXMAINTREMOVE, DebugRenderHelper.toIndexEvent(index, null, oldData));
    }

    public void aIndexRemove() {
        if (!checkApplies()) {
            return;
        }

        // Empty answer closing the index removal.
        writeA(DebugEventQAEnum.INDEXMAINTREMOVE, new DebugEventIndexMaintAddRemoveA());
    }

    public void qFilter(EventBean theEvent) {
        if (!checkApplies()) {
            return;
        }

        // Filter evaluation records the incoming event.
        writeQ(DebugEventQAEnum.FILTERSVCEVAL, new DebugEventFilterSvcEvalQ(EventRenderUtil.toEvent(theEvent)));
    }

    public void aFilter(Collection<FilterHandle> matches) {
        if (!checkApplies()) {
            return;
        }

        // Answer records only the number of matched handles; an empty collection gives 0.
        writeA(DebugEventQAEnum.FILTERSVCEVAL, new DebugEventFilterSvcEvalA(matches.size()));
    }

    public void qFilterHandleSetIndexes(List<FilterParamIndexBase> indizes) {
        if (!checkApplies()) {
            return;
        }

        // Records how many indexes the handle set holds.
        writeQ(DebugEventQAEnum.FILTERSVCHANDLESETINDEX, new DebugEventFilterSvcHandleSetIndexesQ(indizes.size()));
    }

    public void aFilterHandleSetIndexes() {
        if (!checkApplies()) {
            return;
        }

        // Empty answer closing the handle set index pass.
        writeA(DebugEventQAEnum.FILTERSVCHANDLESETINDEX, new DebugEventFilterSvcHandleSetIndexesA());
    }

    public void qaFilterHandleSetCallbacks(Set<FilterHandle> matches) {
        if (!checkApplies()) {
            return;
        }

        // Both halves at once: the Q holds the number of matched callbacks and the A is empty.
        writeQ(DebugEventQAEnum.FILTERSVCHANDLESETCALLBACK, new DebugEventFilterSvcHandleSetCallbackQ(matches.size()));
        writeA(DebugEventQAEnum.FILTERSVCHANDLESETCALLBACK, new DebugEventFilterSvcHandleSetCallbackA());
    }

    public void qFilterReverseIndex(FilterParamIndexLookupableBase index, Object key) {

        if (!checkApplies()) {
            return;
        }

        // Records the index's filter operator as text, the lookupable's expression and the key
        // rendered by renderChainable.
        writeQ(DebugEventQAEnum.FILTERSVCREVERSEINDEX, new DebugEventFilterSvcReverseIndexQ(index.getFilterOperator().getTextualOp(), index.getLookupable().getExpression(), EventRenderUtil.renderChainable(key)));
    }

    public void aFilterReverseIndex(Boolean result) {
        if (!checkApplies()) {
            return;
        }

        // Answer with the boxed result.
        writeA(DebugEventQAEnum.FILTERSVCREVERSEINDEX, new DebugEventFilterSvcReverseIndexA(result));
    }

    // Debug instrumentation: the hooks for filter service, where clause, having clause, output rate,
    // join and index lookup events each write a request or answer record when checks pass.

    public void qFilterBoolean(FilterParamIndexBooleanExpr index) {
        if (!checkApplies()) {
            return;
        }
        // Records only the size of the boolean-expression index.
        writeQ(DebugEventQAEnum.FILTERSVCREVERSEBOOLEAN, new DebugEventFilterSvcReverseBooleanQ(index.size()));
    }

    public void aFilterBoolean() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the boolean index pass.
        writeA(DebugEventQAEnum.FILTERSVCREVERSEBOOLEAN, new DebugEventFilterSvcReverseBooleanA());
    }

    public void qFilterBooleanExpr(int numEvals, Map.Entry<ExprNodeAdapterBase, EventEvaluator> eval) {
        if (!checkApplies()) {
            return;
        }
        // numEvals is written as passed; the expression text and statement name come from the
        // adapter held as the entry's key.
        writeQ(DebugEventQAEnum.FILTERSVCREVERSEBOOLEANEXPR, new DebugEventFilterSvcReverseBooleanExprQ(numEvals, ExprNodeUtility.toExpressionStringMinPrecedenceSafe(eval.getKey().getExprNode()), eval.getKey().getStatementName()));
    }

    public void aFilterBooleanExpr(boolean pass) {
        if (!checkApplies()) {
            return;
        }
        // Answer records whether the expression passed.
        writeA(DebugEventQAEnum.FILTERSVCREVERSEBOOLEANEXPR, new DebugEventFilterSvcReverseBooleanExprA(pass));
    }

    public void qFilterAdd(FilterValueSet filterValueSet, FilterHandle filterCallback) {
        if (!checkApplies()) {
            return;
        }
        // Records the event type name and the filter parameters rendered by toFilterParams.
        writeQ(DebugEventQAEnum.FILTERSVCADD, new DebugEventFilterSvcAddRemoveQ(filterValueSet.getEventType().getName(), DebugRenderHelper.toFilterParams(filterValueSet.getParameters())));
    }

    public void aFilterAdd() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the filter add.
        writeA(DebugEventQAEnum.FILTERSVCADD, new DebugEventFilterSvcAddRemoveA());
    }

    public void qFilterRemove(FilterHandle filterCallback, EventTypeIndexBuilderValueIndexesPair removed) {
        if (!checkApplies()) {
            return;
        }
        // Type name and parameters come from the removed pair's filter value set, giving the same
        // record shape as the add.
        writeQ(DebugEventQAEnum.FILTERSVCREMOVE, new DebugEventFilterSvcAddRemoveQ(removed.getFilterValueSet().getEventType().getName(), DebugRenderHelper.toFilterParams(removed.getFilterValueSet().getParameters())));
    }

    public void aFilterRemove() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the filter removal.
        writeA(DebugEventQAEnum.FILTERSVCREMOVE, new DebugEventFilterSvcAddRemoveA());
    }

    public void qWhereClauseFilter(ExprNode whereFilter, EventBean[] newEventsPerStream, EventBean[] oldEventsPerStream) {
        if (!checkApplies()) {
            return;
        }
        // Records the where expression text and the new and old events per stream.
        writeQ(DebugEventQAEnum.WHERECLAUSEFILTER, new DebugEventWhereClauseQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(whereFilter), EventRenderUtil.toEvents(newEventsPerStream), EventRenderUtil.toEvents(oldEventsPerStream)));
    }

    public void aWhereClauseFilter(EventBean[] newEventsPerStream, EventBean[] oldEventsPerStream) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the arrays passed to it, under the same tag as the Q.
        writeA(DebugEventQAEnum.WHERECLAUSEFILTER, new DebugEventWhereClauseA(EventRenderUtil.toEvents(newEventsPerStream), EventRenderUtil.toEvents(oldEventsPerStream)));
    }

    public void qWhereClauseFilterEval(int streamNum, EventBean eventsPerStream, boolean isNewData) {
        if (!checkApplies()) {
            return;
        }
        // Per-event evaluation records the event, the stream number and the isNewData flag.
        writeQ(DebugEventQAEnum.WHERECLAUSEFILTEREVAL, new DebugEventWhereClauseEvalQ(EventRenderUtil.toEvent(eventsPerStream), streamNum, isNewData));
    }

    public void aWhereClauseFilterEval(Boolean pass) {
        if (!checkApplies()) {
            return;
        }
        // Answer with the boxed pass result.
        writeA(DebugEventQAEnum.WHERECLAUSEFILTEREVAL, new DebugEventWhereClauseEvalA(pass));
    }

    public void qWhereClauseIR(EventBean[] newEventsPerStream, EventBean[] oldEventsPerStream) {
        if (!checkApplies()) {
            return;
        }
        // Where-clause insert/remove step uses the generic IR records.
        writeQ(DebugEventQAEnum.WHERECLAUSEIR, new DebugEventGenericIRQ(EventRenderUtil.toEvents(newEventsPerStream), EventRenderUtil.toEvents(oldEventsPerStream)));
    }

    public void aWhereClauseIR() {
        if (!checkApplies()) {
            return;
        }
        // Empty generic answer closing the step.
        writeA(DebugEventQAEnum.WHERECLAUSEIR, new DebugEventGenericIRA());
    }

    public void qHavingClauseNonJoin(EventBean eventsPerStream) {
        if (!checkApplies()) {
            return;
        }
        // Non-join having records a single event.
        writeQ(DebugEventQAEnum.HAVINGCLAUSENONJOIN, new DebugEventHavingClauseNonJoinQ(EventRenderUtil.toEvent(eventsPerStream)));
    }

    public void aHavingClauseNonJoin(Boolean passes) {
        if (!checkApplies()) {
            return;
        }
        // Answer with the boxed pass result.
        writeA(DebugEventQAEnum.HAVINGCLAUSENONJOIN, new DebugEventHavingClauseNonJoinA(passes));
    }

    public void qHavingClauseJoin(EventBean[] eventsPerStream) {
        if (!checkApplies()) {
            return;
        }
        // Join having records the events per stream.
        writeQ(DebugEventQAEnum.HAVINGCLAUSEJOIN, new DebugEventHavingClauseJoinQ(EventRenderUtil.toEvents(eventsPerStream)));
    }

    public void aHavingClauseJoin(Boolean passes) {
        if (!checkApplies()) {
            return;
        }
        // Answer with the boxed pass result.
        writeA(DebugEventQAEnum.HAVINGCLAUSEJOIN, new DebugEventHavingClauseJoinA(passes));
    }

    public void qOutputRateConditionUpdate(int newEventsLength, int oldEventsLength) {
        if (!checkApplies()) {
            return;
        }
        // Records the new and old event counts as passed.
        writeQ(DebugEventQAEnum.OUTPUTRATECONDUPD, new DebugEventOutputRateConditionUpdQ(newEventsLength, oldEventsLength));
    }

    public void aOutputRateConditionUpdate() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the rate condition update.
        writeA(DebugEventQAEnum.OUTPUTRATECONDUPD, new DebugEventOutputRateConditionUpdA());
    }

    public void qOutputRateConditionOutputNow() {
        if (!checkApplies()) {
            return;
        }
        // Output-now check has an empty Q.
        writeQ(DebugEventQAEnum.OUTPUTRATECONDOUTPUT, new DebugEventOutputRateConditionOutputQ());
    }

    public void aOutputRateConditionOutputNow(boolean generateOutput) {
        if (!checkApplies()) {
            return;
        }
        // Answer records the generateOutput flag.
        writeA(DebugEventQAEnum.OUTPUTRATECONDOUTPUT, new DebugEventOutputRateConditionOutputA(generateOutput));
    }

    public void qJoinDispatch(EventBean[][] newDataPerStream, EventBean[][] oldDataPerStream) {
        if (!checkApplies()) {
            return;
        }
        // New and old data are rendered by toStreamEvents, each as a whole two-level array.
        writeQ(DebugEventQAEnum.JOINDISPATCH, new DebugEventJoinDispatchQ(DebugRenderHelper.toStreamEvents(newDataPerStream), DebugRenderHelper.toStreamEvents(oldDataPerStream)));
    }

    public void aJoinDispatch() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the join dispatch.
        writeA(DebugEventQAEnum.JOINDISPATCH, new DebugEventJoinDispatchA());
    }

    public void qJoinExexStrategy() {
        if (!checkApplies()) {
            return;
        }
        // Empty Q; the strategy's result arrives only in the answer.
        writeQ(DebugEventQAEnum.JOINEXECSTRATEGY, new DebugEventGenericJoinResultIRQ());
    }

    public void aJoinExecStrategy(UniformPair<Set<MultiKey<EventBean>>> result) {
        if (!checkApplies()) {
            return;
        }
        // getFirst is rendered as the new side and getSecond as the old side.
        writeA(DebugEventQAEnum.JOINEXECSTRATEGY, new DebugEventGenericJoinResultIRA(DebugRenderHelper.toEventsForJoin(result.getFirst()), DebugRenderHelper.toEventsForJoin(result.getSecond())));
    }

    public void qJoinExecFilter() {
        if (!checkApplies()) {
            return;
        }
        // Empty Q for the join filter step.
        writeQ(DebugEventQAEnum.JOINEXECFILTER, new DebugEventGenericJoinResultIRQ());
    }

    public void aJoinExecFilter(Set<MultiKey<EventBean>> newEvents, Set<MultiKey<EventBean>> oldEvents) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the new and old join rows.
        writeA(DebugEventQAEnum.JOINEXECFILTER, new DebugEventGenericJoinResultIRA(DebugRenderHelper.toEventsForJoin(newEvents), DebugRenderHelper.toEventsForJoin(oldEvents)));
    }

    public void qJoinExecProcess(UniformPair<Set<MultiKey<EventBean>>> result) {
        if (!checkApplies()) {
            return;
        }
        // Here the result pair is in the Q and the answer is empty, the opposite arrangement from
        // the exec strategy pair.
        writeQ(DebugEventQAEnum.JOINEXECPROCESS, new DebugEventJoinExecProcessQ(DebugRenderHelper.toEventsForJoin(result.getFirst()), DebugRenderHelper.toEventsForJoin(result.getSecond())));
    }

    public void aJoinExecProcess() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the join processing.
        writeA(DebugEventQAEnum.JOINEXECPROCESS, new DebugEventJoinExecProcessA());
    }

    public void qJoinCompositionStreamToWin() {
        if (!checkApplies()) {
            return;
        }
        // Empty Q for stream-to-window composition.
        writeQ(DebugEventQAEnum.JOINCOMPOSITIONSTREAMTOWIN, new DebugEventGenericJoinResultIRQ());
    }

    public void aJoinCompositionStreamToWin(Set<MultiKey<EventBean>> newData) {
        if (!checkApplies()) {
            return;
        }
        // Only new rows are rendered; null is recorded for the old side.
        writeA(DebugEventQAEnum.JOINCOMPOSITIONSTREAMTOWIN, new DebugEventGenericJoinResultIRA(DebugRenderHelper.toEventsForJoin(newData), null));
    }

    public void qJoinCompositionHistorical() {
        if (!checkApplies()) {
            return;
        }
        // Empty Q for historical composition.
        writeQ(DebugEventQAEnum.JOINCOMPOSITIONHISTORICAL, new DebugEventGenericJoinResultIRQ());
    }

    public void aJoinCompositionHistorical(Set<MultiKey<EventBean>> newData, Set<MultiKey<EventBean>> oldData) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders both new and old join rows.
        writeA(DebugEventQAEnum.JOINCOMPOSITIONHISTORICAL, new DebugEventGenericJoinResultIRA(DebugRenderHelper.toEventsForJoin(newData), DebugRenderHelper.toEventsForJoin(oldData)));
    }

    public void qJoinCompositionQueryStrategy(boolean newData, int streamNum, EventBean[] events) {
        if (!checkApplies()) {
            return;
        }
        // Records "insert" when newData is true and "remove" otherwise, with the stream number.
        writeQ(DebugEventQAEnum.JOINCOMPOSITIONQUERYSTRATEGY, new DebugEventJoinCompositionQueryStrategyQ(newData ? "insert" : "remove", streamNum));
    }

    public void aJoinCompositionQueryStrategy() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the query strategy step.
        writeA(DebugEventQAEnum.JOINCOMPOSITIONQUERYSTRATEGY, new DebugEventJoinCompositionQueryStrategyA());
    }

    public void qJoinCompositionWinToWin() {
        if (!checkApplies()) {
            return;
        }
        // Empty Q for window-to-window composition.
        writeQ(DebugEventQAEnum.JOINCOMPOSITIONWINTOWIN, new DebugEventGenericJoinResultIRQ());
    }

    public void aJoinCompositionWinToWin(Set<MultiKey<EventBean>> newEvents, Set<MultiKey<EventBean>> oldEvents) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders both new and old join rows.
        writeA(DebugEventQAEnum.JOINCOMPOSITIONWINTOWIN, new DebugEventGenericJoinResultIRA(DebugRenderHelper.toEventsForJoin(newEvents), DebugRenderHelper.toEventsForJoin(oldEvents)));
    }

    public void qJoinCompositionStepUpdIndex(int fromIndex, EventBean[] newData, EventBean[] oldData) {
        if (!checkApplies()) {
            return;
        }
        // Records the new and old events and the starting index as passed.
        writeQ(DebugEventQAEnum.JOINCOMPOSITIONSTEPUPDINDEX, new DebugEventJoinUpdateIndexQ(EventRenderUtil.toEvents(newData), EventRenderUtil.toEvents(oldData), fromIndex));
    }

    public void aJoinCompositionStepUpdIndex() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the index update step.
        writeA(DebugEventQAEnum.JOINCOMPOSITIONSTEPUPDINDEX, new DebugEventJoinUpdateIndexA());
    }

    public void qIndexSubordLookup(SubordTableLookupStrategy strategy, EventTable index, int[] keyStreamNums) {
        if (!checkApplies()) {
            return;
        }
        // Records the lookup strategy's name lowercased, its expression texts, the index rendered
        // by toOptionalIndexData, and the key stream numbers.
        writeQ(DebugEventQAEnum.INDEXSUBORDLOOKUP, new DebugEventIndexSubordLookupQ(
                strategy.getStrategyDesc().getLookupStrategy().toString().toLowerCase(),
                strategy.getStrategyDesc().getExpressionsTexts(),
                DebugRenderHelper.toOptionalIndexData(index),
                keyStreamNums));
    }

    public void aIndexSubordLookup(Collection<EventBean> events, Object keys) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the found events and passes the keys object straight through.
        writeA(DebugEventQAEnum.INDEXSUBORDLOOKUP, new DebugEventIndexSubordLookupA(EventRenderUtil.toEvents(events), keys));
    }

    public void qIndexJoinLookup(JoinExecTableLookupStrategy strategy, EventTable index) {
        if (!checkApplies()) {
            return;
        }
        // Same fields as the subordinate lookup except the key stream numbers.
        writeQ(DebugEventQAEnum.INDEXJOINLOOKUP, new DebugEventIndexJoinLookupQ(
                strategy.getStrategyDesc().getLookupStrategy().toString().toLowerCase(),
                strategy.getStrategyDesc().getExpressionsTexts(),
                DebugRenderHelper.toOptionalIndexData(index)));
    }

    public void aIndexJoinLookup(Set<EventBean> events, Object keys) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the found set and passes the keys straight through.
        writeA(DebugEventQAEnum.INDEXJOINLOOKUP, new DebugEventIndexJoinLookupA(EventRenderUtil.toEvents(events), keys));
    }

    public void qInfraTriggeredLookup(SubordWMatchExprLookupStrategyType strategy) {
        if (!checkApplies()) {
            return;
        }
        // Records the strategy enum's name lowercased.
        writeQ(DebugEventQAEnum.INFRALOOKUP, new DebugEventInfraLookupQ(strategy.name().toLowerCase()));
    }

    public void aInfraTriggeredLookup(EventBean[] result) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the looked-up events.
        writeA(DebugEventQAEnum.INFRALOOKUP, new DebugEventInfraLookupA(EventRenderUtil.toEvents(result)));
    }

    public void qaStatementResultExecute(UniformPair<EventBean[]> pair, int statementId, String statementName, int agentInstanceId, long threadId) {
        if (!checkApplies()) {
            return;
        }
        // Both halves at once. The pair is rendered twice by toEventsPairStmtResult, with true and
        // false choosing the side. The threadId argument goes into the payload while the wrapper
        // carries the id of the thread calling here.
        writeQ(DebugEventQAEnum.STMTRESULTEXEC, new DebugEventStatementResultExecQ(DebugRenderHelper.toEventsPairStmtResult(pair, true), DebugRenderHelper.toEventsPairStmtResult(pair, false), statementId, statementName, agentInstanceId, threadId));
        writeA(DebugEventQAEnum.STMTRESULTEXEC, new DebugEventStatementResultExecA());
    }

    // Instrumentation that writes debug query/answer records through Kryo, for the thread that is marked valid.

    public void qOrderBy(EventBean[] generatingEvents, OrderByElement[] orderByElements) {
        // Records the generating events and the order-by elements rendered by renderOrderBy.
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.ORDERBY, new DebugEventOrderByQ(EventRenderUtil.toEvents(generatingEvents), DebugRenderHelper.renderOrderBy(orderByElements)));
    }

    public void aOrderBy(Object sortKey) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the sort key through toGroupableKey.
        writeA(DebugEventQAEnum.ORDERBY, new DebugEventOrderByA(DebugRenderHelper.toGroupableKey(sortKey)));
    }

    public void qInfraUpdate(EventBean underlyingEvent, EventBean[] eventsPerStream, int streamId, boolean hasVariables) {
        if (!checkApplies()) {
            return;
        }
        // Records the stream id, the underlying event, the events per stream and the hasVariables
        // flag.
        writeQ(DebugEventQAEnum.INFRAUPDATE, new DebugEventInfraUpdateQ(streamId, EventRenderUtil.toEvent(underlyingEvent), EventRenderUtil.toEvents(eventsPerStream), hasVariables));
    }

    public void aInfraUpdate(EventBean copyEvent) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the copied event.
        writeA(DebugEventQAEnum.INFRAUPDATE, new DebugEventInfraUpdateA(EventRenderUtil.toEvent(copyEvent)));
    }

    public void qInfraUpdateRHSExpr(int index, EventBeanUpdateItem item) {
        if (!checkApplies()) {
            return;
        }
        // Records only the assignment index.
        writeQ(DebugEventQAEnum.INFRAUPDATERHS, new DebugEventNamedWindowUpdateRHSQ(index));
    }

    public void aInfraUpdateRHSExpr(Object value) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the assigned value.
        writeA(DebugEventQAEnum.INFRAUPDATERHS, new DebugEventNamedWindowUpdateRHSA(EventRenderUtil.renderChainable(value)));
    }

    public void qInfraOnAction(OnTriggerType onTriggerType, EventBean[] triggeringEvents, EventBean[] matchingEvents) {
        if (!checkApplies()) {
            return;
        }
        // Records the trigger type's text and the triggering and matching events.
        writeQ(DebugEventQAEnum.INFRAONACTION, new DebugEventInfraOnActionQ(onTriggerType.getTextual(), EventRenderUtil.toEvents(triggeringEvents), EventRenderUtil.toEvents(matchingEvents)));
    }

    public void aInfraOnAction() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the on-action.
        writeA(DebugEventQAEnum.INFRAONACTION, new DebugEventInfraOnActionA());
    }

    public void qInfraMergeWhenThens(boolean matchingEvent, EventBean triggeringEvent, int numWhenClauses) {
        if (!checkApplies()) {
            return;
        }
        // matchingEvent picks the matched or unmatched tag; the answer and the item methods have
        // to be called with the same flag so their records land under matching tags.
        writeQ(matchingEvent ? DebugEventQAEnum.INFRAMERGEMATCHEDWHENTHENS : DebugEventQAEnum.INFRAMERGEUNMATCHEDWHENTHENS,
                new DebugEventInfraMergeWhenThensQ(EventRenderUtil.toEvent(triggeringEvent), numWhenClauses));
    }

    public void aInfraMergeWhenThens(boolean matchingEvent) {
        if (!checkApplies()) {
            return;
        }
        // Answer under the tag picked by the same matchingEvent rule.
        writeA(matchingEvent ? DebugEventQAEnum.INFRAMERGEMATCHEDWHENTHENS : DebugEventQAEnum.INFRAMERGEUNMATCHEDWHENTHENS,
                new DebugEventInfraMergeWhenThensA());
    }

    public void qInfraMergeWhenThenItem(boolean matchingEvent, int itemNumber) {
        if (!checkApplies()) {
            return;
        }
        // Item Q records the item number under the matched or unmatched item tag.
        writeQ(matchingEvent ? DebugEventQAEnum.INFRAMERGEMATCHEDWHENTHENITEM : DebugEventQAEnum.INFRAMERGEUNMATCHEDWHENTHENITEM,
                new DebugEventNamedWindowMergeWhenThenItemQ(itemNumber));
    }

    public void aInfraMergeWhenThenItem(boolean matchingEvent, boolean haveAppliedActions) {
        if (!checkApplies()) {
            return;
        }
        // Answer records whether actions were applied, under the same item tag.
        writeA(matchingEvent ? DebugEventQAEnum.INFRAMERGEMATCHEDWHENTHENITEM : DebugEventQAEnum.INFRAMERGEUNMATCHEDWHENTHENITEM,
                new DebugEventNamedWindowMergeWhenThenItemA(haveAppliedActions));
    }

    public void qInfraMergeWhenThenActions(int numActions) {
        if (!checkApplies()) {
            return;
        }
        // Records the number of actions.
        writeQ(DebugEventQAEnum.INFRAMERGEACTIONS, new DebugEventNamedWindowMergeActionsQ(numActions));
    }

    public void aInfraMergeWhenThenActions() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the actions.
        writeA(DebugEventQAEnum.INFRAMERGEACTIONS, new DebugEventNamedWindowMergeActionsA());
    }

    public void qInfraMergeWhenThenActionItem(int numAction, String typeName) {
        if (!checkApplies()) {
            return;
        }
        // Records the action number and the type name.
        writeQ(DebugEventQAEnum.INFRAMERGEACTIONITEM, new DebugEventNamedWindowMergeActionItemQ(numAction, typeName));
    }

    public void aInfraMergeWhenThenActionItem(boolean result) {
        if (!checkApplies()) {
            return;
        }
        // Answer records the action's boolean result.
        writeA(DebugEventQAEnum.INFRAMERGEACTIONITEM, new DebugEventNamedWindowMergeActionItemA(result));
    }

    public void qSplitStream(boolean namedWindowInsert, EventBean eventBean, ExprEvaluator[] whereClauses) {
        if (!checkApplies()) {
            return;
        }
        // Records "all" when namedWindowInsert is true and "first" otherwise, the event, and the
        // number of where clauses.
        writeQ(DebugEventQAEnum.SPLITSTREAM, new DebugEventSplitStreamQ(namedWindowInsert ? "all" : "first", EventRenderUtil.toEvent(eventBean), whereClauses.length));
    }

    public void aSplitStream(boolean namedWindowInsert, boolean isRouted) {
        if (!checkApplies()) {
            return;
        }
        // Answer records only whether the event was routed.
        writeA(DebugEventQAEnum.SPLITSTREAM, new DebugEventSplitStreamA(isRouted));
    }

    public void qSplitStreamWhere(int index) {
        if (!checkApplies()) {
            return;
        }
        // Records the index of the where clause being evaluated.
        writeQ(DebugEventQAEnum.SPLITSTREAMWHERE, new DebugEventSplitStreamWhereQ(index));
    }

    public void aSplitStreamWhere(Boolean passed) {
        if (!checkApplies()) {
            return;
        }
        // Answer with the boxed pass result.
        writeA(DebugEventQAEnum.SPLITSTREAMWHERE, new DebugEventSplitStreamWhereA(passed));
    }

    public void qSplitStreamRoute(int index) {
        if (!checkApplies()) {
            return;
        }
        // Records the index of the route being taken.
        writeQ(DebugEventQAEnum.SPLITSTREAMROUTE, new DebugEventSplitStreamRouteQ(index));
    }

    public void aSplitStreamRoute() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the route.
        writeA(DebugEventQAEnum.SPLITSTREAMROUTE, new DebugEventSplitStreamRouteA());
    }

    public void qUpdateIStream(InternalEventRouterEntry[] workQueue) {
        if (!checkApplies()) {
            return;
        }
        // Records the length of the work queue; an empty queue records 0.
        writeQ(DebugEventQAEnum.UPDATEISTREAM, new DebugEventUpdateIStreamQ(workQueue.length));
    }

    public void aUpdateIStream(EventBean newEvent, boolean cloned) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the resulting event and records the cloned flag.
        writeA(DebugEventQAEnum.UPDATEISTREAM, new DebugEventUpdateIStreamA(EventRenderUtil.toEvent(newEvent), cloned));
    }

    public void qUpdateIStreamApplyWhere() {
        if (!checkApplies()) {
            return;
        }
        // Empty Q for the update's where evaluation.
        writeQ(DebugEventQAEnum.UPDATEISTREAMAPPLYWHERE, new DebugEventUpdateIStreamApplyWhereQ());
    }

    public void aUpdateIStreamApplyWhere(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        // Answer with the boxed result.
        writeA(DebugEventQAEnum.UPDATEISTREAMAPPLYWHERE, new DebugEventUpdateIStreamApplyWhereA(result));
    }

    public void qUpdateIStreamApply(int index, InternalEventRouterEntry entry) {
        if (!checkApplies()) {
            return;
        }
        // Statement name and id come from the entry's output view through its statement result
        // service; the thread id is put into the payload as well as into the wrapper.
        writeQ(DebugEventQAEnum.UPDATEISTREAMAPPLY, new DebugEventUpdateIStreamApplyQ(index,
                entry.getOutputView().getStatementResultService().getStatementName(),
                entry.getOutputView().getStatementResultService().getStatementId(),
                Thread.currentThread().getId()));
    }

    public void aUpdateIStreamApply(EventBean updatedEvent, boolean requireStreamRepeat) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the updated event and records the requireStreamRepeat flag.
        writeA(DebugEventQAEnum.UPDATEISTREAMAPPLY, new DebugEventUpdateIStreamApplyA(EventRenderUtil.toEvent(updatedEvent), requireStreamRepeat));
    }

    public void qUpdateIStreamApplyAssignments(InternalEventRouterEntry entry) {
        if (!checkApplies()) {
            return;
        }
        // Records the number of assignments the entry holds.
        writeQ(DebugEventQAEnum.UPDATEISTREAMAPPLYASSIGNMENTS, new DebugEventUpdateIStreamApplyAssignmentsQ(entry.getAssignments().length));
    }

    public void aUpdateIStreamApplyAssignments(Object[] values) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the whole values array through renderChainable.
        writeA(DebugEventQAEnum.UPDATEISTREAMAPPLYASSIGNMENTS, new DebugEventUpdateIStreamApplyAssignmentsA(EventRenderUtil.renderChainable(values)));
    }

    public void qUpdateIStreamApplyAssignmentItem(int assignmentNum) {
        if (!checkApplies()) {
            return;
        }
        // Records the assignment number.
        writeQ(DebugEventQAEnum.UPDATEISTREAMAPPLYASSIGNMENTITEM, new DebugEventUpdateIStreamApplyAssignmentItemQ(assignmentNum));
    }

    public void aUpdateIStreamApplyAssignmentItem(Object value) {
        if (!checkApplies()) {
            return;
        }
        // Answer renders the assigned value.
        writeA(DebugEventQAEnum.UPDATEISTREAMAPPLYASSIGNMENTITEM, new DebugEventUpdateIStreamApplyAssignmentItemA(EventRenderUtil.renderChainable(value)));
    }

    public void qPatternGuardScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        // The scheduled-evaluation hooks for guard, observer, context, output rate and historical
        // sources share the generic empty records and differ only by tag.
        writeQ(DebugEventQAEnum.PATTERNGUARDSCHEDULEEVAL, new DebugEventGenericEmptyQ());
    }

    public void aPatternGuardScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the guard evaluation.
        writeA(DebugEventQAEnum.PATTERNGUARDSCHEDULEEVAL, new DebugEventGenericEmptyA());
    }

    public void qPatternObserverScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        // Observer scheduled evaluation, told apart by its tag alone.
        writeQ(DebugEventQAEnum.PATTERNOBSERVERSCHEDULEEVAL, new DebugEventGenericEmptyQ());
    }

    public void aPatternObserverScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the observer evaluation.
        writeA(DebugEventQAEnum.PATTERNOBSERVERSCHEDULEEVAL, new DebugEventGenericEmptyA());
    }

    public void qTableAddEvent(EventBean theEvent) {
        if (!checkApplies()) {
            return;
        }
        // Table row add records the event through the generic event record.
        writeQ(DebugEventQAEnum.TABLEROWADD, new DebugEventGenericEventQ(EventRenderUtil.toEvent(theEvent)));
    }

    public void aTableAddEvent() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the row add.
        writeA(DebugEventQAEnum.TABLEROWADD, new DebugEventGenericEventA());
    }

    public void qTableDeleteEvent(EventBean theEvent) {
        if (!checkApplies()) {
            return;
        }
        // Table row delete uses the same record type under its own tag.
        writeQ(DebugEventQAEnum.TABLEROWDELETE, new DebugEventGenericEventQ(EventRenderUtil.toEvent(theEvent)));
    }

    public void aTableDeleteEvent() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the row delete.
        writeA(DebugEventQAEnum.TABLEROWDELETE, new DebugEventGenericEventA());
    }

    public void qaTableUpdatedEvent(EventBean theEvent) {
        if (!checkApplies()) {
            return;
        }
        // Both halves at once: the Q renders the updated row and the A is empty.
        writeQ(DebugEventQAEnum.TABLEROWUPDATED, new DebugEventGenericEventQ(EventRenderUtil.toEvent(theEvent)));
        writeA(DebugEventQAEnum.TABLEROWUPDATED, new DebugEventGenericEventA());
    }

    public void qaTableUpdatedEventWKeyBefore(EventBean theEvent) {
        if (!checkApplies()) {
            return;
        }
        // Before-image of a keyed update, written as a complete pair.
        writeQ(DebugEventQAEnum.TABLEROWUPDATEBEFORE, new DebugEventGenericEventQ(EventRenderUtil.toEvent(theEvent)));
        writeA(DebugEventQAEnum.TABLEROWUPDATEBEFORE, new DebugEventGenericEventA());
    }

    public void qaTableUpdatedEventWKeyAfter(EventBean theEvent) {
        if (!checkApplies()) {
            return;
        }
        // After-image of a keyed update, written as a complete pair.
        writeQ(DebugEventQAEnum.TABLEROWUPDATEAFTER, new DebugEventGenericEventQ(EventRenderUtil.toEvent(theEvent)));
        writeA(DebugEventQAEnum.TABLEROWUPDATEAFTER, new DebugEventGenericEventA());
    }

    public void qContextScheduledEval(ContextDescriptor contextDescriptor) {
        if (!checkApplies()) {
            return;
        }
        // Context scheduled evaluation with an empty Q.
        writeQ(DebugEventQAEnum.CONTEXTSCHEDULEEVAL, new DebugEventGenericEmptyQ());
    }

    public void aContextScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the context evaluation.
        writeA(DebugEventQAEnum.CONTEXTSCHEDULEEVAL, new DebugEventGenericEmptyA());
    }

    public void qOutputRateConditionScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        // Output rate scheduled evaluation with an empty Q.
        writeQ(DebugEventQAEnum.OUTPUTRATECONDSCHEDULEEVAL, new DebugEventGenericEmptyQ());
    }

    public void aOutputRateConditionScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the output rate evaluation.
        writeA(DebugEventQAEnum.OUTPUTRATECONDSCHEDULEEVAL, new DebugEventGenericEmptyA());
    }

    public void qHistoricalScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        // Historical scheduled evaluation with an empty Q.
        writeQ(DebugEventQAEnum.HISTORICALSCHEDULEEVAL, new DebugEventGenericEmptyQ());
    }

    public void aHistoricalScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        // Empty answer closing the historical evaluation.
        writeA(DebugEventQAEnum.HISTORICALSCHEDULEEVAL, new DebugEventGenericEmptyA());
    }

    private boolean checkApplies() {
        // Gate for every callback except the stimulant q methods, which check the engine URI
        // instead. The Long is unboxed, so this compares numbers; with the initial -1 it is false
        // on every thread until a stimulant q call sets the marker.
        return validThreadIds.get() == Thread.currentThread().getId();
    }

    private void writeQ(DebugEventQAEnum enumBit, DebugEventQ q) {
        // Wraps the payload with its tag and the calling thread's id. The file is shared by all
        // threads, so the id is what lets a reader separate their interleaved records.
        writeInternal(new DebugEventQWrapper(enumBit, q, Thread.currentThread().getId()));
    }

    private void writeA(DebugEventQAEnum enumBit, DebugEventA a) {
        // Answer counterpart of writeQ. A reader matches a Q to an A by tag and thread id, so both
        // halves have to run on the same thread.
        writeInternal(new DebugEventAWrapper(enumBit, a, Thread.currentThread().getId()));
    }

    /**
     * Synchronized on this provider so concurrent threads write whole records one after another
     * into the shared Kryo and Output; without it, bytes of two records could interleave in the
     * buffer.
     */
    private synchronized void writeInternal(Object object) {
        // writeQ and writeA always pass a freshly built wrapper, so this check matters only for a
        // direct call with null.
        if (object == null) {
            throw new IllegalArgumentException("Invalid null record");
        }
        // writeClassAndObject stores the class together with the object, so each record can be
        // read back without knowing its type in advance.
        kryo.writeClassAndObject(output, object);
        // Flushing after every record pushes the bytes to the file stream at once, so the trace
        // holds every record written so far even if the stream is never closed.
        output.flush();
    }
}
