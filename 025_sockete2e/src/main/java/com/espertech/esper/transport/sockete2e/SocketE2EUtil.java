package com.espertech.esper.transport.sockete2e;

import com.espertech.esper.metrics.codahale_metrics.metrics.core.MetricName;

import java.io.Closeable;

/**
 * Thread names, metric names and quiet closing for the socket end-to-end operators.
 */
public class SocketE2EUtil {

    public static String getThreadName(String engineURI, String dataflowName, String instanceId, Class operatorClass, String hosts) {
        return "com.espertech.esper." + operatorClass.getSimpleName() + "-" + engineURI + "-" + dataflowName +
                (instanceId == null ? "" : "-" + instanceId) + "-" + hosts;
    }

    public static String getThreadName(String engineURI, String dataflowName, String instanceId, Class operatorClass, String hostname, int port) {
        return getThreadName(engineURI, dataflowName, instanceId, operatorClass, hostname + ":" + port);
    }

    /**
     * Group, type and scope name the engine, data flow and endpoint; characters that a JMX object
     * name does not allow in a value are replaced.
     */
    public static MetricName getMetricName(String engineURI, String dataflowName, String name, String hostsOrEndpoint) {
        return new MetricName("com.espertech.esper.sockete2e", clean(engineURI + "." + dataflowName), name, clean(hostsOrEndpoint));
    }

    /**
     * Closes a socket, server socket or stream, ignoring null and any failure.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    private static String clean(String text) {
        return text.replaceAll("[:,=*?\"\\s]", "_");
    }
}
