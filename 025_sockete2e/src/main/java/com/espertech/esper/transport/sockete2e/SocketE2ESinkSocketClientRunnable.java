/*
 * Runs on the sink's client thread: connects to the first reachable configured endpoint, sends a
 * ready greeting, then answers polls from the remote side with up to the requested number of
 * queued events. Each poll is an int count read from the socket, answered by an int count followed
 * by that many events written through the collector. An end-of-stream drops the connection and
 * leads to a reconnect on the next pass, while any other exception ends the thread. shutdown,
 * called from another thread, sets a volatile flag and closes the socket; three metrics are
 * registered at construction and removed when run ends.
 */
package com.espertech.esper.transport.sockete2e;

import com.espertech.esper.client.dataflow.io.ObjectToDataOutputCollector;
import com.espertech.esper.client.dataflow.io.ObjectToDataOutputCollectorContext;
import com.espertech.esper.event.EventBeanUtility;
import com.espertech.esper.metrics.codahale_metrics.metrics.Metrics;
import com.espertech.esper.metrics.codahale_metrics.metrics.core.Gauge;
import com.espertech.esper.metrics.codahale_metrics.metrics.core.Histogram;
import com.espertech.esper.metrics.codahale_metrics.metrics.core.Meter;
import com.espertech.esper.metrics.codahale_metrics.metrics.core.MetricName;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Thread runnable for the client connected to a consuming server (source).
 */
public class SocketE2ESinkSocketClientRunnable implements Runnable {
    private static final Log log = LogFactory.getLog(SocketE2ESinkSocketClientRunnable.class);

    private final String engineURI;
    private final String dataflowName;
    private final BlockingQueue<Object> queue;
    private final double socketTimeout;
    private final double connectTimeout;
    private final ObjectToDataOutputCollector collector;
    private final String configuredHostList;
    private final HostPortPair[] hostPortPairs;

    /**
     * Volatile because shutdown writes it from the closing thread while run reads it on the client
     * thread.
     */
    private volatile boolean shutdown;
    private Socket socket;
    private DataOutputStream outputStream;
    private DataInputStream inputStream;
    /**
     * Endpoint of the last successful connect, used only in log text.
     */
    private HostPortPair currentConnectedHostPortPair;

    private Histogram metricsHistogramNumMsg;
    private MetricName metricsHistogramNumMsgName;
    private Meter metricsMeterMsgSend;
    private MetricName metricsMeterMsgSendName;
    private Gauge metricsGaugeQueueDepth;
    private MetricName metricsGaugeQueueDepthName;

    /**
     * Ctor.
     *
     * @param engineURI         engine URI
     * @param dataflowName      data flow name
     * @param queue             queue to read from
     * @param configuredHostList original host list configuration
     * @param hostPortPairs     parsed host port pairs
     * @param socketTimeout     main socket timeout
     * @param connectTimeout    connect timeout
     * @param collector         collector
     */
    public SocketE2ESinkSocketClientRunnable(String engineURI, String dataflowName, BlockingQueue<Object> queue, String configuredHostList,
                                             HostPortPair[] hostPortPairs, double socketTimeout, double connectTimeout, ObjectToDataOutputCollector collector) {
        this.engineURI = engineURI;
        this.dataflowName = dataflowName;
        this.queue = queue;
        this.socketTimeout = socketTimeout;
        this.connectTimeout = connectTimeout;
        this.collector = collector;
        this.configuredHostList = configuredHostList;
        this.hostPortPairs = hostPortPairs;

        // Names combine engine URI, data flow name, a metric kind and the raw host list; the same
        // names remove the metrics from the default registry when run ends.
        metricsHistogramNumMsgName = SocketE2EUtil.getMetricName(engineURI, dataflowName, "ClientPollNumMsg", configuredHostList);
        metricsHistogramNumMsg = Metrics.newHistogram(metricsHistogramNumMsgName);

        metricsMeterMsgSendName = SocketE2EUtil.getMetricName(engineURI, dataflowName, "ClientMsgSend", configuredHostList);
        metricsMeterMsgSend = Metrics.newMeter(metricsMeterMsgSendName, "msg", TimeUnit.SECONDS);

        metricsGaugeQueueDepthName = SocketE2EUtil.getMetricName(engineURI, dataflowName, "ClientQueueDepth", configuredHostList);
        // Reads the live queue size each time the gauge is sampled instead of storing a value.
        metricsGaugeQueueDepth = Metrics.newGauge(metricsGaugeQueueDepthName, new Gauge<Integer>() {
            @Override
            public Integer value() {
                return queue.size();
            }
        });
    }

