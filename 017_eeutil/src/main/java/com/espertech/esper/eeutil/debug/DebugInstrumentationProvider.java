package com.espertech.esper.eeutil.debug;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Output;
import com.espertech.esper.client.EPStatementState;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.core.context.util.EPStatementAgentInstanceHandle;
import com.espertech.esper.eeutil.client.debug.DebugClientOptions;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventEventA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventEventCPA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventEventCPQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventEventQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowCPA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowCPQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowDispatchA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowDispatchQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantEventA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantEventQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantMgmtA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantMgmtQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantTimeA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantTimeQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventTimeA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventTimeCPA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventTimeCPQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventTimeQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprBoolA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprBoolQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnBoolA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnBoolQ;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExA;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExQ;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExScheduledEvalA;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExScheduledEvalQ;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExStateA;
import com.espertech.esper.eeutil.domain.debug.regex.DebugEventRegExStateQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugRegExStateEntry;
import com.espertech.esper.eeutil.domain.debug.shard.DebugRegExStateVar;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.ops.ExprEqualsNodeImpl;
import com.espertech.esper.epl.expression.ops.ExprOrNode;
import com.espertech.esper.epl.named.NamedWindowConsumerView;
import com.espertech.esper.epl.named.NamedWindowDeltaData;
import com.espertech.esper.metrics.instrumentation.Instrumentation;
import com.espertech.esper.rowregex.RegexNFAState;
import com.espertech.esper.rowregex.RegexNFAStateEntry;
import com.espertech.esper.rowregex.RegexPartitionState;

import java.io.FileOutputStream;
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
 * Instrumentation that writes engine callbacks as paired records: each qX call writes a Q record
 * through writeQ and the matching aX call writes an A record through writeA, both under the same
 * DebugEventQAEnum constant. Only engine targetEngineURI is recorded.
 */
public class DebugInstrumentationProvider implements Instrumentation {

    private final String targetEngineURI;
    private final DebugClientOptions options;

    private final Kryo kryo;
    private final Output output;

    /**
     * Per-thread marker. It holds the current thread's id while a stimulant Q/A pair is open on
     * that thread, and -1 otherwise. Starts at -1, and every stimulant A method writes -1 back.
     */
    private final ThreadLocal<Long> validThreadIds = new ThreadLocal<Long>() {
        @Override
        protected synchronized Long initialValue() {
            return -1L;
        }
    };

    /**
     * Records go through a Kryo Output wrapped around the given file stream, with the Kryo
     * instance built by DebugKryoFactory.
     */
    public DebugInstrumentationProvider(FileOutputStream file, String targetEngineURI, DebugClientOptions options) {
        this.targetEngineURI = targetEngineURI;
        this.options = options;

        kryo = DebugKryoFactory.make();
        output = new Output(file);
    }

    /**
     * Stimulant entry points test the engine URI directly instead of calling checkApplies. They
     * are the calls that set the thread marker, so they must not depend on it already being set.
     */
    public void qStimulantEvent(EventBean eventBean, String engineURI) {
        if (!engineURI.equals(targetEngineURI)) {
            return;
        }
        // Mark this thread before writing, so Q/A records raised while this event is processed on
        // the same thread can pass checkApplies.
        validThreadIds.set(Thread.currentThread().getId());
        writeQ(STIMULANTEVENT, new DebugEventStimulantEventQ(Thread.currentThread().getId(), eventBean.getEventType().getName(), toEvent(eventBean)));
    }

    public void aStimulantEvent() {
        if (!checkApplies()) {
            return;
        }
        // Clear the marker before writing the closing record. The A record has already passed
        // checkApplies above.
        validThreadIds.set(-1L);
        writeA(STIMULANTEVENT, new DebugEventStimulantEventA());
    }

    /**
     * Same entry rule as qStimulantEvent. The Q record carries the time both as printed text and
     * as the raw long value.
     */
    public void qStimulantTime(long currentTime, String engineURI) {
        if (!engineURI.equals(targetEngineURI)) {
            return;
        }
        validThreadIds.set(Thread.currentThread().getId());
        writeQ(STIMULANTTIME, new DebugEventStimulantTimeQ(Thread.currentThread().getId(), print(currentTime), currentTime));
    }

