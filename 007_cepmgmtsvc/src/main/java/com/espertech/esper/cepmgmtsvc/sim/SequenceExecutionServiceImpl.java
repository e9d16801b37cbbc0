/*
 * Keeps every sequence execution in one map keyed by engine URI and name, and converts internal
 * executions into the domain type returned to callers. Before an execution is created,
 * validateSequenceInternal parses the text, compiles each item against the engine and test-builds
 * each send-event's event. Only then is the execution stored and optionally started. All methods
 * that touch the map are synchronized on this service, so start and stop on executions also run
 * under that lock.
 */
package com.espertech.esper.cepmgmtsvc.sim;

import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.scenario.parser.InstructionAndSequenceItemPair;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompiled;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompiledSendEvent;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompiler;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompilerFactory;
import com.espertech.esper.eeutil.scenario.parser.InstructionSendableFactory;
import com.espertech.esper.eeutil.scenario.parser.SequenceItem;
import com.espertech.esper.eeutil.scenario.parser.SequenceParseException;
import com.espertech.esper.eeutil.scenario.parser.SequenceParserWalker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SequenceExecutionServiceImpl implements SequenceExecutionService
{
    private static Log log = LogFactory.getLog(SequenceExecutionServiceImpl.class);

    /**
     * LinkedHashMap keeps insertion order, so getSequenceExecutions lists executions in the order
     * they were added.
     */
    private HashMap<SequenceExecutionKey, SequenceExecution> sequenceExecutions;

    public SequenceExecutionServiceImpl()
    {
        sequenceExecutions = new LinkedHashMap<SequenceExecutionKey, SequenceExecution>();
    }

    /**
     * Not synchronized: it reads no shared state and only parses and compiles.
     */
    public void validateSequence(EPServiceProviderSPI engine, String sequence) throws SequenceValidationException
    {
        validateSequenceInternal(engine, sequence);
    }

    public synchronized List<com.espertech.esper.eeutil.domain.mgmt.SequenceExecution> getSequenceExecutions(String engineURI)
    {
        List<com.espertech.esper.eeutil.domain.mgmt.SequenceExecution> list = new ArrayList<com.espertech.esper.eeutil.domain.mgmt.SequenceExecution>();

        for (Map.Entry<SequenceExecutionKey, SequenceExecution> entry : sequenceExecutions.entrySet())
        {
            // Linear scan over all entries, keeping those whose key URI matches.
            if (!entry.getKey().getEngineURI().equals(engineURI))
            {
                continue;
            }

            SequenceExecution sim = entry.getValue();
            // Summary form, without log entries.
            list.add(toDesc(sim, false));
        }

        return list;
    }

    public synchronized com.espertech.esper.eeutil.domain.mgmt.SequenceExecution getSequenceExecutionDetail(String engineURI, String sequenceExecutionName)
    {
        SequenceExecution sim = sequenceExecutions.get(new SequenceExecutionKey(engineURI, sequenceExecutionName));
        // Returns null rather than throwing when no execution has this name on this engine.
        if (sim == null || !sim.getService().getURI().equals(engineURI))
        {
            return null;
        }

        return toDesc(sim, true);
    }

    public synchronized void updateSequenceExecution(String engineURI, String sequenceExecutionName, com.espertech.esper.eeutil.domain.mgmt.SequenceExecution detail) throws SequenceException
    {
        SequenceExecution sim = sequenceExecutions.get(new SequenceExecutionKey(engineURI, sequenceExecutionName));
        if (sim == null || !sim.getService().getURI().equals(engineURI))
        {
            throw new SequenceException("Sequence by name '" + detail.getSequenceExecutionName() + "' was not found", "sequenceExecutionName");
        }

        // validate state
        if (detail.getState() == null)
        {
            throw new SequenceException("Required state field not provided for update", "state");
        }

        SequenceExecutionState targetState;
        try
        {
            // Case-insensitive, so "started" or "Stopped" map to the enum. Any other text makes
            // valueOf throw IllegalArgumentException, reported as an invalid value for field
            // "state".
            targetState = SequenceExecutionState.valueOf(detail.getState().toUpperCase());
        }
        catch (RuntimeException ex)
        {
            throw new SequenceException("Invalid state field value '" + detail.getState() + "'", "state");
        }

        // Requesting the current state is an error rather than a no-op. An execution that finished
        // on its own reads as STOPPED and can be started again.
        if (targetState == SequenceExecutionState.STARTED)
        {
            if (sim.getState() == SequenceExecutionState.STARTED)
            {
                throw new SequenceException("Sequence by name '" + detail.getSequenceExecutionName() + "' is already started", "state");
            }
            sim.start();
        }
        else
        {
            if (sim.getState() == SequenceExecutionState.STOPPED)
            {
                throw new SequenceException("Sequence by name '" + detail.getSequenceExecutionName() + "' is already stopped", "state");
            }
            // stop may wait up to a second for the worker thread while this service's lock is
            // held.
            sim.stop();
        }
    }

    public synchronized void removeSequenceExecution(String engineURI, String sequenceExecutionName) throws SequenceException, SequenceNotFoundException
    {
        SequenceExecution sim = sequenceExecutions.get(new SequenceExecutionKey(engineURI, sequenceExecutionName));
        if (sim == null ||
                !sim.getService().getURI().equals(engineURI))
        {
            throw new SequenceNotFoundException("Sequence by id '" + sequenceExecutionName + "' was not found");
        }

        // Stopped first, so the worker thread is asked to end before the execution leaves the map.
        if (sim.getState() != SequenceExecutionState.STOPPED)
        {
            sim.stop();
        }

        sequenceExecutions.remove(new SequenceExecutionKey(engineURI, sequenceExecutionName));
    }

    public synchronized void destroy()
    {
        for (Map.Entry<SequenceExecutionKey, SequenceExecution> entry : sequenceExecutions.entrySet())
        {
            // Each destroy is guarded so one failure does not skip the rest before the map is
            // cleared.
            try
            {
                entry.getValue().destroy();
            }
            catch (RuntimeException ex)
            {
                log.debug("Error destroying sequence execution: " + ex.getMessage());
            }
        }
        sequenceExecutions.clear();
    }

    public synchronized com.espertech.esper.eeutil.domain.mgmt.SequenceExecution addStartSequenceExecution(com.espertech.esper.eeutil.domain.mgmt.SequenceExecution request, EPServiceProviderSPI engine) throws SequenceValidationException, SequenceException
    {
        // Validation runs first, so a bad sequence is reported before the state or a duplicate
        // name is checked.
        List<InstructionAndSequenceItemPair> validatedInstructions = validateSequenceInternal(engine, request.getSequence());

        SequenceExecutionState targetState;
        try
        {
            // A null state makes toUpperCase throw NullPointerException, which this catch turns
            // into "Invalid state field value 'null'".
            targetState = SequenceExecutionState.valueOf(request.getState().toUpperCase());
        }
        catch (RuntimeException ex)
        {
            throw new SequenceException("Invalid state field value '" + request.getState() + "'", "state");
        }

        // check for duplicate name
        SequenceExecutionKey key = new SequenceExecutionKey(engine.getURI(), request.getSequenceExecutionName());
        // Names need only be unique per engine URI; the same name on another engine is a different
        // key.
        if (sequenceExecutions.containsKey(key))
        {
            throw new SequenceException("A sequence for the name '" + request.getSequenceExecutionName() + "' already exists for this engine", "sequenceExecutionName");
        }

        SequenceExecution sequenceExecution = new SequenceExecution(request.getSequenceExecutionName(), request.getDescription(), request.isLoop(), request.getSequence(), engine, validatedInstructions);

        // Stored before starting, so the execution is in the map even when a start is requested.
        sequenceExecutions.put(key, sequenceExecution);

        if (targetState == SequenceExecutionState.STARTED)
        {
            sequenceExecution.start();
        }

        // Returned in summary form, without log entries, with the state as read right after any
        // start.
        return toDesc(sequenceExecution, false);
    }

    private List<InstructionAndSequenceItemPair> validateSequenceInternal(EPServiceProviderSPI engine, String sequence) throws SequenceValidationException
    {
        // parse
        List<SequenceItem> sequenceItems = null;
        try
        {
            sequenceItems = SequenceParserWalker.parse(sequence);
        }
        catch (SequenceParseException e)
        {
            // A parse failure stops at once with a single item holding the whole sequence text,
            // the parser's line number and the failing line.
            List<SequenceValidationExceptionItem> items = Collections.singletonList(
                    new SequenceValidationExceptionItem(sequence, e.getLineNumber(), e, e.getLine()));
            throw new SequenceValidationException(e.getMessage(), items);
        }

        InstructionCompiler compiler = InstructionCompilerFactory.getParser(engine);
        List<SequenceValidationExceptionItem> exceptions = new ArrayList<SequenceValidationExceptionItem>();
        List<InstructionAndSequenceItemPair> instructions = new ArrayList<InstructionAndSequenceItemPair>();
        for (SequenceItem sequenceItem : sequenceItems)
        {
            try
            {
                InstructionCompiled instruction = compiler.compile(sequenceItem, 0);
                instructions.add(new InstructionAndSequenceItemPair(instruction, sequenceItem));

                // Builds the event once only to check that the engine accepts the type name and
                // properties; the result is discarded.
                if (instruction instanceof InstructionCompiledSendEvent)
                {
                    InstructionCompiledSendEvent send = (InstructionCompiledSendEvent) instruction;
                    InstructionSendableFactory.getSendable(engine, send.getTypeName(), send.getProperties());
                }
            } catch (Exception ex)
            {
                // Any exception from compiling or building is collected rather than thrown, so
                // every bad item is reported in one pass.
                String message = "Failed to validate '" + sequenceItem.getItemText() + "': " + ex.getMessage();
                exceptions.add(new SequenceValidationExceptionItem(message, sequenceItem.getLineNum(), ex, sequenceItem.getItemText()));
            }
        }
        if (!exceptions.isEmpty())
        {
            // The exception message is the first item's text; the list carries all items.
            throw new SequenceValidationException(exceptions.get(0).getText(), exceptions);
        }
        return instructions;
    }

    private com.espertech.esper.eeutil.domain.mgmt.SequenceExecution toDesc(SequenceExecution sim, boolean includeLogEntries)
    {
        // Log entries are copied from the keeper even when they are not included.
        SequenceExecutionLogEntry[] entries = sim.getLogEntries();
        com.espertech.esper.eeutil.domain.mgmt.SequenceExecutionLogEntry[] logEntries = null;
        // When log entries are not requested, the domain object gets null rather than an empty
        // array.
        if (includeLogEntries)
        {
            logEntries = new com.espertech.esper.eeutil.domain.mgmt.SequenceExecutionLogEntry[entries.length];
            for (int i = 0; i < entries.length; i++)
            {
                // Timestamps become text through DateTimeUtil.print; order stays oldest first.
                logEntries[i] = new com.espertech.esper.eeutil.domain.mgmt.SequenceExecutionLogEntry(DateTimeUtil.print(entries[i].getDate()), entries[i].getText());
            }
        }

        return new com.espertech.esper.eeutil.domain.mgmt.SequenceExecution(sim.getName(),
                                                                       sim.getDescription(),
                                                                       sim.isLoop(),
                                                                       sim.getSequence(),
                                                                       sim.getState().name(),
                                                                       logEntries);
    }
}
