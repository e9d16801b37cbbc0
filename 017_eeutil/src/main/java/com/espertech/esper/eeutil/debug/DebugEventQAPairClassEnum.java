/*
 * Maps each debug event kind to two classes: a class whose name ends in Q and the matching class
 * whose name ends in A. Both come from the eeutil debug domain packages (core, expr, filter,
 * pattern, regex and schedule). Each enum constant passes its two Class literals to the private
 * constructor, which stores them in final fields. Callers read them back through getQclass and
 * getAclass. The mapping is fixed once the enum class is initialized and has no setters, and the
 * order of declaration sets each constant's ordinal and the order that values() returns.
 */
package com.espertech.esper.eeutil.debug;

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
import com.espertech.esper.eeutil.domain.debug.core.DebugEventIndexMaintAddRemoveQ;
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
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternGenericStartQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternGuardGuardQuitA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternGuardGuardQuitQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternMatchUntilEvalFalseA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternMatchUntilEvalFalseQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternMatchUntilEvalTrueA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternMatchUntilEvalTrueQ;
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

/**
 * The enum maps only one way, from a constant to its classes; no method here goes from a class
 * back to its constant. A caller holding DebugEventTimeQ.class must scan values() and compare
 * getQclass() with ==, which works because a class loaded by one class loader has a single Class
 * object. Because enum constants have identity semantics, they can also key an EnumMap or fill an
 * EnumSet without any extra equals or hashCode logic.
 */
public enum DebugEventQAPairClassEnum {

    /**
     * The four pairs built on Generic classes from the core package open the list, so
     * GENERICEVENT_PAIR has ordinal 0, GENERICIR_PAIR 1, GENERICJOINRESULT_PAIR 2 and
     * GENERICEMPTY_PAIR 3. Inserting a constant anywhere above a given one shifts that one's
     * ordinal by one, which matters to any code that stores or compares ordinals rather than
     * names.
     */
    GENERICEVENT_PAIR(DebugEventGenericEventQ.class, DebugEventGenericEventA.class),
    GENERICIR_PAIR(DebugEventGenericIRQ.class, DebugEventGenericIRA.class),
    GENERICJOINRESULT_PAIR(DebugEventGenericJoinResultIRQ.class, DebugEventGenericJoinResultIRA.class),
    GENERICEMPTY_PAIR(DebugEventGenericEmptyQ.class, DebugEventGenericEmptyA.class),

    /**
     * Pairs for stimulant, event, time, named window, statement result and context partition
     * classes, all from the core package. The CP variants (EVENTCP_PAIR, TIMECP_PAIR,
     * NAMEDWINDOWCP_PAIR) take the CP from their class stems and map to classes distinct from
     * their plain counterparts: TIME_PAIR gives DebugEventTimeQ while TIMECP_PAIR gives
     * DebugEventTimeCPQ.
     */
    STIMULANTEVENT_PAIR(DebugEventStimulantEventQ.class, DebugEventStimulantEventA.class),
    STIMULANTTIME_PAIR(DebugEventStimulantTimeQ.class, DebugEventStimulantTimeA.class),
    STIMULANTMGMT_PAIR(DebugEventStimulantMgmtQ.class, DebugEventStimulantMgmtA.class),
    EVENT_PAIR(DebugEventEventQ.class, DebugEventEventA.class),
    EVENTCP_PAIR(DebugEventEventCPQ.class, DebugEventEventCPA.class),
    TIME_PAIR(DebugEventTimeQ.class, DebugEventTimeA.class),
    TIMECP_PAIR(DebugEventTimeCPQ.class, DebugEventTimeCPA.class),
    NAMEDWINDOWDISPATCH_PAIR(DebugEventNamedWindowDispatchQ.class, DebugEventNamedWindowDispatchA.class),
    NAMEDWINDOWCP_PAIR(DebugEventNamedWindowCPQ.class, DebugEventNamedWindowCPA.class),
    /**
     * STMTRESULTEXEC_PAIR is one of several constants whose name is not simply the class stem in
     * capitals: its classes spell StatementResultExec. valueOf matches the constant name exactly,
     * so a string built from the class name, such as "STATEMENTRESULTEXEC_PAIR", would throw
     * IllegalArgumentException, and a null argument throws NullPointerException.
     */
    STMTRESULTEXEC_PAIR(DebugEventStatementResultExecQ.class, DebugEventStatementResultExecA.class),
    CONTEXTPARTITIONALLOCATE_PAIR(DebugEventContextPartitionAllocateQ.class, DebugEventContextPartitionAllocateA.class),
    CONTEXTPARTITIONDESTROY_PAIR(DebugEventContextPartitionDestroyQ.class, DebugEventContextPartitionDestroyA.class),

