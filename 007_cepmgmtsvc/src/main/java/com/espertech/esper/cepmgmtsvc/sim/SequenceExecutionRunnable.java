/*
 * Steps through a SequenceExecution's instruction list on its own thread, sending events into the
 * engine and sleeping on advance-time instructions. It writes progress to the shared log keeper.
 * At construction it registers as a service state listener, so an engine destroy request sets the
 * shutdown flag. When run ends, whether by finishing, stopping or failing, it deregisters and
 * invokes the stop callback.
 */
package com.espertech.esper.cepmgmtsvc.sim;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceStateListener;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.eeutil.scenario.parser.InstructionAndSequenceItemPair;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompiled;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompiledAdvanceTime;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompiledSendEvent;
import com.espertech.esper.eeutil.scenario.parser.InstructionSendableFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SequenceExecutionRunnable implements Runnable, EPServiceStateListener
{
    private static Log log = LogFactory.getLog(SequenceExecution.class);

    private final SequenceExecution sequenceExecution;
    private final SequenceExecutionLogKeeper logKeeper;
    private final SequenceExecutionStopCallback stoppedCallback;
    /**
     * Volatile because stop, the destroy listener and this thread all write it.
     */
    private volatile boolean isShutdown;
    /**
     * Index of the next instruction; reset to 0 at each run and on each loop pass.
     */
    private int instructionCount = 0;
    private boolean loop;

    public SequenceExecutionRunnable(SequenceExecution sequenceExecution,
                                          SequenceExecutionLogKeeper logKeeper,
                                          SequenceExecutionStopCallback stoppedCallback,
                                          boolean loop)
    {
        this.sequenceExecution = sequenceExecution;
        // Registering here means a destroy request that arrives before run begins still sets the
        // shutdown flag.
        this.sequenceExecution.getService().addServiceStateListener(this);
        this.logKeeper = logKeeper;
        this.stoppedCallback = stoppedCallback;
        this.loop = loop;
    }

    public void setShutdown(boolean shutdown)
    {
        isShutdown = shutdown;
    }

    public void run()
    {
        String message = "Starting sequence '" + sequenceExecution.getName() + "' loop " + loop;
        log.debug(message);
        logKeeper.addLog(message);

        instructionCount = 0;

        try
        {
            while (!isShutdown)
            {
                // An empty instruction list makes get throw IndexOutOfBoundsException here. The
                // handler below logs it, and then the normal end steps run.
                InstructionAndSequenceItemPair instructionTextPair = sequenceExecution.getInstructions().get(instructionCount);
                InstructionCompiled instruction = instructionTextPair.getInstruction();
                // Incremented before dispatch, so after the last of 3 instructions the count is 3
                // and the end-of-list check below fires.
                instructionCount++;

                if (instruction instanceof InstructionCompiledSendEvent)
                {
                    InstructionCompiledSendEvent sendEvent = (InstructionCompiledSendEvent) instruction;
                    // Instructions of any other type fall through both branches without effect.
                    EventBean event = InstructionSendableFactory.getSendable(sequenceExecution.getService(), sendEvent.getTypeName(), sendEvent.getProperties());
                    sequenceExecution.getService().getEPRuntime().sendEvent(event);
                    logKeeper.addLog("Sending event " + instructionTextPair.getSequenceItem().getItemText());
                }
                else if (instruction instanceof InstructionCompiledAdvanceTime)
                {
                    InstructionCompiledAdvanceTime advance = (InstructionCompiledAdvanceTime) instruction;
                    logKeeper.addLog("Sleeping for " + advance.getTime() + " milliseconds");
                    // Skips the sleep if shutdown was requested meanwhile; an interrupt during the
                    // sleep also ends the loop.
                    if (!isShutdown) {
                        try
                        {
                            Thread.sleep(advance.getTime());
                        } catch (InterruptedException ex)
                        {
                            log.debug("Sequence '" + sequenceExecution.getName() + "' was interrupted");
                            isShutdown = true;
                        }
                    }
                }

                // For example, with 3 instructions and loop off, the run ends after the third;
                // with loop on, it restarts at the first.
                if (instructionCount >= sequenceExecution.getInstructions().size())
                {
                    if (!loop)
                    {
                        isShutdown = true;
                    }
                    else
                    {
                        instructionCount = 0;
                    }
                }
            }
        }
        catch (RuntimeException ex) {
            // Only logged at info level; it is not added to the execution log.
            log.info("Sequence '" + sequenceExecution.getName() + "' reported an error: " + ex.getMessage());
        }

        // Reached on every exit from the loop; the callback sets the owning execution back to
        // STOPPED.
        sequenceExecution.getService().removeServiceStateListener(this);
        stoppedCallback.stopped();
        message = "Ended sequence '" + sequenceExecution.getName() + "' execution.";
        log.debug(message);
        logKeeper.addLog(message);
    }

    public void onEPServiceInitialized(EPServiceProvider serviceProvider) {
    }

    public void onEPServiceDestroyRequested(EPServiceProvider serviceProvider) {
        isShutdown = true;
    }
}
