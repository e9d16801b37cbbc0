package com.espertech.esper.jdbc.server.remote;

import com.espertech.esper.collection.Pair;

import java.util.ArrayList;
import java.util.List;

import org.apache.mina.core.filterchain.IoFilter;

/**
 * Configuration object for {@link com.espertech.esper.jdbc.server.remote.JDBCEndpoint}.
 */
public class JDBCEndpointConfiguration {
    private int listenPort = JDBCEndpointConstants.DEFAULT_LISTEN_PORT;
    private int processorCount = 1;
    private int sessionIdleTimeout = 600; // in seconds
    private List<Pair<String, IoFilter>> filtersBefore = new ArrayList<Pair<String, IoFilter>>();
    private List<Pair<String, IoFilter>> filtersAfter = new ArrayList<Pair<String, IoFilter>>();
    private JDBCEndpointConnectionFilter newConnectionFilter;

    /**
     * Returns the new-connection callback, or null if none specified.
     *
     * @return filter callback
     */
    public JDBCEndpointConnectionFilter getNewConnectionFilter() {
        return newConnectionFilter;
    }

    /**
     * Set the new-connection callback or leave null.
     *
     * @param newConnectionFilter callback
     */
    public void setNewConnectionFilter(JDBCEndpointConnectionFilter newConnectionFilter) {
        this.newConnectionFilter = newConnectionFilter;
    }

    /**
     * Returns the port on which the endpoint listens for JDBC driver requests.
     *
     * @return port
     */
    public int getListenPort() {
        return listenPort;
    }

    /**
     * Sets the port on which the endpoint listens for JDBC driver requests.
     *
     * @param listenPort port
     */
    public void setListenPort(int listenPort) {
        this.listenPort = listenPort;
    }

    /**
     * Adds a filter to the Apache Mina chain that executes before the object codecs.
     *
     * @param filterName name
     * @param filter     filter
     */
    public void addFilterBefore(String filterName, IoFilter filter) {
        filtersBefore.add(new Pair<String, IoFilter>(filterName, filter));
    }

    /**
     * Adds a filter to the Apache Mina chain that executes after the object codecs.
     *
     * @param filterName name
     * @param filter     filter
     */
    public void addFilterAfter(String filterName, IoFilter filter) {
        filtersAfter.add(new Pair<String, IoFilter>(filterName, filter));
    }

    public List<Pair<String, IoFilter>> getFiltersBefore() {
        return filtersBefore;
    }

    public List<Pair<String, IoFilter>> getFiltersAfter() {
        return filtersAfter;
    }

    public int getProcessorCount() {
        return processorCount;
    }

    /**
     * Set the processor count for Mina. By default 1.
     *
     * @param processorCount the number of processor count, by default is 1.
     */
    public void setProcessorCount(int processorCount) {
        this.processorCount = processorCount;
    }

    public int getSessionIdleTimeout() {
        return sessionIdleTimeout;
    }

    /**
     * Set the session Idle timeout in seconds. A value of 0 means no idle timeout. Default is 600 seconds.
     *
     * @param sessionIdleTimeout the session Idle timeout in seconds.
     */
    public void setSessionIdleTimeout(int sessionIdleTimeout) {
        this.sessionIdleTimeout = sessionIdleTimeout;
    }
}