    /**
     * These three are the only constants whose classes come from the schedule package. They sit
     * between runs of core-package pairs, so the enum order does not follow the package grouping
     * of the imports. Counting the four generic and twelve following pairs, SCHEDULEADD_PAIR has
     * ordinal 16.
     */
    SCHEDULEADD_PAIR(DebugEventScheduleAddQ.class, DebugEventScheduleAddA.class),
    SCHEDULEREMOVE_PAIR(DebugEventScheduleRemoveQ.class, DebugEventScheduleRemoveA.class),
    SCHEDULEEVAL_PAIR(DebugEventScheduleEvalQ.class, DebugEventScheduleEvalA.class),

    /**
     * Output processing and output rate condition pairs from the core package. The rate condition
     * constants shorten Condition to COND, while both classes of each pair spell it in full, as in
     * DebugEventOutputRateConditionUpdQ.
     */
    OUTPUTPROCESSNONJOIN_PAIR(DebugEventOutputProcessNonJoinQ.class, DebugEventOutputProcessNonJoinA.class),
    OUTPUTPROCESSJOIN_PAIR(DebugEventOutputProcessJoinQ.class, DebugEventOutputProcessJoinA.class),
    OUTPUTRATECONDUPD_PAIR(DebugEventOutputRateConditionUpdQ.class, DebugEventOutputRateConditionUpdA.class),
    OUTPUTRATECONDOUTPUT_PAIR(DebugEventOutputRateConditionOutputQ.class, DebugEventOutputRateConditionOutputA.class),
    
    /**
     * RESULTSETPROCESS_PAIR wraps DebugEventResultSetQ and DebugEventResultSetA, whose names lack
     * the PROCESS word that the constant adds. RESULTSETPROCESSGROUPKEY_PAIR likewise adds it to
     * the ResultSetGroupKey classes.
     */
    RESULTSETPROCESS_PAIR(DebugEventResultSetQ.class, DebugEventResultSetA.class),
    RESULTSETPROCESSGROUPKEY_PAIR(DebugEventResultSetGroupKeyQ.class, DebugEventResultSetGroupKeyA.class),

    /**
     * AGGUNGROUPEDENTERLEAVE_PAIR and AGGGROUPEDENTERLEAVE_PAIR use classes whose names spell
     * Aggregation, without EnterLeave, while the next three constants use Agg-named classes.
     * SELECTCLAUSE_PAIR closes this core-package run.
     */
    AGGUNGROUPEDENTERLEAVE_PAIR(DebugEventAggregationUngroupedQ.class, DebugEventAggregationUngroupedA.class),
    AGGGROUPEDENTERLEAVE_PAIR(DebugEventAggregationGroupedQ.class, DebugEventAggregationGroupedA.class),
    AGGEVALPARAM_PAIR(DebugEventAggEvalParamQ.class, DebugEventAggEvalParamA.class),
    AGGNOACCESSENTERLEAVE_PAIR(DebugEventAggNoAccessEnterLeaveQ.class, DebugEventAggNoAccessEnterLeaveA.class),
    AGGACCESSENTERLEAVE_PAIR(DebugEventAggAccessEnterLeaveQ.class, DebugEventAggAccessEnterLeaveA.class),
    SELECTCLAUSE_PAIR(DebugEventSelectClauseQ.class, DebugEventSelectClauseA.class),

    /**
     * These two expr-package pairs stand apart from the main block of expr pairs further down.
     * Code that wants every expr pair therefore cannot take one contiguous ordinal range and has
     * to test each constant on its own.
     */
    EXPRBOOL_PAIR(DebugEventExprBoolQ.class, DebugEventExprBoolA.class),
    EXPRVALUE_PAIR(DebugEventExprValueQ.class, DebugEventExprValueA.class),