    public void aStimulantTime() {
        if (!checkApplies()) {
            return;
        }
        validThreadIds.set(-1L);
        writeA(STIMULANTTIME, new DebugEventStimulantTimeA());
    }

    /**
     * Recorded only for the target engine and only when the client options ask for statement
     * management. Otherwise the thread marker stays as it was and nothing is written.
     */
    public void qEngineManagementStmtCompileStart(String engineURI, int statementId, String statementName, String epl, long engineTime) {
        if (!engineURI.equals(targetEngineURI) || !options.isRecordStatementManagement()) {
            return;
        }
        validThreadIds.set(Thread.currentThread().getId());
        // The state text is always "started" (the enum name lowercased), whatever the outcome.
        // Success or failure is reported by the A record.
        writeQ(STIMULANTMGMTTRYSTART, new DebugEventStimulantMgmtQ(Thread.currentThread().getId(), EPStatementState.STARTED.name().toLowerCase(), statementId, statementName, epl, print(engineTime), engineTime));
    }

    public void aEngineManagementStmtCompileStart(boolean success, String message) {
        if (!checkApplies()) {
            return;
        }
        validThreadIds.set(-1L);
        writeA(STIMULANTMGMTTRYSTART, new DebugEventStimulantMgmtA(success, message));
    }

    /**
     * Gated by checkApplies rather than by engine URI and the statement-management option, and
     * writes only a Q record.
     */
    public void qaEngineManagementStmtStarted(String engineURI, int statementId, String statementName, String epl, long engineTime) {
        if (!checkApplies()) {
            return;
        }
        validThreadIds.set(Thread.currentThread().getId());
        writeQ(STIMULANTMGMTSTARTED, new DebugEventStimulantMgmtQ(Thread.currentThread().getId(), EPStatementState.STARTED.name().toLowerCase(), statementId, statementName, epl, print(engineTime), engineTime));
    }

    /**
     * The state text is the target state's enum name in lower case, e.g. STOPPED becomes
     * "stopped".
     */
    public void qEngineManagementStmtStop(EPStatementState targetState, String engineURI, int statementId, String statementName, String epl, long engineTime) {
        if (!engineURI.equals(targetEngineURI) || !options.isRecordStatementManagement()) {
            return;
        }
        validThreadIds.set(Thread.currentThread().getId());
        writeQ(STIMULANTMGMTSTOP, new DebugEventStimulantMgmtQ(Thread.currentThread().getId(), targetState.name().toLowerCase(), statementId, statementName, epl, print(engineTime), engineTime));
    }

    public void aEngineManagementStmtStop() {
        if (!checkApplies()) {
            return;
        }
        validThreadIds.set(-1L);
        writeA(STIMULANTMGMTSTOP, new DebugEventStimulantMgmtA());
    }

