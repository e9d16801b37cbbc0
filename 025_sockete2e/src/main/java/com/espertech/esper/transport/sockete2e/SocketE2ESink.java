/*
 * Sink operator that buffers each incoming row in a bounded queue and hands the queue to a daemon
 * client thread, which connects out to one of the configured host:port endpoints and writes queued
 * events to it. initialize validates the injected settings and parses the host list, open builds
 * the client runnable and starts its thread, onInput is called for each row, and close stops and
 * joins that thread. The calls must come in that order: open reads the context, queue and parsed
 * hosts that initialize sets, and close uses the runnable that open creates.
 */
package com.espertech.esper.transport.sockete2e;

import com.espertech.esper.dataflow.annotations.DataFlowOpParameter;
import com.espertech.esper.dataflow.annotations.DataFlowOperator;
import com.espertech.esper.dataflow.interfaces.DataFlowOpCloseContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializateContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializeResult;
import com.espertech.esper.dataflow.interfaces.DataFlowOpLifecycle;
import com.espertech.esper.dataflow.interfaces.DataFlowOpOpenContext;
import com.espertech.esper.event.EventBeanUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@DataFlowOperator
public class SocketE2ESink implements DataFlowOpLifecycle {

    private static final Log log = LogFactory.getLog(SocketE2ESink.class);

    /**
     * Injected by the data flow runtime; initialize accepts only the SocketE2ESinkSettings_PBB
     * implementation and rejects any other type, including null, with an IllegalArgumentException.
     */
    @DataFlowOpParameter
    private SocketE2ESinkSettings settings;

    private SocketE2ESinkSettings_PBB configuration;
    private HostPortPair[] hosts;

    private DataFlowOpInitializateContext context;
    private Thread serverThread;
    private SocketE2ESourceSocketServerRunnable serverRunnable;
    /**
     * Bounded buffer shared with the client thread: onInput puts into it and the client takes from
     * it, with capacity from the queue size setting.
     */
    private ArrayBlockingQueue<Object> messages;
    private SocketE2ESinkSocketClientRunnable clientRunnable;
    private Thread clientThread;

    public DataFlowOpInitializeResult initialize(DataFlowOpInitializateContext context) throws Exception {

        if (!(settings instanceof SocketE2ESinkSettings_PBB)) {
            throw new IllegalArgumentException("Sink settings type not of expected type " + SocketE2ESinkSettings.class.getName());
        }
        configuration =  (SocketE2ESinkSettings_PBB) settings;

        if (configuration.getCollector() == null) {
            throw new IllegalArgumentException("Collector not specified");
        }
        if (configuration.getHosts() == null) {
            throw new IllegalArgumentException("Hosts not specified");
        }

        hosts = parseHosts(configuration.getHosts());

        this.context = context;
        // A queue size below 1 makes the ArrayBlockingQueue constructor throw
        // IllegalArgumentException, so initialization fails.
        messages = new ArrayBlockingQueue<>(configuration.getQueueSize());
        
        return null;
    }

    public void open(DataFlowOpOpenContext openContext) {
        if (log.isInfoEnabled()) {
            logInfo("Opening");
        }

        // The client gets both the raw host string, used in its metric names and log text, and the
        // parsed pairs, which it tries in order when connecting.
        clientRunnable = new SocketE2ESinkSocketClientRunnable(context.getServicesContext().getEngineURI(), context.getDataflowName(),
                messages, configuration.getHosts(), hosts, configuration.getSocketTimeout(),
                configuration.getConnectTimeout(), configuration.getCollector());
        String threadName = SocketE2EUtil.getThreadName(context.getServicesContext().getEngineURI(), context.getDataflowName(), context.getDataflowInstanceId(), this.getClass(), configuration.getHosts());
        clientThread = new Thread(clientRunnable, threadName);
        // Daemon, so a client thread left running does not keep the JVM alive.
        clientThread.setDaemon(true);
        clientThread.start();

        if (log.isDebugEnabled()) {
            log.debug("Completed opening operator");
        }
    }

    public void onInput(Object row) {

        if (log.isDebugEnabled()) {
            log.debug("Received row, at queue depth " + messages.size() + ", for sending event " + EventBeanUtility.summarizeUnderlying(row));
        }
        try {
            // put blocks while the queue is full, so a slow or absent consumer stalls the calling
            // data flow thread instead of dropping rows; at the default size of 10000, the 10001st
            // unsent row waits.
            messages.put(row);
        } catch (InterruptedException e) {
            Thread.interrupted();
            // no action, as shutdown
        }
    }

    public void close(DataFlowOpCloseContext openContext) {
        if (log.isInfoEnabled()) {
            logInfo("Closing");
        }

        // shutdown sets the flag and closes the socket, which makes a blocked socket read fail;
        // interrupt wakes a client waiting in queue.take, so the join below can return.
        clientRunnable.shutdown();
        clientThread.interrupt();

        try {
            if (log.isDebugEnabled()) {
                log.debug("Waiting for client thread to join");
            }
            clientThread.join();
        } catch (InterruptedException ex) {
            // Restores the interrupt flag for the caller rather than losing it.
            Thread.currentThread().interrupt();
        }

        if (log.isDebugEnabled()) {
            log.debug("Completed closing operator");
        }
    }

    private void logInfo(String openingOrClosing) {
        log.info(openingOrClosing + " data flow '" + context.getDataflowName() + "' instance id " +
                ((context.getDataflowInstanceId() == null) ? "(unassigned)" : ("'" + context.getDataflowInstanceId() + "'")) +
                ", connecting to hosts '" + configuration.getHosts() + "' using configuration " + configuration);
    }

    /**
     * Splits on commas, then each entry at its first colon, trimming both parts: "a:5000, b:5001"
     * yields (a, 5000) and (b, 5001). An entry with no colon, including the single empty entry
     * from an empty string, or a port such as "a:" or "a:x" that is not an integer, throws
     * IllegalArgumentException.
     */
    private HostPortPair[] parseHosts(String hosts) {
        String[] pairs = hosts.split(",");

        List<HostPortPair> hostlist = new ArrayList<HostPortPair>();
        for (String pair : pairs) {
            int portIndex = pair.indexOf(":");
            if (portIndex == -1) {
                throw new IllegalArgumentException("Failed to find ':' character separating host from port in string '" + pair + "'");
            }

            String hostname = (pair.substring(0, portIndex)).trim();
            String portString = (pair.substring(portIndex + 1)).trim();
            Integer port;

            try {
                port = Integer.parseInt(portString);
            } catch (Exception ex) {
                throw new IllegalArgumentException("Failed to parse port as an integer number in '" + pair + "'");
            }

            hostlist.add(new HostPortPair(hostname, port));
        }

        return hostlist.toArray(new HostPortPair[hostlist.size()]);
    }
}