    @Override
    public void run() {
        ObjectToDataOutputCollectorContext collectorContext = new ObjectToDataOutputCollectorContext();

        if (log.isDebugEnabled()) {
            log.debug("Running client communicating to host list " + configuredHostList);
        }

        try {
            while (!shutdown) {

                // if not currently connected, try establish the connection
                if (socket == null || socket.isClosed()) {
                    // Releases any previous socket before a new one is made.
                    SocketE2EUtil.closeQuietly(socket);
                    // tryConnect leaves socket null when every endpoint fails, so this loop
                    // retries the whole host list until one connects or shutdown is set.
                    while ((socket == null || !socket.isConnected()) && !shutdown) {
                        tryConnect();
                        // retry to connect
                    }
                }

                // An EOFException, raised when the remote side closes the stream, drops this
                // socket so the next pass reconnects; other IOExceptions, including a
                // SocketTimeoutException when no poll arrives within the socket timeout, reach the
                // outer catch and end the thread.
                try {
                    protocol(collectorContext);
                } catch (EOFException ex) {
                    log.info("EOFException encountered communication to endpoint " + currentConnectedHostPortPair + ", closing connection");
                    SocketE2EUtil.closeQuietly(socket);
                    socket = null;
                }
            }
        } catch (Exception ex) {
            // After shutdown, failures are expected because shutdown closes the socket under a
            // blocked read or interrupts a take, so they are not logged.
            if (!shutdown) {
                log.error("Socket or protocol error encountered in communication to host list " + configuredHostList + " currently connected to " + currentConnectedHostPortPair + ": " + ex.getMessage(), ex);
            }
        } finally {
            SocketE2EUtil.closeQuietly(socket);
            socket = null;
        }

        // Runs after the loop ends normally or through the caught exception, so the registry does
        // not keep metrics for a finished thread.
        Metrics.defaultRegistry().removeMetric(metricsMeterMsgSendName);
        Metrics.defaultRegistry().removeMetric(metricsHistogramNumMsgName);
        Metrics.defaultRegistry().removeMetric(metricsGaugeQueueDepthName);

        if (log.isDebugEnabled()) {
            log.debug("Completed client communicating to host list " + configuredHostList);
        }
    }

    /**
     * One poll exchange answered with min(queue size, requested): 3 queued and 100 requested sends
     * 3, while 500 queued and 100 requested sends 100 and leaves 400. A zero count is still
     * written and flushed so the remote side gets a reply to every poll. The sink only puts into
     * the queue, so take normally finds the counted events already queued.
     */
    private void protocol(ObjectToDataOutputCollectorContext collectorContext) throws IOException, InterruptedException {
        if (log.isDebugEnabled()) {
            log.debug("Waiting for poll");
        }

        int numEvents = inputStream.readInt();

        if (log.isDebugEnabled()) {
            log.debug("Consumer asking for " + numEvents + " events");
        }

        int sendCount = Math.min(queue.size(), numEvents);
        metricsHistogramNumMsg.update(sendCount);

        if (log.isDebugEnabled()) {
            log.debug("Sending " + sendCount + " events");
        }

        if (sendCount == 0) {
            outputStream.writeInt(0);
        } else {
            outputStream.writeInt(sendCount);
            for (int i = 0; i < sendCount; i++) {
                // If the sink's close interrupts this wait, take throws InterruptedException,
                // which ends run through the outer catch without an error log since shutdown is
                // already set.
                Object event = queue.take();
                if (log.isDebugEnabled()) {
                    log.debug("Sending event " + EventBeanUtility.summarizeUnderlying(event));
                }
                // The same context object is reused for each event, with the collector writing the
                // event onto the given output stream.
                collectorContext.setEvent(event);
                collectorContext.setDataOutput(outputStream);
                collector.collect(collectorContext);
            }
        }

        // Written events sit in the buffered stream until this flush, so each reply goes out
        // together.
        outputStream.flush();
        metricsMeterMsgSend.mark(sendCount);
        if (log.isDebugEnabled()) {
            log.debug("Completed sending " + sendCount + " events");
        }
    }

    /**
     * Tries each pair in configured order and keeps the first socket that connects and sends the
     * greeting; a failing pair is logged, closed and set to null before the next is tried.
     */
    private void tryConnect() {
        if (log.isDebugEnabled()) {
            log.debug("Establishing socket client");
        }

        // try each host and port, take the first that connects
        for (HostPortPair hostPortPair : hostPortPairs) {
            InetSocketAddress inetSocketAddress = new InetSocketAddress(hostPortPair.getHostname(), hostPortPair.getPort());
            try {
                socket = new Socket();
                // Seconds converted to milliseconds and truncated: 5.0 gives 5000, 2.5 gives 2500.
                socket.setSoTimeout((int) (socketTimeout * 1000));
                // Disables Nagle's algorithm so small poll replies are not held back.
                socket.setTcpNoDelay(true);
                socket.connect(inetSocketAddress, (int) (connectTimeout * 1000));
                outputStream = new DataOutputStream(new BufferedOutputStream(new DataOutputStream(socket.getOutputStream())));
                inputStream = new DataInputStream(new BufferedInputStream(new DataInputStream(socket.getInputStream())));

                // Send "ready" to endpoint
                if (log.isDebugEnabled()) {
                    log.debug("Sending ready");
                }
                // writeUTF sends a 2-byte length followed by modified UTF-8, before any poll is
                // read.
                outputStream.writeUTF("ready");
                outputStream.flush();

                if (log.isDebugEnabled()) {
                    log.debug("Established socket client");
                }
                currentConnectedHostPortPair = hostPortPair;
                return;
            } catch (Exception ex) {
                if (log.isDebugEnabled()) {
                    log.debug("Exception connecting to endpoint " + inetSocketAddress + ": " + ex.getMessage(), ex);
                } else if (log.isInfoEnabled()) {
                    log.info("Failed to connect to endpoint " + inetSocketAddress + " (retryable): " + ex.getMessage());
                }
            }

            SocketE2EUtil.closeQuietly(socket);
            socket = null;
        }
    }

    /**
     * Called from the closing thread; closing the streams and socket makes a read blocked in
     * protocol fail, and the flag both stops the loop and silences the resulting error.
     */
    public void shutdown() {
        if (log.isDebugEnabled()) {
            log.debug("Shutting down socket client");
        }
        shutdown = true;
        SocketE2EUtil.closeQuietly(outputStream);
        SocketE2EUtil.closeQuietly(inputStream);
        SocketE2EUtil.closeQuietly(socket);
        socket = null;
    }
}