    /**
     * Non-stimulant callbacks ignore engineURI and rely on checkApplies alone.
     */
    public void qEvent(EventBean eventBean, String engineURI, boolean providedBySendEvent) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EVENT, new DebugEventEventQ(Thread.currentThread().getId(), providedBySendEvent, eventBean.getEventType().getName(), toEvent(eventBean)));
    }

    public void aEvent() {
        if (!checkApplies()) {
            return;
        }
        writeA(EVENT, new DebugEventEventA());
    }

    public void qEventCP(EventBean theEvent, EPStatementAgentInstanceHandle handle, long engineTime) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EVENTCP, new DebugEventEventCPQ(Thread.currentThread().getId(), handle.getStatementHandle().getStatementId(),
                handle.getStatementHandle().getStatementName(), handle.getStatementHandle().getEPL(), handle.getAgentInstanceId(),
                theEvent.getEventType().getName(), toEvent(theEvent), print(engineTime)));
    }

    public void aEventCP() {
        if (!checkApplies()) {
            return;
        }
        writeA(EVENTCP, new DebugEventEventCPA());
    }

    public void qNamedWindowDispatch(String engineURI) {
        if (!checkApplies()) {
            return;
        }
        writeQ(NAMEDWINDOWDISPATCH, new DebugEventNamedWindowDispatchQ(Thread.currentThread().getId()));
    }

    public void aNamedWindowDispatch() {
        if (!checkApplies()) {
            return;
        }
        writeA(NAMEDWINDOWDISPATCH, new DebugEventNamedWindowDispatchA());
    }

    /**
     * Single-consumer dispatch. The type name comes from newData or oldData through
     * getEventTypeName, and both arrays are rendered separately.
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

    public void aNamedWindowCPSingle() {
        if (!checkApplies()) {
            return;
        }
        writeA(NAMEDWINDOWCP, new DebugEventNamedWindowCPA());
    }

    /**
     * Multi-consumer dispatch is folded into one Q record. New and old events from every
     * consumer's delta are merged, and the first resolvable event type name is kept.
     */
    public void qNamedWindowCPMulti(String engineURI, Map<NamedWindowConsumerView, NamedWindowDeltaData> deltaPerConsumer, EPStatementAgentInstanceHandle handle, long time) {
        if (!checkApplies()) {
            return;
        }
        String typeName = null;
        // LinkedHashSet removes duplicates by equals while keeping first-seen order. For example,
        // consumer deltas new=[e1,e2] and new=[e2,e3] become [e1,e2,e3], so an event delivered to
        // several consumers is listed once.
        Set<EventBean> newEvents = new LinkedHashSet<>();
        Set<EventBean> oldEvents = new LinkedHashSet<>();
        for (Map.Entry<NamedWindowConsumerView, NamedWindowDeltaData> entry : deltaPerConsumer.entrySet()) {
            // Either side of a delta may be null; that side is skipped for this consumer.
            if (entry.getValue().getNewData() != null) {
                Collections.addAll(newEvents, entry.getValue().getNewData());
            }
            if (entry.getValue().getOldData() != null) {
                Collections.addAll(oldEvents, entry.getValue().getOldData());
            }
            // Only the first consumer that yields a name counts, trying new data before old. With
            // an empty map, or no data anywhere, typeName stays null.
            if (typeName == null) {
                typeName = getEventTypeName(entry.getValue().getNewData());
                if (typeName == null) {
                    typeName = getEventTypeName(entry.getValue().getOldData());
                }
            }
        }

        writeQ(NAMEDWINDOWCP, new DebugEventNamedWindowCPQ(Thread.currentThread().getId(), handle.getStatementId(),
                handle.getStatementHandle().getStatementName(), handle.getStatementHandle().getEPL(), handle.getAgentInstanceId(),
                typeName, toEvents(newEvents), toEvents(oldEvents), print(time)));
    }

    public void aNamedWindowCPMulti() {
        if (!checkApplies()) {
            return;
        }
        writeA(NAMEDWINDOWCP, new DebugEventEventCPA());
    }

    public void qTime(long engineTime, String engineURI) {
        if (!checkApplies()) {
            return;
        }
        writeQ(TIME, new DebugEventTimeQ(Thread.currentThread().getId(), print(engineTime), engineTime));
    }

    public void aTime() {
        if (!checkApplies()) {
            return;
        }
        writeA(TIME, new DebugEventTimeA());
    }

    public void qTimeCP(EPStatementAgentInstanceHandle handle, long engineTime) {
        if (!checkApplies()) {
            return;
        }
        writeQ(TIMECP, new DebugEventTimeCPQ(Thread.currentThread().getId(),
                handle.getStatementId(), handle.getStatementHandle().getStatementName(),
                handle.getStatementHandle().getEPL(), handle.getAgentInstanceId(), print(engineTime)));
    }

    public void aTimeCP() {
        if (!checkApplies()) {
            return;
        }
        writeA(TIMECP, new DebugEventTimeCPA());
    }

    public void qRegEx(EventBean newEvent, RegexPartitionState partitionState) {
        if (!checkApplies()) {
            return;
        }
        // Records how many NFA states are current for this partition before the event is applied,
        // together with the rendered event.
        writeQ(REGEX, new DebugEventRegExQ(partitionState.getCurrentStatesForPrint().size(), toEvent(newEvent)));
    }

    public void aRegEx(RegexPartitionState partitionState, List<RegexNFAStateEntry> endStates, List<RegexNFAStateEntry> terminationStates) {
        if (!checkApplies()) {
            return;
        }
        // Records the current-state count after the event and the number of end states reached.
        writeA(REGEX, new DebugEventRegExA(partitionState.getCurrentStatesForPrint().size(), endStates.size()));
    }

    public void qRegExState(RegexNFAStateEntry currentState, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {
        if (!checkApplies()) {
            return;
        }
        writeQ(REGEXSTATE, new DebugEventRegExStateQ(currentState.getState().getVariableName(), toRegExStateEntry(currentState, variableStreams, multimatchStreamNumToVariable)));
    }

    public void aRegExState(List<RegexNFAStateEntry> next, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {
        if (!checkApplies()) {
            return;
        }
        writeA(REGEXSTATE, new DebugEventRegExStateA(toRegExStateEntries(next, variableStreams, multimatchStreamNumToVariable)));
    }

    public void qRegExStateStart(RegexNFAState regexNFAState, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {
        if (!checkApplies()) {
            return;
        }
        // A start state has no entry yet, so only the NFA state is rendered, paired with an empty
        // variable array.
        DebugRegExStateEntry entry = new DebugRegExStateEntry(toRegExNFA(regexNFAState), new DebugRegExStateVar[0]);
        writeQ(REGEXSTATE, new DebugEventRegExStateQ(regexNFAState.getVariableName(), entry));
    }

    /**
     * The A record lists the entries produced from the start state, rendered with the same
     * variable-stream mapping as the Q record.
     */
    public void aRegExStateStart(List<RegexNFAStateEntry> list, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable) {
        if (!checkApplies()) {
            return;
        }
        writeA(REGEXSTATE, new DebugEventRegExStateA(toRegExStateEntries(list, variableStreams, multimatchStreamNumToVariable)));
    }

    public void qRegExScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        writeQ(REGEXSCHEDULEDEVAL, new DebugEventRegExScheduledEvalQ());
    }

    public void aRegExScheduledEval() {
        if (!checkApplies()) {
            return;
        }
        writeA(REGEXSCHEDULEDEVAL, new DebugEventRegExScheduledEvalA());
    }

    public void qExprBool(ExprNode exprNode, EventBean[] eventsPerStream) {
        if (!checkApplies()) {
            return;
        }
        // The expression is recorded as text via toExpressionStringMinPrecedenceSafe, along with
        // the events per stream it is evaluated against.
        writeQ(EXPRBOOL, new DebugEventExprBoolQ(toExpressionStringMinPrecedenceSafe(exprNode), toEventsPerStream(eventsPerStream)));
    }

    public void aExprBool(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(EXPRBOOL, new DebugEventExprBoolA(result));
    }

    public void qExprEquals(ExprNode node) {
        if (!checkApplies()) {
            return;
        }
        // Generic boolean-expression records carry only the expression text. The result arrives
        // separately in the matching A call.
        writeQ(EXPREQUALS, new DebugEventExprGenericReturnBoolQ(toExpressionStringMinPrecedenceSafe(node)));
    }

    public void aExprEquals(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(EXPREQUALS, new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprIs(ExprEqualsNodeImpl exprNode) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EXPRIS, new DebugEventExprGenericReturnBoolQ(toExpressionStringMinPrecedenceSafe(exprNode)));
    }

    public void aExprIs(boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(EXPRIS, new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprAnd(ExprNode node) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EXPRAND, new DebugEventExprGenericReturnBoolQ(toExpressionStringMinPrecedenceSafe(node)));
    }

    public void aExprAnd(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(EXPRAND, new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprOr(ExprOrNode exprOrNode) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EXPROR, new DebugEventExprGenericReturnBoolQ(toExpressionStringMinPrecedenceSafe(exprOrNode)));
    }

    public void aExprOr(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(EXPROR, new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprLike(ExprNode node) {
        if (!checkApplies()) {
            return;
        }
        writeQ(EXPRLIKE, new DebugEventExprGenericReturnBoolQ(toExpressionStringMinPrecedenceSafe(node)));
    }

    public void aExprLike(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(EXPRLIKE, new DebugEventExprGenericReturnBoolA(result));
    }
}
