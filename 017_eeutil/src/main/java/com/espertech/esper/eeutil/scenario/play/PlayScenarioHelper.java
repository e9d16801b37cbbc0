/*
 * Replays a scenario against the given engine. It parses the instruction sequence, sets the engine
 * clock to the start date, and parses and deploys the EPL module. It attaches one capture listener
 * per deployed statement, then runs each instruction in order, either sending an event or
 * advancing time. After every step it drains the listeners into a date-grouped tree of observed
 * output. Audit lines are collected by one AuditCaptureCallback held statically on AuditPath and
 * are rendered as a combined text and as per-statement texts. That callback is reset after every
 * run, whether the run succeeds or fails.
 */
package com.espertech.esper.eeutil.scenario.play;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.deploy.DeploymentException;
import com.espertech.esper.client.deploy.DeploymentOptions;
import com.espertech.esper.client.deploy.DeploymentResult;
import com.espertech.esper.client.deploy.Module;
import com.espertech.esper.client.deploy.ParseException;
import com.espertech.esper.client.deploy.StatementDeploymentContext;
import com.espertech.esper.client.deploy.StatementNameResolver;
import com.espertech.esper.client.time.CurrentTimeEvent;
import com.espertech.esper.client.time.CurrentTimeSpanEvent;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.core.service.EPStatementSPI;
import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.common.EventRenderUtil;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetailStmt;
import com.espertech.esper.eeutil.domain.debug.common.DebugInputEvent;
import com.espertech.esper.eeutil.domain.debug.common.DebugInputTime;
import com.espertech.esper.eeutil.scenario.parser.InstructionAndSequenceItemPair;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompiled;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompiledAdvanceTime;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompiledSendEvent;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompiler;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompilerFactory;
import com.espertech.esper.eeutil.scenario.parser.InstructionDateFormat;
import com.espertech.esper.eeutil.scenario.parser.InstructionException;
import com.espertech.esper.eeutil.scenario.parser.InstructionSendableFactory;
import com.espertech.esper.eeutil.scenario.parser.InstructionTextLineNumPair;
import com.espertech.esper.eeutil.scenario.parser.SequenceItem;
import com.espertech.esper.eeutil.scenario.parser.SequenceParseException;
import com.espertech.esper.eeutil.scenario.parser.SequenceParserWalker;
import com.espertech.esper.util.AuditPath;

import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper for replaying scenarios.
 */
public class PlayScenarioHelper 
{
    private static final Log log = LogFactory.getLog(PlayScenarioHelper.class);
    /**
     * Platform line separator that ends each line of the audit texts built by captureAuditInfo.
     */
    private static final String newline = System.getProperty("line.separator");

    /**
     * Entry point for one run. If AuditPath already holds a callback, it is cast to
     * AuditCaptureCallback, so any other callback type installed there makes this cast fail. An
     * IOException is rethrown as a RuntimeException that carries only its message.
     */
    protected static Pair<ScenarioRunResult, ScenarioRunDetail> process(ScenarioRunRequest request, EPServiceProvider engine) throws PlayScenarioExceptionParseEPL, PlayScenarioExceptionDeployEPL, PlayScenarioExceptionInstructions, PlayScenarioExceptionStartDate
    {
        AuditCaptureCallback auditCaptureCallback;
        // The capture callback is installed only once, and later runs reuse the same instance.
        if (AuditPath.getAuditCallback() == null)
        {
            auditCaptureCallback = new AuditCaptureCallback();
            AuditPath.setAuditCallback(auditCaptureCallback);
        }
        else
        {
            auditCaptureCallback = (AuditCaptureCallback) AuditPath.getAuditCallback();
        }
        try {
            return processInternal(request, engine, auditCaptureCallback);
        }
        catch (IOException ex)
        {
            String message = "Unexpected exception executing request: " + ex.getMessage();
            log.debug(message, ex);
            throw new RuntimeException(message);
        }
        finally
        {
            // Clears captured audit items on both success and failure so that they cannot leak
            // into the next run's audit text.
            auditCaptureCallback.reset();
        }
    }

