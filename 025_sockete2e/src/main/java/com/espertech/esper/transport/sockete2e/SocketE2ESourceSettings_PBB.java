/*
 * Holds the source's settings, each filled by the data flow runtime through its parameter
 * annotation and read through getters; toString appears in the source's open and close log lines.
 */
package com.espertech.esper.transport.sockete2e;

import com.espertech.esper.client.dataflow.io.DataInputToObjectCollector;
import com.espertech.esper.dataflow.annotations.DataFlowOpParameter;

/**
 * Settings for the socket endpoint source with:
 * <ul>
 * <li>host name</li>
 * <li>host port</li>
 * <li>maximum number of requested events</li>
 * <li>maximum latency</li>
 * <li>Collector</li>
 * <li>Queue size</li>
 * </ul>
 */
public class SocketE2ESourceSettings_PBB implements SocketE2ESourceSettings {
    /**
     * Required, since the source's initialize rejects null; together with the port it goes to the
     * server runnable and into its thread name.
     */
    @DataFlowOpParameter
    private String hostname;

    @DataFlowOpParameter
    private int port;

    /**
     * Required by the source's initialize and passed unchanged to the server runnable.
     */
    @DataFlowOpParameter
    private DataInputToObjectCollector collector;

    /**
     * Capacity of the source's ArrayBlockingQueue; must be at least 1.
     */
    @DataFlowOpParameter
    private int queueSize = 10000;
    
    /**
     * Passed unchanged to the server runnable, as is maxLatency; both default to 100.
     */
    @DataFlowOpParameter
    private int maxPoll = 100;
    
    @DataFlowOpParameter
    private int maxLatency = 100;

    @Override
    public String toString() {
        return "SocketE2ESourceSettings_PBB{" +
                "hostname='" + hostname + '\'' +
                ", port=" + port +
                ", collector=" + collector +
                ", queueSize=" + queueSize +
                ", maxPoll=" + maxPoll +
                ", maxLatency=" + maxLatency +
                '}';
    }

    public String getHostname() {
        return hostname;
    }

    public int getPort() {
        return port;
    }

    public DataInputToObjectCollector getCollector() {
        return collector;
    }

    public int getQueueSize() {
        return queueSize;
    }

    public int getMaxPoll() {
        return maxPoll;
    }

    public int getMaxLatency() {
        return maxLatency;
    }
}
