/*
 * Runs one named list of compiled instructions against an engine on its own daemon thread, and
 * tracks whether that run is started or stopped. start builds a SequenceExecutionRunnable that
 * shares this object's log keeper. It also passes a callback that sets the state back to STOPPED
 * when the run ends by itself. stop asks the runnable to shut down, then interrupts the thread and
 * briefly joins it. start, stop and destroy are synchronized, and start and stop return at once
 * unless the state is the one each expects.
 */
package com.espertech.esper.cepmgmtsvc.sim;

import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.scenario.parser.InstructionAndSequenceItemPair;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SequenceExecution
{
    private static Log log = LogFactory.getLog(SequenceExecution.class);

    private final String name;
    private final String description;
    private final boolean loop;
    private final String sequence;
    private final EPServiceProviderSPI service;
    private final List<InstructionAndSequenceItemPair> instructions;

    /**
     * Begins as STOPPED. It is written by start and stop, and also by the stop callback on the
     * worker thread.
     */
    private SequenceExecutionState state;
    /**
     * Outlives each run, so entries from earlier starts stay readable through getLogEntries.
     */
    private SequenceExecutionLogKeeper logKeeper = new SequenceExecutionLogKeeper();

    /**
     * Both this and runnable are set by start and reset to null by stop.
     */
    private Thread thread;
    private SequenceExecutionRunnable runnable;

    public SequenceExecution(String name, String description, boolean loop, String sequence, EPServiceProviderSPI service, List<InstructionAndSequenceItemPair> instructions)
    {
        this.name = name;
        this.description = description;
        this.sequence = sequence;
        this.loop = loop;
        this.service = service;
        this.instructions = instructions;

        state = SequenceExecutionState.STOPPED;
    }

    public SequenceExecutionLogEntry[] getLogEntries()
    {
        return logKeeper.getLogEntries();
    }

    public SequenceExecutionState getState()
    {
        return state;
    }

    public synchronized void start()
    {
        if (state != SequenceExecutionState.STOPPED)
        {
            return;
        }

        // Lets a run that ends on its own mark this execution STOPPED so it can be started again.
        // That covers a non-looping pass reaching the end, an error and an engine destroy request.
        SequenceExecutionStopCallback callback = new SequenceExecutionStopCallback() {
            public void stopped() {
                state = SequenceExecutionState.STOPPED;
            }
        };

        runnable = new SequenceExecutionRunnable(this, logKeeper, callback, loop);

        String uri = service.getURI();
        thread = new Thread(runnable);
        // For example, an engine with URI "engineA" and a sequence named "s1" give a thread named
        // after this class followed by "-engineA-s1".
        thread.setName(this.getClass().getName() + "-" + uri + "-" + name);
        // Daemon, so a running sequence does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();

        state = SequenceExecutionState.STARTED;
    }

    public synchronized void destroy()
    {        
        stop();
    }

    public synchronized void stop()
    {        
        if (state != SequenceExecutionState.STARTED)
        {
            return;
        }

        if (runnable != null)
        {
            runnable.setShutdown(true);
        }

        if (thread != null)
        {
            if (thread.isAlive())
            {
                // The interrupt wakes the runnable if it is sleeping on an advance-time
                // instruction; the shutdown flag alone would only be seen after the sleep.
                thread.interrupt();

                try
                {
                    // Waits at most one second. On timeout only a warning is logged, and the state
                    // below is still set to STOPPED.
                    thread.join(1000);
                }
                catch (InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                }
            }

            if (thread.isAlive())
            {
                log.warn("Sequence execution thread could not be stopped");
            }
        }

        runnable = null;
        thread = null;
        state = SequenceExecutionState.STOPPED;
    }

    public List<InstructionAndSequenceItemPair> getInstructions() {
        return instructions;
    }

    public EPServiceProviderSPI getService() {
        return service;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSequence() {
        return sequence;
    }

    public boolean isLoop() {
        return loop;

    }
}