    /**
     * The order matters here. The sequence is parsed before anything touches the engine. The clock
     * is set before deployment so that new statements see the start timestamp as the current time.
     * Listeners are attached before replay so that no output is missed.
     */
    private static Pair<ScenarioRunResult, ScenarioRunDetail> processInternal(ScenarioRunRequest request, EPServiceProvider engine, AuditCaptureCallback auditCaptureCallback) throws IOException, PlayScenarioExceptionParseEPL, PlayScenarioExceptionDeployEPL, PlayScenarioExceptionStartDate, PlayScenarioExceptionInstructions {
        // Parse statement and instructions
        List<SequenceItem> sequenceItems = null;
        try
        {
            sequenceItems = SequenceParserWalker.parse(request.getSequence());
        }
        catch (SequenceParseException e)
        {
            // A sequence syntax error becomes a single InstructionException that keeps the
            // offending line's text and number.
            List<InstructionException> inner = Collections.singletonList(new InstructionException(e.getLine(), e.getLineNumber(), e.getMessage(), e));
            throw new PlayScenarioExceptionInstructions(e.getMessage(), inner);
        }

        // Determine start time in msec
        long startTimestamp = 0;
        try
        {
            // Determine start time
            startTimestamp = determineStart(request.getStartDate());
        }
        catch (Exception ex)
        {
            String message = "Failed to determine start timestamp: " + ex.getMessage();
            log.debug(message, ex);
            throw new PlayScenarioExceptionStartDate(message, ex);
        }
        // Setting the time explicitly also moves the engine off any earlier time, because the
        // service configures the engine with its internal timer disabled.
        engine.getEPRuntime().sendEvent(new CurrentTimeEvent(startTimestamp));

        // Parse
        Module module = null;
        try {
            module = engine.getEPAdministrator().getDeploymentAdmin().parse(request.getEpl());
        }
        catch (ParseException ex) {
            String message = "Failed to parse statements: " + ex.getMessage();
            log.debug(message, ex);
            throw new PlayScenarioExceptionParseEPL(ex);
        }

        DeploymentResult deployed = null;
        try
        {
            final AtomicInteger count = new AtomicInteger(0);
            DeploymentOptions options = new DeploymentOptions();
            // Statements whose EPL text contains "@Name" or "@name" anywhere get null, which
            // leaves naming to the engine. All others are numbered by a shared counter in
            // deployment order. For three statements where only the second is annotated, the names
            // are Stmt-1, the annotated name, and Stmt-2.
            options.setStatementNameResolver(new StatementNameResolver() {
                public String getStatementName(StatementDeploymentContext context) {
                    if (context.getEpl().contains("@Name") || context.getEpl().contains("@name")) {
                        return null;
                    }
                    return "Stmt-" + Integer.toString(count.incrementAndGet());
                }
            });

            // The set of statements and related listeners
            deployed = engine.getEPAdministrator().getDeploymentAdmin().deploy(module, options);
        }
        catch (DeploymentException ex)
        {
            String message = "Failed to create statement: " + ex.getMessage();
            log.debug(message, ex);
            throw new PlayScenarioExceptionDeployEPL(ex);
        }

        // hook up listeners
        List<ScenarioObservedDate> output = new ArrayList<ScenarioObservedDate>();
        List<CaptureUpdateListener> listeners = new ArrayList<CaptureUpdateListener>();
        // The listeners list follows the order of getStatements(), and captureOutput walks it in
        // that same order.
        for (EPStatement stmt : deployed.getStatements())
        {
            CaptureUpdateListener listener = new CaptureUpdateListener();
            stmt.addListener(listener);
            listeners.add(listener);
        }

        // replay, collect output
        PlayScenarioEventLog inputEvents = replay(startTimestamp, engine, sequenceItems, listeners, output, auditCaptureCallback);

        // The output list was filled step by step inside replay.
        ScenarioRunResult result = new ScenarioRunResult();
        result.setLevel1s(output);

        // Captures audit information
        Pair<String, List<StatementAuditResult>> auditOutput = captureAuditInfo(auditCaptureCallback);
        result.setAuditInfo(auditOutput.getFirst());
        result.setAuditInfoPerStatement(auditOutput.getSecond());

        List<DebugDetailStmt> stmts = new ArrayList<DebugDetailStmt>();
        // The index pairs the i-th deployed statement with the i-th module item to get its source
        // line number, so the two lists must line up by position.
        int index = -1;
        for(EPStatement stmt : deployed.getStatements()) {
            index++;
            int statementId = ((EPStatementSPI)stmt).getStatementId();
            stmts.add(new DebugDetailStmt(statementId, stmt.getName(), stmt.getText(),
                module.getItems().get(index).getLineNumber()));
        }

        // capture input events
        ScenarioRunDetail trailer = new ScenarioRunDetail(
                stmts,
                inputEvents.getEvents(),
                inputEvents.getSchedule());

        return new Pair<ScenarioRunResult, ScenarioRunDetail>(result, trailer);
    }

