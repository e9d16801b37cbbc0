package com.espertech.esper.eeutil.debug;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.common.EventRenderUtil;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprBitwiseA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprBitwiseQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprConstA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprConstQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprIdentA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprIdentQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprTableAccessSubpropA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprTableAccessSubpropAccessorA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprTableAccessSubpropAccessorQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprTableAccessSubpropQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprTableAccessTopA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprTableAccessTopQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprValueA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprValueQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternEveryDistinctEvalTrueA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternEveryDistinctEvalTrueQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternFilterMatchA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternFilterMatchQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternFollowedByEvalTrueA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternFollowedByEvalTrueQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternGenericEvalTrueA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternGenericEvalTrueQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootEvalTrueA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootEvalTrueQ;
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
import com.espertech.esper.eeutil.domain.debug.schedule.DebugEventScheduleAddA;
import com.espertech.esper.eeutil.domain.debug.schedule.DebugEventScheduleAddQ;
import com.espertech.esper.eeutil.domain.debug.schedule.DebugEventScheduleEvalA;
import com.espertech.esper.eeutil.domain.debug.schedule.DebugEventScheduleEvalQ;
import com.espertech.esper.eeutil.domain.debug.schedule.DebugEventScheduleRemoveA;
import com.espertech.esper.eeutil.domain.debug.schedule.DebugEventScheduleRemoveQ;
import com.espertech.esper.epl.expression.baseagg.ExprAggregateNode;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeUtility;
import com.espertech.esper.metrics.instrumentation.Instrumentation;
import com.espertech.esper.pattern.EvalAndNode;
import com.espertech.esper.pattern.EvalEveryDistinctNode;
import com.espertech.esper.pattern.EvalEveryNode;
import com.espertech.esper.pattern.EvalFilterNode;
import com.espertech.esper.pattern.EvalFollowedByNode;
import com.espertech.esper.pattern.EvalGuardNode;
import com.espertech.esper.pattern.EvalOrNode;
import com.espertech.esper.pattern.MatchedEventMap;
import com.espertech.esper.rowregex.RegexNFAStateEntry;
import com.espertech.esper.rowregex.RegexPartitionState;
import com.espertech.esper.schedule.ScheduleHandle;
import com.espertech.esper.schedule.ScheduleSlot;
import com.espertech.esper.type.BitWiseOpEnum;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Instrumentation callbacks that record expression, regular-expression, scheduling and pattern
 * events for debugging.
 */