    /**
     * Regex-package pairs. REGEX_PAIR has the bare RegEx stem, so its classes are DebugEventRegExQ
     * and DebugEventRegExA. The other seven add a suffix (State, Partition, Measure, Out,
     * IntervalState, IntervalValue, ScheduledEval) that both classes of the pair share.
     */
    REGEX_PAIR(DebugEventRegExQ.class, DebugEventRegExA.class),
    REGEXSTATE_PAIR(DebugEventRegExStateQ.class, DebugEventRegExStateA.class),
    REGEXPARTITION_PAIR(DebugEventRegExPartitionQ.class, DebugEventRegExPartitionA.class),
    REGEXMEASURE_PAIR(DebugEventRegExMeasureQ.class, DebugEventRegExMeasureA.class),
    REGEXOUT_PAIR(DebugEventRegExOutQ.class, DebugEventRegExOutA.class),
    REGEXINTERVALSTATE_PAIR(DebugEventRegExIntervalStateQ.class, DebugEventRegExIntervalStateA.class),
    REGEXINTERVALVALUE_PAIR(DebugEventRegExIntervalValueQ.class, DebugEventRegExIntervalValueA.class),
    REGEXSCHEDULEDEVAL_PAIR(DebugEventRegExScheduledEvalQ.class, DebugEventRegExScheduledEvalA.class),
    /**
     * Pattern-package pairs run from here to PATTERNROOTSTART_PAIR, thirteen constants in all.
     * Their order mixes Generic, Root and node-specific kinds rather than sorting them. Adding a
     * new pattern pair at the end of this run leaves every earlier ordinal unchanged but shifts
     * each constant that follows it.
     */
    PATTERNGENERICEVALTRUE_PAIR(DebugEventPatternGenericEvalTrueQ.class, DebugEventPatternGenericEvalTrueA.class),
    PATTERNROOTEVALTRUE_PAIR(DebugEventPatternRootEvalTrueQ.class, DebugEventPatternRootEvalTrueA.class),
    PATTERNFILTERMATCH_PAIR(DebugEventPatternFilterMatchQ.class, DebugEventPatternFilterMatchA.class),
    PATTERNFOLLOWEDBYEVALTRUE_PAIR(DebugEventPatternFollowedByEvalTrueQ.class, DebugEventPatternFollowedByEvalTrueA.class),
    PATTERNEVERYDISTINCTEVALTRUE_PAIR(DebugEventPatternEveryDistinctEvalTrueQ.class, DebugEventPatternEveryDistinctEvalTrueA.class),
    PATTERNMATCHUNTILEVALTRUE_PAIR(DebugEventPatternMatchUntilEvalTrueQ.class, DebugEventPatternMatchUntilEvalTrueA.class),
    PATTERNGENERICQUITOREVALFALSE_PAIR(DebugEventPatternGenericQuitOrEvalFalseQ.class, DebugEventPatternGenericQuitOrEvalFalseA.class),
    PATTERNGENERICSTART_PAIR(DebugEventPatternGenericStartQ.class, DebugEventPatternGenericStartA.class),
    PATTERNGUARDGUARDQUIT_PAIR(DebugEventPatternGuardGuardQuitQ.class, DebugEventPatternGuardGuardQuitA.class),
    PATTERNMATCHUNTILEVALFALSE_PAIR(DebugEventPatternMatchUntilEvalFalseQ.class, DebugEventPatternMatchUntilEvalFalseA.class),
    PATTERNROOTQUIT_PAIR(DebugEventPatternRootQuitQ.class, DebugEventPatternRootQuitA.class),
    PATTERNROOTEVALFALSE_PAIR(DebugEventPatternRootEvalFalseQ.class, DebugEventPatternRootEvalFalseA.class),
    PATTERNROOTSTART_PAIR(DebugEventPatternRootStartQ.class, DebugEventPatternRootStartA.class),
    /**
     * The main run of expr-package pairs, ending at EXPRMETHODCHAINELEMENT_PAIR. The three generic
     * constants drop the Return word from the class stem, so EXPRGENERICBOOL_PAIR maps to
     * DebugEventExprGenericReturnBoolQ and DebugEventExprGenericReturnBoolA. The string and object
     * forms follow the same pattern.
     */
    EXPRGENERICBOOL_PAIR(DebugEventExprGenericReturnBoolQ.class, DebugEventExprGenericReturnBoolA.class),
    EXPRGENERICSTRING_PAIR(DebugEventExprGenericReturnStringQ.class, DebugEventExprGenericReturnStringA.class),
    EXPRGENERICOBJECT_PAIR(DebugEventExprGenericReturnObjectQ.class, DebugEventExprGenericReturnObjectA.class),
    EXPRBITWISE_PAIR(DebugEventExprBitwiseQ.class, DebugEventExprBitwiseA.class),
    EXPRIDENT_PAIR(DebugEventExprIdentQ.class, DebugEventExprIdentA.class),
    EXPRCONST_PAIR(DebugEventExprConstQ.class, DebugEventExprConstA.class),
    EXPRMATH_PAIR(DebugEventExprMathQ.class, DebugEventExprMathA.class),
    EXPRRELOP_PAIR(DebugEventExprRelOpQ.class, DebugEventExprRelOpA.class),
    EXPRSTREAMUNDSELECT_PAIR(DebugEventExprStreamUndSelectQ.class, DebugEventExprStreamUndSelectA.class),
    EXPRPLUGINSINGLROW_PAIR(DebugEventExprPluginSingleRowQ.class, DebugEventExprPluginSingleRowA.class),
    EXPRDECLARED_PAIR(DebugEventExprDeclaredQ.class, DebugEventExprDeclaredA.class),
    /**
     * EXPRTABLEACCESSSUBPROP_PAIR and EXPRTABLEACCESSSUBPROPACCESSOR_PAIR share a prefix but name
     * separate classes. valueOf matches whole names only, so "EXPRTABLEACCESSSUBPROP_PAIR"
     * resolves to the first and never to the accessor pair.
     */
    EXPRTABLEACCESSSUBPROP_PAIR(DebugEventExprTableAccessSubpropQ.class, DebugEventExprTableAccessSubpropA.class),
    EXPRTABLEACCESSTOP_PAIR(DebugEventExprTableAccessTopQ.class, DebugEventExprTableAccessTopA.class),
    EXPRTABLEACCESSSUBPROPACCESSOR_PAIR(DebugEventExprTableAccessSubpropAccessorQ.class, DebugEventExprTableAccessSubpropAccessorA.class),
    /**
     * EXPRMETHODCHAIN_PAIR and EXPRMETHODCHAINELEMENT_PAIR also share a prefix while naming
     * distinct classes: DebugEventExprMethodChainQ versus DebugEventExprMethodChainElementQ.
     */
    EXPRMETHODCHAIN_PAIR(DebugEventExprMethodChainQ.class, DebugEventExprMethodChainA.class),
    EXPRMETHODCHAINELEMENT_PAIR(DebugEventExprMethodChainElementQ.class, DebugEventExprMethodChainElementA.class),
    
