package com.espertech.esper.eeutil.debug;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Output;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.core.context.util.ContextDescriptor;
import com.espertech.esper.core.service.InternalEventRouterEntry;
import com.espertech.esper.eeutil.common.EventRenderUtil;
import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;
import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventGenericEmptyA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventGenericEmptyQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventGenericEventA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventGenericEventQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraMergeWhenThensA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraMergeWhenThensQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraOnActionA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraOnActionQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraUpdateA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventInfraUpdateQ;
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
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSplitStreamA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSplitStreamQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSplitStreamRouteA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSplitStreamRouteQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSplitStreamWhereA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSplitStreamWhereQ;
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
import com.espertech.esper.epl.core.OrderByElement;
import com.espertech.esper.epl.expression.core.ExprEvaluator;
import com.espertech.esper.epl.spec.OnTriggerType;
import com.espertech.esper.epl.updatehelper.EventBeanUpdateItem;
import com.espertech.esper.metrics.instrumentation.Instrumentation;

/**
 * Instrumentation that writes debug query/answer records through Kryo, for the thread that is marked valid.
 */
public class DebugInstrumentationProvider implements Instrumentation {
    /**
     * Shared by all threads. It is only used inside writeInternal, under the instance lock.
     */
    private final Kryo kryo;
    private final Output output;
    /**
     * Per-thread marker that decides whether the calling thread records anything. Each thread sees
     * only its own value.
     */
    private final ThreadLocal<Long> validThreadIds = new ThreadLocal<Long>() {
        @Override
        protected synchronized Long initialValue() {
            // Returning -1 instead of null keeps the unboxing in checkApplies from throwing on a
            // thread whose value was never set.
            return -1L;
        }
    };

