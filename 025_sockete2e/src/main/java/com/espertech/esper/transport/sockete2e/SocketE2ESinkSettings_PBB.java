/*
 * Holds the sink's settings, each filled by the data flow runtime through its parameter annotation
 * and read through getters; toString appears in the sink's open and close log lines.
 */
package com.espertech.esper.transport.sockete2e;

import com.espertech.esper.client.dataflow.io.ObjectToDataOutputCollector;
import com.espertech.esper.dataflow.annotations.DataFlowOpParameter;

/**
 * Settings for the socket endpoint sink with:
 * <ul>
 * <li>Host list</li>
 * <li>Connect timeout seconds</li>
 * <li>Socket timeout seconds</li>
 * <li>Collector</li>
 * <li>Queue size</li>
 * </ul>
 */
public class SocketE2ESinkSettings_PBB implements SocketE2ESinkSettings {
    /**
     * Comma-separated host:port list, required by the sink, which parses it and tries the entries
     * in order.
     */
    @DataFlowOpParameter
    private String hosts;

    /**
     * Seconds, as are those of the connect timeout; the client multiplies by 1000 and truncates to
     * int, so 5.0 gives 5000 ms, and a value below 0.001 gives 0, which Java sockets treat as no
     * timeout.
     */
    @DataFlowOpParameter
    private double socketTimeout = 5.0;

    @DataFlowOpParameter
    private double connectTimeout = 5.0;

    @DataFlowOpParameter
    private ObjectToDataOutputCollector collector;

    @DataFlowOpParameter
    private int queueSize = 10000;

    @Override
    public String toString() {
        return "SocketE2ESinkSettings_PBB{" +
                "hosts='" + hosts + '\'' +
                ", socketTimeout=" + socketTimeout +
                ", connectTimeout=" + connectTimeout +
                ", collector=" + collector +
                ", queueSize=" + queueSize +
                '}';
    }

    public String getHosts() {
        return hosts;
    }

    public double getSocketTimeout() {
        return socketTimeout;
    }

    public double getConnectTimeout() {
        return connectTimeout;
    }

    public ObjectToDataOutputCollector getCollector() {
        return collector;
    }

    public int getQueueSize() {
        return queueSize;
    }
}