    /**
     * View pairs from the core package: scheduled evaluation, indicate and process IR, each with
     * its own Q and A classes.
     */
    VIEWSCHEDULEDEVAL_PAIR(DebugEventViewScheduledEvalQ.class, DebugEventViewScheduledEvalA.class),
    VIEWINDICATE_PAIR(DebugEventViewIndicateQ.class, DebugEventViewIndicateA.class),
    VIEWPROCESSIR_PAIR(DebugEventViewProcessIRQ.class, DebugEventViewProcessIRA.class),

    /**
     * The only constant built on the SubselectAggregation classes from the core package.
     */
    SUBSELECTAGGREGATION_PAIR(DebugEventSubselectAggregationQ.class, DebugEventSubselectAggregationA.class),

    /**
     * Filter activation pairs for subselect, stream, named window and on-trigger, plus
     * ROUTEBETWEENSTMT_PAIR, whose classes carry a Filter prefix
     * (DebugEventFilterRouteBetweenStmtQ) that the constant name drops. All five come from the
     * core package, not the filter package that the FILTERSVC constants below use.
     */
    FILTERACTIVATIONSUBSELECT_PAIR(DebugEventFilterActivationSubselectQ.class, DebugEventFilterActivationSubselectA.class),
    FILTERACTIVATIONSTREAM_PAIR(DebugEventFilterActivationStreamQ.class, DebugEventFilterActivationStreamA.class),
    FILTERACTIVATIONNAMEDWINDOW_PAIR(DebugEventFilterActivationNamedWindowQ.class, DebugEventFilterActivationNamedWindowA.class),
    FILTERACTIVATIONONTRIGGER_PAIR(DebugEventFilterActivationOnTriggerQ.class, DebugEventFilterActivationOnTriggerA.class),
    ROUTEBETWEENSTMT_PAIR(DebugEventFilterRouteBetweenStmtQ.class, DebugEventFilterRouteBetweenStmtA.class),