    /**
     * Every hook checks checkApplies first. This way events are only rendered, and the lock in
     * writeInternal only taken, on a thread that is recording.
     */
    public void qOrderBy(EventBean[] generatingEvents, OrderByElement[] orderByElements) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.ORDERBY, new DebugEventOrderByQ(EventRenderUtil.toEvents(generatingEvents), DebugRenderHelper.renderOrderBy(orderByElements)));
    }

    public void aOrderBy(Object sortKey) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.ORDERBY, new DebugEventOrderByA(DebugRenderHelper.toGroupableKey(sortKey)));
    }

    public void qInfraUpdate(EventBean underlyingEvent, EventBean[] eventsPerStream, int streamId, boolean hasVariables) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.INFRAUPDATE, new DebugEventInfraUpdateQ(streamId, EventRenderUtil.toEvent(underlyingEvent), EventRenderUtil.toEvents(eventsPerStream), hasVariables));
    }

    public void aInfraUpdate(EventBean copyEvent) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.INFRAUPDATE, new DebugEventInfraUpdateA(EventRenderUtil.toEvent(copyEvent)));
    }

    public void qInfraUpdateRHSExpr(int index, EventBeanUpdateItem item) {
        if (!checkApplies()) {
            return;
        }
        // Only the index is recorded; the update item itself does not appear in the output.
        writeQ(DebugEventQAEnum.INFRAUPDATERHS, new DebugEventNamedWindowUpdateRHSQ(index));
    }

    public void aInfraUpdateRHSExpr(Object value) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.INFRAUPDATERHS, new DebugEventNamedWindowUpdateRHSA(EventRenderUtil.renderChainable(value)));
    }

    public void qInfraOnAction(OnTriggerType onTriggerType, EventBean[] triggeringEvents, EventBean[] matchingEvents) {
        if (!checkApplies()) {
            return;
        }
        // onTriggerType is dereferenced for its textual form, so it must be non-null when this
        // thread is recording.
        writeQ(DebugEventQAEnum.INFRAONACTION, new DebugEventInfraOnActionQ(onTriggerType.getTextual(), EventRenderUtil.toEvents(triggeringEvents), EventRenderUtil.toEvents(matchingEvents)));
    }

    public void aInfraOnAction() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.INFRAONACTION, new DebugEventInfraOnActionA());
    }

    public void qInfraMergeWhenThens(boolean matchingEvent, EventBean triggeringEvent, int numWhenClauses) {
        if (!checkApplies()) {
            return;
        }
        // The matchingEvent flag picks the matched or unmatched record kind. The answer call must
        // pass the same flag, or its record will not pair with this query.
        writeQ(matchingEvent ? DebugEventQAEnum.INFRAMERGEMATCHEDWHENTHENS : DebugEventQAEnum.INFRAMERGEUNMATCHEDWHENTHENS,
                new DebugEventInfraMergeWhenThensQ(EventRenderUtil.toEvent(triggeringEvent), numWhenClauses));
    }

    public void aInfraMergeWhenThens(boolean matchingEvent) {
        if (!checkApplies()) {
            return;
        }
        // Uses the same matched/unmatched choice as qInfraMergeWhenThens, so both halves of the
        // pair carry one kind.
        writeA(matchingEvent ? DebugEventQAEnum.INFRAMERGEMATCHEDWHENTHENS : DebugEventQAEnum.INFRAMERGEUNMATCHEDWHENTHENS,
                new DebugEventInfraMergeWhenThensA());
    }

    public void qInfraMergeWhenThenItem(boolean matchingEvent, int itemNumber) {
        if (!checkApplies()) {
            return;
        }
        // The same flag rule applies here: aInfraMergeWhenThenItem must receive the flag that was
        // passed in this call.
        writeQ(matchingEvent ? DebugEventQAEnum.INFRAMERGEMATCHEDWHENTHENITEM : DebugEventQAEnum.INFRAMERGEUNMATCHEDWHENTHENITEM,
                new DebugEventNamedWindowMergeWhenThenItemQ(itemNumber));
    }

    public void aInfraMergeWhenThenItem(boolean matchingEvent, boolean haveAppliedActions) {
        if (!checkApplies()) {
            return;
        }
        writeA(matchingEvent ? DebugEventQAEnum.INFRAMERGEMATCHEDWHENTHENITEM : DebugEventQAEnum.INFRAMERGEUNMATCHEDWHENTHENITEM,
                new DebugEventNamedWindowMergeWhenThenItemA(haveAppliedActions));
    }

    public void qInfraMergeWhenThenActions(int numActions) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.INFRAMERGEACTIONS, new DebugEventNamedWindowMergeActionsQ(numActions));
    }

    public void aInfraMergeWhenThenActions() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.INFRAMERGEACTIONS, new DebugEventNamedWindowMergeActionsA());
    }

    public void qInfraMergeWhenThenActionItem(int numAction, String typeName) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.INFRAMERGEACTIONITEM, new DebugEventNamedWindowMergeActionItemQ(numAction, typeName));
    }

    public void aInfraMergeWhenThenActionItem(boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.INFRAMERGEACTIONITEM, new DebugEventNamedWindowMergeActionItemA(result));
    }

    public void qSplitStream(boolean namedWindowInsert, EventBean eventBean, ExprEvaluator[] whereClauses) {
        if (!checkApplies()) {
            return;
        }
        // The label is "all" when namedWindowInsert is true and "first" otherwise. Only the number
        // of where clauses is recorded, so whereClauses must be non-null; an empty array records
        // 0.
        writeQ(DebugEventQAEnum.SPLITSTREAM, new DebugEventSplitStreamQ(namedWindowInsert ? "all" : "first", EventRenderUtil.toEvent(eventBean), whereClauses.length));
    }

    /**
     * namedWindowInsert is not written; the answer record carries only whether the event was
     * routed.
     */
    public void aSplitStream(boolean namedWindowInsert, boolean isRouted) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.SPLITSTREAM, new DebugEventSplitStreamA(isRouted));
    }

    public void qSplitStreamWhere(int index) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.SPLITSTREAMWHERE, new DebugEventSplitStreamWhereQ(index));
    }

    public void aSplitStreamWhere(Boolean passed) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.SPLITSTREAMWHERE, new DebugEventSplitStreamWhereA(passed));
    }

    public void qSplitStreamRoute(int index) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.SPLITSTREAMROUTE, new DebugEventSplitStreamRouteQ(index));
    }

    public void aSplitStreamRoute() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.SPLITSTREAMROUTE, new DebugEventSplitStreamRouteA());
    }

    public void qUpdateIStream(InternalEventRouterEntry[] workQueue) {
        if (!checkApplies()) {
            return;
        }
        // Records only the length of the work queue, so workQueue must be non-null; an empty queue
        // records 0.
        writeQ(DebugEventQAEnum.UPDATEISTREAM, new DebugEventUpdateIStreamQ(workQueue.length));
    }

    public void aUpdateIStream(EventBean newEvent, boolean cloned) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.UPDATEISTREAM, new DebugEventUpdateIStreamA(EventRenderUtil.toEvent(newEvent), cloned));
    }

    public void qUpdateIStreamApplyWhere() {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.UPDATEISTREAMAPPLYWHERE, new DebugEventUpdateIStreamApplyWhereQ());
    }

    public void aUpdateIStreamApplyWhere(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.UPDATEISTREAMAPPLYWHERE, new DebugEventUpdateIStreamApplyWhereA(result));
    }

    public void qUpdateIStreamApply(int index, InternalEventRouterEntry entry) {
        if (!checkApplies()) {
            return;
        }
        // Statement name and id are read through the output view and its result service, so
        // neither may be null. The thread id is stored in the payload itself, in addition to the
        // copy the wrapper adds.
        writeQ(DebugEventQAEnum.UPDATEISTREAMAPPLY, new DebugEventUpdateIStreamApplyQ(index,
                entry.getOutputView().getStatementResultService().getStatementName(),
                entry.getOutputView().getStatementResultService().getStatementId(),
                Thread.currentThread().getId()));
    }

    public void aUpdateIStreamApply(EventBean updatedEvent, boolean requireStreamRepeat) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.UPDATEISTREAMAPPLY, new DebugEventUpdateIStreamApplyA(EventRenderUtil.toEvent(updatedEvent), requireStreamRepeat));
    }

    public void qUpdateIStreamApplyAssignments(InternalEventRouterEntry entry) {
        if (!checkApplies()) {
            return;
        }
        // Records only the assignment count, which means the entry's assignments array must be
        // non-null.
        writeQ(DebugEventQAEnum.UPDATEISTREAMAPPLYASSIGNMENTS, new DebugEventUpdateIStreamApplyAssignmentsQ(entry.getAssignments().length));
    }

    public void aUpdateIStreamApplyAssignments(Object[] values) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.UPDATEISTREAMAPPLYASSIGNMENTS, new DebugEventUpdateIStreamApplyAssignmentsA(EventRenderUtil.renderChainable(values)));
    }

    public void qUpdateIStreamApplyAssignmentItem(int assignmentNum) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.UPDATEISTREAMAPPLYASSIGNMENTITEM, new DebugEventUpdateIStreamApplyAssignmentItemQ(assignmentNum));
    }

    public void aUpdateIStreamApplyAssignmentItem(Object value) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.UPDATEISTREAMAPPLYASSIGNMENTITEM, new DebugEventUpdateIStreamApplyAssignmentItemA(EventRenderUtil.renderChainable(value)));
    }

    public void qPatternGuardScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNGUARDSCHEDULEEVAL, new DebugEventGenericEmptyQ());
    }

    public void aPatternGuardScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNGUARDSCHEDULEEVAL, new DebugEventGenericEmptyA());
    }

    public void qPatternObserverScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNOBSERVERSCHEDULEEVAL, new DebugEventGenericEmptyQ());
    }

    public void aPatternObserverScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNOBSERVERSCHEDULEEVAL, new DebugEventGenericEmptyA());
    }

    public void qTableAddEvent(EventBean theEvent) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.TABLEROWADD, new DebugEventGenericEventQ(EventRenderUtil.toEvent(theEvent)));
    }

    public void aTableAddEvent() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.TABLEROWADD, new DebugEventGenericEventA());
    }

    public void qTableDeleteEvent(EventBean theEvent) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.TABLEROWDELETE, new DebugEventGenericEventQ(EventRenderUtil.toEvent(theEvent)));
    }

    public void aTableDeleteEvent() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.TABLEROWDELETE, new DebugEventGenericEventA());
    }

    /**
     * Table row changes are logged as a query immediately followed by its answer. No other record
     * from this thread can fall between the two, and no separate answer hook exists.
     */
    public void qaTableUpdatedEvent(EventBean theEvent) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.TABLEROWUPDATED, new DebugEventGenericEventQ(EventRenderUtil.toEvent(theEvent)));
        writeA(DebugEventQAEnum.TABLEROWUPDATED, new DebugEventGenericEventA());
    }

    /**
     * Records the row as it is before a keyed update, as an immediate query/answer pair.
     */
    public void qaTableUpdatedEventWKeyBefore(EventBean theEvent) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.TABLEROWUPDATEBEFORE, new DebugEventGenericEventQ(EventRenderUtil.toEvent(theEvent)));
        writeA(DebugEventQAEnum.TABLEROWUPDATEBEFORE, new DebugEventGenericEventA());
    }

    /**
     * Records the row as it is after a keyed update, as an immediate query/answer pair.
     */
    public void qaTableUpdatedEventWKeyAfter(EventBean theEvent) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.TABLEROWUPDATEAFTER, new DebugEventGenericEventQ(EventRenderUtil.toEvent(theEvent)));
        writeA(DebugEventQAEnum.TABLEROWUPDATEAFTER, new DebugEventGenericEventA());
    }

    /**
     * The context descriptor is not recorded; the query carries an empty payload.
     */
    public void qContextScheduledEval(ContextDescriptor contextDescriptor) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.CONTEXTSCHEDULEEVAL, new DebugEventGenericEmptyQ());
    }

    public void aContextScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.CONTEXTSCHEDULEEVAL, new DebugEventGenericEmptyA());
    }

    public void qOutputRateConditionScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.OUTPUTRATECONDSCHEDULEEVAL, new DebugEventGenericEmptyQ());
    }

    public void aOutputRateConditionScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.OUTPUTRATECONDSCHEDULEEVAL, new DebugEventGenericEmptyA());
    }

    public void qHistoricalScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.HISTORICALSCHEDULEEVAL, new DebugEventGenericEmptyQ());
    }

    public void aHistoricalScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.HISTORICALSCHEDULEEVAL, new DebugEventGenericEmptyA());
    }

    private boolean checkApplies() {
        // The Long from the thread-local is unboxed and compared numerically with this thread's
        // id. Java thread ids are positive, so the initial -1 makes this false until the thread's
        // entry is set to its own id.
        return validThreadIds.get() == Thread.currentThread().getId();
    }

    /**
     * Each record is tagged with the calling thread's id, so a reader can separate the records
     * written by different threads.
     */
    private void writeQ(DebugEventQAEnum enumBit, DebugEventQ q) {
        writeInternal(new DebugEventQWrapper(enumBit, q, Thread.currentThread().getId()));
    }

    private void writeA(DebugEventQAEnum enumBit, DebugEventA a) {
        writeInternal(new DebugEventAWrapper(enumBit, a, Thread.currentThread().getId()));
    }

    /**
     * Serializes one record to the shared output. The lock matters because every instrumented
     * thread writes through the same Kryo instance and Output. Holding it keeps one record's class
     * tag, its body and the flush together, so records from different threads never interleave in
     * the stream.
     */
    private synchronized void writeInternal(Object object) {
        // A null record is rejected before any bytes reach the output, which keeps the stream from
        // holding a partial entry.
        if (object == null) {
            throw new IllegalArgumentException("Invalid null record");
        }
        // writeClassAndObject stores the concrete class before the body. This lets a reader
        // rebuild either wrapper type without knowing in advance whether a Q or an A comes next.
        // The flush puts each record in the underlying stream as soon as it is written.
        kryo.writeClassAndObject(output, object);
        output.flush();
    }
}