    /**
     * The start date must be non-null, non-blank text in the pattern below. It is parsed in the
     * JVM default time zone and returned as epoch milliseconds. Any failure is thrown as a
     * RuntimeException, which processInternal wraps as PlayScenarioExceptionStartDate.
     */
    private static long determineStart(String startDate)
    {
        // if none specified
        if (startDate == null || startDate.trim().isEmpty())
        {
            throw new RuntimeException("Start date has not been provided");
        }

        // try parse
        try
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Date d = format.parse(startDate);
            return d.getTime();
        }
        catch (Exception ex)
        {
            throw new RuntimeException("Failed to parse start date '" + startDate + "' using format '" + "yyyy-MM-dd HH:mm:ss.SSS" + "': " + ex.getMessage(), ex);
        }
    }

    /**
     * Works in two passes. The first pass compiles every item against timestamp 0 only to gather
     * all errors at once, and reports them together using the first error's message. The second
     * pass recompiles each item against the current timestamp and executes it. A null compile
     * result skips the item: no audit line is written and no output is captured for it.
     */
    private static PlayScenarioEventLog replay(long startTimestamp, EPServiceProvider engine, List<SequenceItem> sequenceItems, List<CaptureUpdateListener> listeners, List<ScenarioObservedDate> output, AuditCaptureCallback auditCaptureCallback) throws PlayScenarioExceptionInstructions {
        PlayScenarioEventLog eventLog = new PlayScenarioEventLog();
        long currentTimestamp = startTimestamp;

        // compile all instructions
        InstructionCompiler compiler = InstructionCompilerFactory.getParser(engine);
        List<InstructionException> instructionExceptions = new ArrayList<InstructionException>();
        for (SequenceItem sequenceItem : sequenceItems)
        {
            try
            {
                // A failure is recorded and the loop continues, so a single report can list every
                // bad line.
                compiler.compile(sequenceItem, 0); // discard return value, just see what fails
            }
            catch (InstructionException ex)
            {
                instructionExceptions.add(ex);
            }
        }
        if (!instructionExceptions.isEmpty())
        {
            String message = instructionExceptions.get(0).getMessage();
            throw new PlayScenarioExceptionInstructions(message, instructionExceptions);
        }

        for (SequenceItem sequenceItem : sequenceItems)
        {
            InstructionCompiled instructionParsed;
            try
            {
                instructionParsed = compiler.compile(sequenceItem, currentTimestamp);
            }
            catch (InstructionException ex)
            {
                // This is reached only if an item passes the validation pass but fails when
                // compiled against a later timestamp.
                throw new RuntimeException("Failed to parse: " + ex.getMessage(), ex);
            }
            if (instructionParsed == null)
            {
                continue;
            }
            InstructionAndSequenceItemPair instruction = new InstructionAndSequenceItemPair(instructionParsed, sequenceItem);
            // The instruction is recorded before it is executed, so the audit lines the engine
            // produces for it follow it in the audit text.
            auditCaptureCallback.executed(new InstructionTextLineNumPair(sequenceItem.getLineNum(), sequenceItem.getItemText()));

            // Take action for either time advance or send-event
            if (instruction.getInstruction() instanceof InstructionCompiledSendEvent)
            {
                InstructionCompiledSendEvent ise = (InstructionCompiledSendEvent) instruction.getInstruction();
                EventBean eventBean;
                try
                {
                    // Any RuntimeException while building the event is reported as an instruction
                    // error tied to the item's line number.
                    eventBean = InstructionSendableFactory.getSendable(engine, ise.getTypeName(), ise.getProperties());
                }
                catch (RuntimeException ex)
                {
                    String message = "Instruction at line " + instruction.getSequenceItem().getLineNum() + " invalid event: " + ex.getMessage();
                    throw new PlayScenarioExceptionInstructions(message, Collections.singletonList(new InstructionException(instruction.getSequenceItem(), ex)));
                }
                engine.getEPRuntime().sendEvent(eventBean);
                // Events are logged by identity hash codes of the bean and its underlying object
                // plus the type name, not by content.
                eventLog.getEvents().add(new DebugInputEvent(
                        System.identityHashCode(eventBean),
                        eventBean.getEventType().getName(),
                        System.identityHashCode(eventBean.getUnderlying())));
            }
            else
            {
                long proposedAdvanced = ((InstructionCompiledAdvanceTime) instruction.getInstruction()).getTime();
                // Equal times are allowed and strictly earlier times are rejected. If the current
                // time is 1000, a target of 500 fails, while a target of 1000 passes and still
                // sends a time event.
                if (proposedAdvanced < currentTimestamp)
                {
                    String message = "Instruction at line " + instruction.getSequenceItem().getLineNum() + " moves time backwards";
                    throw new PlayScenarioExceptionInstructions(message, Collections.singletonList(new InstructionException(instruction.getSequenceItem(), message)));
                }
                currentTimestamp = proposedAdvanced;
                // A CurrentTimeSpanEvent moves the clock to the target time and fires the
                // schedules that fall in between. A single step can therefore produce output at
                // several engine times.
                engine.getEPRuntime().sendEvent(new CurrentTimeSpanEvent(currentTimestamp));
                eventLog.getSchedule().add(new DebugInputTime(currentTimestamp, DateTimeUtil.print(currentTimestamp)));
            }

            // Draining after every instruction ties each group of output to the step that caused
            // it.
            captureOutput(listeners, output, auditCaptureCallback);
        }
        return eventLog;
    }

    /**
     * Drains every listener and buckets each statement's entries by the engine time at capture.
     * Each bucket becomes one ScenarioObservedStatement, and statements under the same time follow
     * listener order. One ScenarioObservedDate per distinct time is then appended in ascending
     * time order. Each call appends its own dates, so the same date text can appear again after a
     * later instruction.
     */
    private static void captureOutput(List<CaptureUpdateListener> listeners, List<ScenarioObservedDate> output, AuditCaptureCallback auditCaptureCallback)
    {
        // capture all listener results, as-of date and statement
        TreeMap<Long, List<ScenarioObservedStatement>> level2sPerDate = new TreeMap<Long, List<ScenarioObservedStatement>>();
        for (CaptureUpdateListener listener : listeners)
        {
            // see what we got
            List<CaptureUpdateListenerEntry> dateUnsortedListener = listener.getAndClear();
            // A statement with no output since the last drain adds nothing to any date.
            if (dateUnsortedListener.isEmpty())
            {
                continue;
            }

            // sort entries by date
            TreeMap<Long, List<CaptureUpdateListenerEntry>> dateSortedListener = sortEntriesByDate(dateUnsortedListener);

            // capture each entry per date
            for (Map.Entry<Long, List<CaptureUpdateListenerEntry>> entry : dateSortedListener.entrySet())
            {
                List<ScenarioObservedInsertRemove> level3s = new ArrayList<ScenarioObservedInsertRemove>();
                // All entries of one listener belong to its single statement, so the first entry's
                // statement name stands for all of them.
                ScenarioObservedStatement level2 = new ScenarioObservedStatement(entry.getValue().get(0).getStatement().getName(), level3s);

                // add the statement to the list of statements associated to the date
                long entryDate = entry.getKey();
                List<ScenarioObservedStatement> datedEntries = level2sPerDate.get(entryDate);
                if (datedEntries == null)
                {
                    datedEntries = new ArrayList<ScenarioObservedStatement>();
                    level2sPerDate.put(entryDate, datedEntries);
                }
                datedEntries.add(level2);

                // render all
                for (CaptureUpdateListenerEntry entryInsertRemove : entry.getValue())
                {
                    // Records an output marker in the audit trail for each captured entry, which
                    // interleaves output with the engine's audit lines.
                    auditCaptureCallback.output(entryInsertRemove.getStatement().getName());
                    // New data is rendered as an "Insert" group before old data as a "Remove"
                    // group, and an absent or empty side adds no group.
                    captureOutputEntry(entryInsertRemove.getStatement().getName(), entryInsertRemove.getNewData(), "Insert", level3s);
                    captureOutputEntry(entryInsertRemove.getStatement().getName(), entryInsertRemove.getOldData(), "Remove", level3s);
                }
            }
        }

        // Render Level 2s into Level 1
        if (level2sPerDate.isEmpty())
        {
            return;
        }

        for (Map.Entry<Long, List<ScenarioObservedStatement>> entry : level2sPerDate.entrySet()) {
            // The group key is engine time in milliseconds and is rendered as text with
            // InstructionDateFormat.
            String date = InstructionDateFormat.print(entry.getKey());
            ScenarioObservedDate level1 = new ScenarioObservedDate(date, entry.getValue());
            output.add(level1);
        }
    }

    /**
     * Groups entries by capture engine time in ascending key order. Within one time, entries keep
     * their arrival order.
     */
    private static TreeMap<Long, List<CaptureUpdateListenerEntry>> sortEntriesByDate(List<CaptureUpdateListenerEntry> entries)
    {
        TreeMap<Long, List<CaptureUpdateListenerEntry>> sorted = new TreeMap<Long, List<CaptureUpdateListenerEntry>>();
        for (CaptureUpdateListenerEntry entry : entries)
        {
            List<CaptureUpdateListenerEntry> list = sorted.get(entry.getCaptureEngineTime());
            if (list == null) {
                list = new ArrayList<CaptureUpdateListenerEntry>();
                sorted.put(entry.getCaptureEngineTime(), list);
            }
            list.add(entry);
        }
        return sorted;
    }

    /**
     * Adds one labelled group holding every event in the array, numbered from 0. A null or empty
     * array adds no group at all. Each event is rendered with null values captured and with a
     * fresh IdentityHashMap.
     */
    private static void captureOutputEntry(String statementName, EventBean[] events, String insertRemoveText, List<ScenarioObservedInsertRemove> level3s)
    {
        if (events == null || events.length == 0) {
            return;
        }

        List<ScenarioObservedEvent> level4s = new ArrayList<ScenarioObservedEvent>();
        ScenarioObservedInsertRemove level3 = new ScenarioObservedInsertRemove(insertRemoveText, level4s);
        level3s.add(level3);

        // render events
        int count = 0;
        for (EventBean event : events)
        {
            String eventString = EventRenderUtil.captureOutputEvent(statementName, event, PlayScenarioHelperCaptureOptions.INSTANCE_CAPTURE_NULL, new IdentityHashMap<>());
            level4s.add(new ScenarioObservedEvent(count, eventString));
            count++;
        }
    }

    /**
     * Takes and clears all captured items. Per-statement texts exist only for statement names that
     * appear in an audit context or an output marker. Every instruction line is copied into all of
     * those texts, including instructions that ran before the statement's first appearance. Each
     * item becomes one line. The per-statement results are sorted by name, so the HashMap's
     * iteration order does not matter.
     */
    private static Pair<String, List<StatementAuditResult>> captureAuditInfo(AuditCaptureCallback auditCaptureCallback)
    {
        List<AuditCaptureItem> items = auditCaptureCallback.getItemsAndReset();

        // preload for per-stmt audit result
        Map<String, StringWriter> outputPerStatement = new HashMap<String, StringWriter>();
        // Preloading the keys first means the writers exist before instruction lines are broadcast
        // to them.
        for (AuditCaptureItem item : items)
        {
            if (item.getAuditContext() != null)
            {
                outputPerStatement.put(item.getAuditContext().getStatementName(), new StringWriter());
            }
            if (item.getStatementNameOutput() != null)
            {
                outputPerStatement.put(item.getStatementNameOutput(), new StringWriter());
            }
        }

        // write answer
        StringWriter writer = new StringWriter();
        // An item is treated as an instruction, otherwise as an output marker, otherwise as an
        // audit context. The last branch relies on the audit context being set.
        for (AuditCaptureItem item : items)
        {
            if (item.getInstruction() != null)
            {
                String instruction = captureAuditInstruction(item.getInstruction());
                writer.append(instruction);
                captureAuditAppendAllStmts(outputPerStatement, instruction);
            }
            else if (item.getStatementNameOutput() != null)
            {
                String line = "Output By   : Statement " + item.getStatementNameOutput() + " (see Output)";
                writer.append(line);
                captureAuditAppendStmt(outputPerStatement, item.getStatementNameOutput(), line);
            }
            else
            {
                String line = "Audit Output: " + item.getAuditContext().format();
                writer.append(line);
                captureAuditAppendStmt(outputPerStatement, item.getAuditContext().getStatementName(), line);
            }
            writer.append(newline);
        }

        String allAudit = writer.toString();
        List<StatementAuditResult> stmtAudit = new ArrayList<StatementAuditResult>();
        for(Map.Entry<String, StringWriter> entry : outputPerStatement.entrySet())
        {
            stmtAudit.add(new StatementAuditResult(entry.getKey(), entry.getValue().toString()));
        }
        Collections.sort(stmtAudit, new Comparator<StatementAuditResult>() {
            public int compare(StatementAuditResult o1, StatementAuditResult o2) {
                return o1.getStatementName().compareTo(o2.getStatementName());
            }
        });

        return new Pair<String, List<StatementAuditResult>>(allAudit, stmtAudit);
    }

    /**
     * Appends a line only to a statement preloaded in the map. Lines for any other name are
     * dropped.
     */
    private static void captureAuditAppendStmt(Map<String, StringWriter> outputPerStatement, String statementNameOutput, String line)
    {
        if (!outputPerStatement.containsKey(statementNameOutput))
        {
            return;
        }
        outputPerStatement.get(statementNameOutput).append(line);
        outputPerStatement.get(statementNameOutput).append(newline);
    }

    private static void captureAuditAppendAllStmts(Map<String, StringWriter> outputPerStatement, String text)
    {
        for (Map.Entry<String, StringWriter> entry : outputPerStatement.entrySet()) {
            entry.getValue().append(text);
            entry.getValue().append(newline);
        }
    }

    private static String captureAuditInstruction(InstructionTextLineNumPair instruction)
    {
        StringWriter writer = new StringWriter();
        writer.append("Instruction : ");
        writer.append(instruction.getLineText());
        writer.append(" (line ");
        writer.append(Integer.toString(instruction.getLineNum()));
        writer.append(")");
        return writer.toString();
    }
}