public class DebugInstrumentationProvider implements Instrumentation {
    /**
     * Every callback tests checkApplies() first and returns before building anything. As a result,
     * nodes, events and values are rendered to text only when recording applies. Each q method
     * writes a Q record and its a counterpart writes an A record under the same DebugEventQAEnum
     * constant. Changing the constant on one side alone would leave the pair unmatched.
     */
    public void qExprBitwise(ExprNode node, BitWiseOpEnum bitWiseOpEnum) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRBITWISE, new DebugEventExprBitwiseQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(node), bitWiseOpEnum.getExpressionText()));
    }

    public void aExprBitwise(Object result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRBITWISE, new DebugEventExprBitwiseA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprIdent(String fullUnresolvedName) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRIDENT, new DebugEventExprIdentQ(fullUnresolvedName));
    }

    public void aExprIdent(Object result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRIDENT, new DebugEventExprIdentA(EventRenderUtil.renderChainable(result)));
    }

    /**
     * A constant gets its Q and A records written back to back under one constant. The Q record
     * carries nothing and the A record carries the rendered value. The Q write must stay first so
     * the answer never comes before its query.
     */
    public void qaExprConst(Object result) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRCONST, new DebugEventExprConstQ());
        writeA(DebugEventQAEnum.EXPRCONST, new DebugEventExprConstA(EventRenderUtil.renderChainable(result)));
    }

    /**
     * The events per stream are rendered with the expression text in the same Q record, so the
     * inputs can be read next to the result written by aExprValue.
     */
    public void qExprValue(ExprNode exprNode, EventBean[] eventsPerStream) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRVALUE, new DebugEventExprValueQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNode), DebugRenderHelper.toEventsPerStream(eventsPerStream)));
    }

    public void qExprTableSubproperty(ExprNode exprNode, String tableName, String subpropName) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRTABLEACCESSSUBPROP, new DebugEventExprTableAccessSubpropQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNode), tableName, subpropName));
    }

    public void aExprTableSubproperty(Object result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRTABLEACCESSSUBPROP, new DebugEventExprTableAccessSubpropA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprTableTop(ExprNode exprNode, String tableName) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRTABLEACCESSTOP, new DebugEventExprTableAccessTopQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNode), tableName));
    }

    public void aExprTableTop(Object result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRTABLEACCESSTOP, new DebugEventExprTableAccessTopA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprTableSubpropAccessor(ExprNode exprNode, String tableName, String subpropName, ExprAggregateNode aggregationExpression) {
        if (!checkApplies()) return;
        // Both the table access expression and the aggregation expression are rendered to text at
        // the lowest precedence and stored side by side with the table and subproperty names.
        writeQ(DebugEventQAEnum.EXPRTABLEACCESSSUBPROPACCESSOR, new DebugEventExprTableAccessSubpropAccessorQ(
                ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNode), tableName, subpropName,
                ExprNodeUtility.toExpressionStringMinPrecedenceSafe(aggregationExpression)));
    }

    public void aExprTableSubpropAccessor(Object result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRTABLEACCESSSUBPROPACCESSOR, new DebugEventExprTableAccessSubpropAccessorA(EventRenderUtil.renderChainable(result)));
    }

    public void aExprValue(Object result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRVALUE, new DebugEventExprValueA(EventRenderUtil.renderChainable(result)));
    }

    /**
     * Only the number of partition expressions is recorded, not their text. exprNodes must not be
     * null, and an empty array records 0.
     */
    public void qRegExPartition(ExprNode[] exprNodes) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.REGEXPARTITION, new DebugEventRegExPartitionQ(exprNodes.length));
    }

    public void aRegExPartition(boolean exists, RegexPartitionState regexPartitionState) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.REGEXPARTITION, new DebugEventRegExPartitionA(exists));
    }

    public void qRegIntervalValue(ExprNode exprNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.REGEXINTERVALVALUE, new DebugEventRegExIntervalValueQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNode)));
    }

    /**
     * The interval value is recorded as the raw long, whereas the interval-state Q record prints
     * its times as dates.
     */
    public void aRegIntervalValue(long result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.REGEXINTERVALVALUE, new DebugEventRegExIntervalValueA(result));
    }

    /**
     * The Q record carries both times printed as dates plus their raw difference, which is taken
     * from the unprinted longs. A match that began at 1000 with an engine time of 4500 is recorded
     * as 3500 elapsed, in the unit of the two times. endState must be non-null because its begin
     * time is read twice.
     */
    public void qRegIntervalState(RegexNFAStateEntry endState, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable, long engineTime) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.REGEXINTERVALSTATE, new DebugEventRegExIntervalStateQ(
                DebugRenderHelper.toRegExStateEntry(endState, variableStreams, multimatchStreamNumToVariable),
                DateTimeUtil.print(endState.getMatchBeginEventTime()),
                DateTimeUtil.print(engineTime),
                engineTime - endState.getMatchBeginEventTime()));
    }

    public void aRegIntervalState(boolean scheduled) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.REGEXINTERVALSTATE, new DebugEventRegExIntervalStateA(scheduled));
    }

    public void qRegOut(EventBean[] eventBeans) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.REGEXOUT, new DebugEventRegExOutQ(EventRenderUtil.toEvents(eventBeans)));
    }

    public void aRegOut() {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.REGEXOUT, new DebugEventRegExOutA());
    }

    public void qRegMeasure(RegexNFAStateEntry endState, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.REGEXMEASURE, new DebugEventRegExMeasureQ(DebugRenderHelper.toRegExStateEntry(endState, variableStreams, multimatchStreamNumToVariable)));
    }

    /**
     * Only the single event passed in is rendered. This differs from qRegOut, which renders the
     * whole array it receives.
     */
    public void aRegMeasure(EventBean eventBean) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.REGEXMEASURE, new DebugEventRegExMeasureA(EventRenderUtil.toEvent(eventBean)));
    }

    /**
     * The due time is currentTime plus afterMSec, so currentTime is taken in milliseconds too. For
     * example, 10000 and 2500 record a due time printed from 12500. The start, the offset and the
     * due time are all kept, so the offset stays visible next to the two printed times.
     */
    public void qScheduleAdd(long currentTime, long afterMSec, ScheduleHandle handle, ScheduleSlot slot) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.SCHEDULEADD, new DebugEventScheduleAddQ(DateTimeUtil.print(currentTime), afterMSec, DateTimeUtil.print(currentTime + afterMSec)));
    }

    public void aScheduleAdd() {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.SCHEDULEADD, new DebugEventScheduleAddA());
    }

    public void qScheduleRemove(ScheduleHandle handle, ScheduleSlot slot) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.SCHEDULEREMOVE, new DebugEventScheduleRemoveQ());
    }

    public void aScheduleRemove() {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.SCHEDULEREMOVE, new DebugEventScheduleRemoveA());
    }

    public void qScheduleEval(long currentTime) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.SCHEDULEEVAL, new DebugEventScheduleEvalQ(DateTimeUtil.print(currentTime)));
    }

    /**
     * This records whether any handle was due and how many. An empty collection records false and
     * 0. handles must not be null, since its size is read.
     */
    public void aScheduleEval(Collection<ScheduleHandle> handles) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.SCHEDULEEVAL, new DebugEventScheduleEvalA(handles.size() > 0, handles.size()));
    }

    /**
     * And, or, every and guard nodes all use the generic Q record type, so only the
     * DebugEventQAEnum constant tells them apart. Each passes its factory node, not the runtime
     * node, to be rendered as pattern text.
     */
    public void qPatternAndEvaluateTrue(EvalAndNode evalAndNode, MatchedEventMap passUp) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNANDEVALTRUE, new DebugEventPatternGenericEvalTrueQ(DebugRenderHelper.toPatternExpression(evalAndNode.getFactoryNode()),
                DebugRenderHelper.toPatternMatch(passUp)));
    }

    public void aPatternAndEvaluateTrue(boolean quitted) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.PATTERNANDEVALTRUE, new DebugEventPatternGenericEvalTrueA(quitted));
    }

    /**
     * Next to the rendered event, this records the event-as name read from the filter's factory
     * node, along with the filter's pattern text.
     */
    public void qPatternFilterMatch(EvalFilterNode filterNode, EventBean theEvent) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNFILTERMATCH, new DebugEventPatternFilterMatchQ(DebugRenderHelper.toPatternExpression(filterNode.getFactoryNode()),
                filterNode.getFactoryNode().getEventAsName(), EventRenderUtil.toEvent(theEvent)));
    }

    public void aPatternFilterMatch(boolean quitted) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.PATTERNFILTERMATCH, new DebugEventPatternFilterMatchA(quitted));
    }

    public void qPatternRootEvaluateTrue(MatchedEventMap matchEvent) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNROOTEVALTRUE, new DebugEventPatternRootEvalTrueQ(DebugRenderHelper.toPatternMatch(matchEvent)));
    }

    public void aPatternRootEvaluateTrue(boolean quitted) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.PATTERNROOTEVALTRUE, new DebugEventPatternRootEvalTrueA(quitted));
    }

    /**
     * index is passed on as a boxed Integer and never unboxed here, so a null index does not fail
     * in this method.
     */
    public void qPatternFollowedByEvaluateTrue(EvalFollowedByNode evalFollowedByNode, MatchedEventMap matchEvent, Integer index) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNFOLLOWEDBYEVALTRUE, new DebugEventPatternFollowedByEvalTrueQ(
                DebugRenderHelper.toPatternExpression(evalFollowedByNode.getFactoryNode()),
                DebugRenderHelper.toPatternMatch(matchEvent), index));
    }

    public void aPatternFollowedByEvaluateTrue(boolean quitted) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.PATTERNFOLLOWEDBYEVALTRUE, new DebugEventPatternFollowedByEvalTrueA(quitted));
    }

    public void qPatternOrEvaluateTrue(EvalOrNode evalOrNode, MatchedEventMap matchEvent) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNOREVALTRUE, new DebugEventPatternGenericEvalTrueQ(DebugRenderHelper.toPatternExpression(evalOrNode.getFactoryNode()),
                DebugRenderHelper.toPatternMatch(matchEvent)));
    }

    public void aPatternOrEvaluateTrue(boolean quitted) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.PATTERNOREVALTRUE, new DebugEventPatternGenericEvalTrueA(quitted));
    }

    public void qPatternEveryEvaluateTrue(EvalEveryNode evalEveryNode, MatchedEventMap matchEvent) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNEVERYEVALTRUE, new DebugEventPatternGenericEvalTrueQ(DebugRenderHelper.toPatternExpression(evalEveryNode.getFactoryNode()),
                DebugRenderHelper.toPatternMatch(matchEvent)));
    }

    /**
     * The every node's answer callback receives no quitted flag, so its A record is built with the
     * no-argument constructor. The and, or, followed-by, filter and root callbacks do pass one.
     */
    public void aPatternEveryEvaluateTrue() {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.PATTERNEVERYEVALTRUE, new DebugEventPatternGenericEvalTrueA());
    }

    public void qPatternEveryDistinctEvaluateTrue(EvalEveryDistinctNode everyDistinctNode, MatchedEventMap matchEvent) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNEVERYDISTINCTEVALTRUE, new DebugEventPatternEveryDistinctEvalTrueQ(DebugRenderHelper.toPatternExpression(everyDistinctNode.getFactoryNode()),
                DebugRenderHelper.toPatternMatch(matchEvent)));
    }

    /**
     * When keysFromNodeExpire is null, the keys come from keysFromNodeNoExpire. Otherwise the
     * no-expire set is not read, and only the map's key set is recorded, in its insertion order.
     * The Long value held for each key is not part of the A record.
     */
    public void aPatternEveryDistinctEvaluateTrue(Set<Object> keysFromNodeNoExpire, LinkedHashMap<Object, Long> keysFromNodeExpire, Object matchEventKey, boolean haveSeenThis) {
        if (!checkApplies()) return;
        Object[] keys = keysFromNodeExpire == null ? DebugRenderHelper.toGroupableKeys(keysFromNodeNoExpire) : DebugRenderHelper.toGroupableKeys(keysFromNodeExpire.keySet());
        writeA(DebugEventQAEnum.PATTERNEVERYDISTINCTEVALTRUE, new DebugEventPatternEveryDistinctEvalTrueA(keys, DebugRenderHelper.toGroupableKey(matchEventKey), haveSeenThis));
    }

    public void qPatternGuardEvaluateTrue(EvalGuardNode evalGuardNode, MatchedEventMap matchEvent) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.PATTERNGUARDEVALTRUE, new DebugEventPatternGenericEvalTrueQ(DebugRenderHelper.toPatternExpression(evalGuardNode.getFactoryNode()),
                DebugRenderHelper.toPatternMatch(matchEvent)));
    }

}