    /**
     * Index maintenance and lookup pairs from the core package. INDEXSUBORDLOOKUP_PAIR and
     * INDEXJOINLOOKUP_PAIR name separate lookup classes rather than sharing one.
     */
    INDEXMAINTADDREMOVE_PAIR(DebugEventIndexMaintAddRemoveQ.class, DebugEventIndexMaintAddRemoveA.class),
    INDEXSUBORDLOOKUP_PAIR(DebugEventIndexSubordLookupQ.class, DebugEventIndexSubordLookupA.class),
    INDEXJOINLOOKUP_PAIR(DebugEventIndexJoinLookupQ.class, DebugEventIndexJoinLookupA.class),
    /**
     * The filter-package pairs. FILTERSVCHANDLESETINDEX_PAIR maps to the HandleSetIndexes classes,
     * where the plural appears only in the class names. FILTERSVCREVERSEBOOLEAN_PAIR and
     * FILTERSVCREVERSEBOOLEANEXPR_PAIR share a prefix but name separate classes.
     */
    FILTERSVCEVAL_PAIR(DebugEventFilterSvcEvalQ.class, DebugEventFilterSvcEvalA.class),
    FILTERSVCADDREMOVE_PAIR(DebugEventFilterSvcAddRemoveQ.class, DebugEventFilterSvcAddRemoveA.class),
    FILTERSVCHANDLESETINDEX_PAIR(DebugEventFilterSvcHandleSetIndexesQ.class, DebugEventFilterSvcHandleSetIndexesA.class),
    FILTERSVCHANDLESETCALLBACK_PAIR(DebugEventFilterSvcHandleSetCallbackQ.class, DebugEventFilterSvcHandleSetCallbackA.class),
    FILTERSVCREVERSEINDEX_PAIR(DebugEventFilterSvcReverseIndexQ.class, DebugEventFilterSvcReverseIndexA.class),
    FILTERSVCREVERSEBOOLEAN_PAIR(DebugEventFilterSvcReverseBooleanQ.class, DebugEventFilterSvcReverseBooleanA.class),
    FILTERSVCREVERSEBOOLEANEXPR_PAIR(DebugEventFilterSvcReverseBooleanExprQ.class, DebugEventFilterSvcReverseBooleanExprA.class),

    /**
     * Clause-level pairs from the core package. WHERECLAUSEFILTER_PAIR maps to
     * DebugEventWhereClauseQ and DebugEventWhereClauseA, and WHERECLAUSEFILTEREVAL_PAIR maps to
     * the WhereClauseEval classes, so the FILTER word appears only in the constant names.
     */
    WHERECLAUSEFILTER_PAIR(DebugEventWhereClauseQ.class, DebugEventWhereClauseA.class),
    WHERECLAUSEFILTEREVAL_PAIR(DebugEventWhereClauseEvalQ.class, DebugEventWhereClauseEvalA.class),
    HAVINGCLAUSENONJOIN_PAIR(DebugEventHavingClauseNonJoinQ.class, DebugEventHavingClauseNonJoinA.class),
    HAVINGCLAUSEJOIN_PAIR(DebugEventHavingClauseJoinQ.class, DebugEventHavingClauseJoinA.class),
    ORDERBY_PAIR(DebugEventOrderByQ.class, DebugEventOrderByA.class),

    /**
     * Join pairs. JOINCOMPOSITIONSTEPUPDINDEX_PAIR uses the JoinUpdateIndex classes, whose stem
     * has neither COMPOSITION nor STEP. JOINCOMPOSITIONQUERYSTRATEGY_PAIR keeps its full stem.
     */
    JOINEXECPROCESS_PAIR(DebugEventJoinExecProcessQ.class, DebugEventJoinExecProcessA.class),
    JOINDISPATCH_PAIR(DebugEventJoinDispatchQ.class, DebugEventJoinDispatchA.class),
    JOINCOMPOSITIONSTEPUPDINDEX_PAIR(DebugEventJoinUpdateIndexQ.class, DebugEventJoinUpdateIndexA.class),
    JOINCOMPOSITIONQUERYSTRATEGY_PAIR(DebugEventJoinCompositionQueryStrategyQ.class, DebugEventJoinCompositionQueryStrategyA.class),
    /**
     * The INFRA constants mix two class families. INFRALOOKUP, INFRAONACTION, INFRAUPDATE and
     * INFRAMERGEWHENTHENS use Infra-named classes, while INFRAUPDATERHS, INFRAMERGEWHENTHENITEM,
     * INFRAMERGEACTIONS and INFRAMERGEACTIONITEM use NamedWindow-named classes. A search of this
     * enum by class name prefix alone would miss half of this group.
     */
    INFRALOOKUP_PAIR(DebugEventInfraLookupQ.class, DebugEventInfraLookupA.class),
    INFRAONACTION_PAIR(DebugEventInfraOnActionQ.class, DebugEventInfraOnActionA.class),
    INFRAUPDATE_PAIR(DebugEventInfraUpdateQ.class, DebugEventInfraUpdateA.class),
    INFRAUPDATERHS_PAIR(DebugEventNamedWindowUpdateRHSQ.class, DebugEventNamedWindowUpdateRHSA.class),
    INFRAMERGEWHENTHENS_PAIR(DebugEventInfraMergeWhenThensQ.class, DebugEventInfraMergeWhenThensA.class),
    INFRAMERGEWHENTHENITEM_PAIR(DebugEventNamedWindowMergeWhenThenItemQ.class, DebugEventNamedWindowMergeWhenThenItemA.class),
    INFRAMERGEACTIONS_PAIR(DebugEventNamedWindowMergeActionsQ.class, DebugEventNamedWindowMergeActionsA.class),
    INFRAMERGEACTIONITEM_PAIR(DebugEventNamedWindowMergeActionItemQ.class, DebugEventNamedWindowMergeActionItemA.class),

