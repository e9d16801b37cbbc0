/*
 * Source operator that receives events over a socket on a separate daemon thread and releases them
 * into the data flow one at a time. initialize validates the injected settings and creates a
 * bounded queue; open starts a server runnable, built from the configured host, port, queue,
 * collector and polling settings; next blocks on the queue and submits each event; close signals
 * the runnable and joins its thread. open relies on the context and queue from initialize, and
 * close on the runnable from open.
 */
package com.espertech.esper.transport.sockete2e;

import com.espertech.esper.dataflow.annotations.DataFlowContext;
import com.espertech.esper.dataflow.annotations.DataFlowOpParameter;
import com.espertech.esper.dataflow.interfaces.DataFlowOpCloseContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializateContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializeResult;
import com.espertech.esper.dataflow.interfaces.DataFlowOpOpenContext;
import com.espertech.esper.dataflow.interfaces.DataFlowSourceOperator;
import com.espertech.esper.dataflow.interfaces.EPDataFlowEmitter;
import com.espertech.esper.event.EventBeanUtility;

import java.util.concurrent.ArrayBlockingQueue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Source operator for socket events.
 * Reads the socket in a separate thread from the dataflow thread, which submits the queued events.
 */
public class SocketE2ESource implements DataFlowSourceOperator {

    private static final Log log = LogFactory.getLog(SocketE2ESource.class);

    // graph context injected by run-time
    @DataFlowContext
    protected EPDataFlowEmitter graphContext;
    
    // operator parameter injected by configuration: this needs to be the settings or an interface for it
    @DataFlowOpParameter
    private SocketE2ESourceSettings settings;

    /**
     * The injected settings cast to the one accepted implementation; open, close and logging read
     * from this.
     */
    private SocketE2ESourceSettings_PBB configuration;

    // local fields
    private DataFlowOpInitializateContext context;
    private Thread serverThread;
    private SocketE2ESourceSocketServerRunnable serverRunnable;
    /**
     * Shared with the server thread; next is its reader, and its capacity comes from the queue
     * size setting.
     */
    private ArrayBlockingQueue<Object> messages;

    // Validates the settings and prepares the queue; the server thread is started in open.
    public DataFlowOpInitializeResult initialize(DataFlowOpInitializateContext context) throws Exception {

        // instanceof is false for null, so missing settings are rejected here as well.
        if (!(settings instanceof SocketE2ESourceSettings_PBB)) {
            throw new IllegalArgumentException("Source settings type not of expected type " + SocketE2ESourceSettings_PBB.class.getName());
        }
        configuration =  (SocketE2ESourceSettings_PBB) settings;

        if (configuration.getCollector() == null) {
            throw new IllegalArgumentException("Collector not specified");
        }
        if (configuration.getHostname() == null) {
            throw new IllegalArgumentException("Host name not specified");
        }
        if (configuration.getPort() == -1) {
            throw new IllegalArgumentException("Port not specified");
        }
        
        this.context = context;
        // A queue size below 1 makes this constructor throw IllegalArgumentException.
        messages = new ArrayBlockingQueue<Object>(configuration.getQueueSize());
        
        return null;
    }

    public void open(DataFlowOpOpenContext openContext) {
        try {
            logInfo("Opening");
            serverRunnable = new SocketE2ESourceSocketServerRunnable(
                    context.getServicesContext().getEngineURI(), context.getDataflowName(), context.getDataflowInstanceId(),
                    configuration.getHostname(), configuration.getPort(), messages, configuration.getCollector(), configuration.getMaxPoll(), configuration.getMaxLatency());
            String threadName = SocketE2EUtil.getThreadName(context.getServicesContext().getEngineURI(), context.getDataflowName(), context.getDataflowInstanceId(), this.getClass(), configuration.getHostname(), configuration.getPort());
            serverThread = new Thread(serverRunnable, threadName);
            serverThread.setDaemon(true);
            serverThread.start();
        } catch (Exception e) {
            // Wraps any failure from runnable or thread setup, keeping message and cause, since
            // open declares no checked exceptions.
            throw new RuntimeException(e.getMessage(), e);
        }

        if (log.isDebugEnabled()) {
            log.debug("Completed opening operator");
        }
    }

    public void next() throws InterruptedException {
        // Blocks the calling source thread until an event is queued; an interrupt while waiting
        // propagates as InterruptedException.
        Object event = messages.take();
        if (log.isDebugEnabled()) {
            log.debug("Message depth is " + messages.size() + " messages, submitting event " + EventBeanUtility.summarizeUnderlying(event));
        }
        // Hands the event to downstream operators through the runtime-injected emitter.
        graphContext.submit(event);
    }

    public void close(DataFlowOpCloseContext openContext) {
        if (log.isInfoEnabled()) {
            logInfo("Closing");
        }

        // Shutdown server if active
        serverRunnable.setShutdown();
        // interrupt reaches a server thread blocked in an interruptible wait, and join waits for
        // it to finish; setting the thread to null afterward makes a second close skip the join.
        if (serverThread != null && serverThread.isAlive()) {
            serverThread.interrupt();

            try {
                if (log.isDebugEnabled()) {
                    log.debug("Waiting for server thread to join");
                }
                serverThread.join();
            } catch (InterruptedException e) {
                // Restores the caller's interrupt flag if the join wait is itself interrupted.
                Thread.currentThread().interrupt();
            }
            serverThread = null;
        }

        if (log.isDebugEnabled()) {
            log.debug("Completed closing operator");
        }
    }

    private void logInfo(String openingOrClosing) {
        log.info(openingOrClosing + " data flow '" + context.getDataflowName() + "' instance id " +
                ((context.getDataflowInstanceId() == null) ? "(unassigned)" : ("'" + context.getDataflowInstanceId() + "'")) +
                ", serving for host '" + configuration.getHostname() + "' port " + configuration.getPort() + " configuration " + configuration);
    }

}