    /**
     * Split stream pairs: the base pair, then its Where and Route variants, each mapping to its
     * own Q and A classes in the core package.
     */
    SPLITSTREAM_PAIR(DebugEventSplitStreamQ.class, DebugEventSplitStreamA.class),
    SPLITSTREAMWHERE_PAIR(DebugEventSplitStreamWhereQ.class, DebugEventSplitStreamWhereA.class),
    SPLITSTREAMROUTE_PAIR(DebugEventSplitStreamRouteQ.class, DebugEventSplitStreamRouteA.class),

    /**
     * The UPDATEISTREAM constants nest by name: the base pair, its Apply pair, then Apply's Where,
     * Assignments and AssignmentItem pairs. UPDATEISTREAMAPPLYASSIGNMENTITEM_PAIR is the last
     * constant, so its ordinal equals values().length - 1.
     */
    UPDATEISTREAM_PAIR(DebugEventUpdateIStreamQ.class, DebugEventUpdateIStreamA.class),
    UPDATEISTREAMAPPLY_PAIR(DebugEventUpdateIStreamApplyQ.class, DebugEventUpdateIStreamApplyA.class),
    UPDATEISTREAMAPPLYWHERE_PAIR(DebugEventUpdateIStreamApplyWhereQ.class, DebugEventUpdateIStreamApplyWhereA.class),
    UPDATEISTREAMAPPLYASSIGNMENTS_PAIR(DebugEventUpdateIStreamApplyAssignmentsQ.class, DebugEventUpdateIStreamApplyAssignmentsA.class),
    UPDATEISTREAMAPPLYASSIGNMENTITEM_PAIR(DebugEventUpdateIStreamApplyAssignmentItemQ.class, DebugEventUpdateIStreamApplyAssignmentItemA.class),
/**
 * The semicolon ends the constant list after a trailing comma, which Java accepts. A new constant
 * placed just before this line changes no existing ordinal.
 */
;

    /**
     * Set once, by the constructor, from its first argument. It is declared as a raw Class, so the
     * compiler ties it to no particular debug event type, and a caller that needs a typed Class<?
     * extends T> has to cast.
     */
    private final Class qclass;
    /**
     * Set once from the second constructor argument, which in every constant above is the class
     * whose name ends in A. The same raw-type limits as qclass apply.
     */
    private final Class aclass;

    /**
     * Enum constructors run only from the constant declarations above, once per constant while the
     * enum class initializes. The arguments are stored without null checks and without any check
     * that the two classes belong together, so the pairing depends on each declaration passing the
     * Q class first and the A class second.
     */
    private DebugEventQAPairClassEnum(Class qclass, Class aclass) {
        this.qclass = qclass;
        this.aclass = aclass;
    }

    /**
     * Returns the stored first class unchanged; for TIME_PAIR that is DebugEventTimeQ.class.
     * Repeated calls return the same Class object, so results can be compared with ==.
     */
    public Class getQclass() {
        return qclass;
    }

    /**
     * Returns the stored second class; for TIME_PAIR that is DebugEventTimeA.class. Together with
     * getQclass, this is the only way the enum exposes its pairs.
     */
    public Class getAclass() {
        return aclass;
    }
}
