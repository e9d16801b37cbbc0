package com.espertech.esper.jmx.mbean;

import java.io.IOException;
import java.util.Map;

import javax.management.openmbean.TabularData;

/**
 * MBean for a {@link EPServiceProvider} runtime.
 */
public interface RuntimeMBean
{
    /**
     * Returns the start timestamp engine in milliseconds.
     *
     * @return start timestamp
     */
    public long getStartTimeMillis() throws IOException ;

    /**
     * Returns the engine uptime in milliseconds.
     *
     * @return engine uptime
     */
    public long getUptime() throws IOException;

    /**
     * Returns the current engine time as milliseconds.
     *
     * @return engine time
     */
    public long getEngineTimeMillis() throws IOException;

    /**
     * Returns the number of statements.
     *
     * @return statement count
     */
    public int getStatementCount() throws IOException;

    /**
     * Returns the number of listeners.
     *
     * @return listener count
     */
    public int getListenerCount() throws IOException;

    /**
     * Returns the number of schedule handlers.
     *
     * @return timer callback handle count
     */
    public int getScheduleHandleCount() throws IOException;

    /**
     * Returns the number of time-driven schedule handlers.
     *
     * @return timer callback handle count
     */
    public int getTimeHandleCount() throws IOException;

    /**
     * Returns the furthest time handle, i.e. the latest timestamp such that all timer-callbacks are waiting until or before that timestamp, or null if no time handlers exist.
     *
     * @return furthest time handle, or null if none waiting
     */
    public Long getFurthestTimeHandle() throws IOException;

    /**
     * Returns the average drift as milliseconds.
     *
     * @return drift average
     */
    public long getTimerDriftAverage() throws IOException;

    /**
     * Returns the maximum drift as milliseconds.
     *
     * @return drift counter
     */
    public long getTimerMaxDrift() throws IOException;

    /**
     * Returns the last drift as milliseconds.
     *
     * @return drift end
     */
    public long getTimerLastDrift() throws IOException;

    /**
     * Returns the send count.
     *
     * @return send count
     */
    public long getSendCount() throws IOException;

    /**
     * Returns the cumulative evaluation count.
     *
     * @return eval count
     */
    public long getEvaluatedCount() throws IOException;

    /**
     * Returns the average number of per second, cumulative.
     *
     * @return eval average
     */
    public long getEvaluatedAvgPerSecond() throws IOException;

    /**
     * Returns the cumulative internal routed count.
     *
     * @return count
     */
    public long getRoutedInternalCount() throws IOException;

    /**
     * Returns the cumulative internal routed count per second.
     *
     * @return count
     */
    public long getRoutedInternalAvgPerSecond() throws IOException;

    /**
     * Returns the cumulative external routed count.
     *
     * @return count
     */
    public long getRoutedExternalCount() throws IOException;

    /**
     * Returns the cumulative external routed count per second.
     *
     * @return count
     */
    public long getRoutedExternalAvgPerSecond() throws IOException;

    /**
     * Returns the elapsed seconds since the last reset.
     * @return elapsed seconds
     * @throws IOException for I/O errors
     */
    public long getElapsedSecondsSinceLastReset() throws IOException;

    /**
     * Resets the cumulative stats.
     *
     */
    public void resetStats() throws IOException;

    /**
     * Returns event counts.
     * @return event count by event type name
     */
    public Map<String, Object> getEventCountStats() throws IOException;

    /**
     * Runs a query and returns the result rows as an array of object tuples.
     * @param epl is a fire-and-forget-query.
     * @param maxrows is the maximuim number of rows to return
     * @return tuples
     * @throws IOException for I/O errors
     */
    public Object[] fireAndForgetQueryType1(String epl, int maxrows) throws IOException;

    /**
     * Runs a query and returns the result rows as tabular data.
     * @param epl is a fire-and-forget-query.
     * @param maxrows is the maximum number of rows to return
     * @return tabular data rows
     * @throws IOException for I/O errors
     */
    public TabularData fireAndForgetQueryType2(String epl, int maxrows) throws IOException;

    /**
     * Returns map of variable values, keyed by variable name.
     * @return variable by name
     */
    public Map<String, Object> getVariableValuesAll() throws IOException ;

    /**
     * Returns map of variable types, keyed by variable name.
     * @return variable type by name
     */
    public Map<String, Class> getVariableTypesAll() throws IOException;

    /**
     * Set variable value to specified value by string-parsing the value.
     * @param variableName - name of variable to set
     * @param valueAsText - value to set
     */
    public void setVariableValue(String variableName, String valueAsText) throws IOException;

    /**
     * Returns the list of named windows.
     *
     * @return array of named window names
     */
    public String[] getNamedWindowNames() throws IOException;

    /**
     * Returns the number of events in the named window.
     *
     * @param namedWindowName is the name of the named window
     * @return number of events
     * @throws IOException for I/O error
     */
    public Long getNamedWindowEventCount(String namedWindowName) throws IOException;

    /**
     * Returns details on all of the named window.
     *
     * @return descriptors
     */
    public String getNamedWindowDescriptorXML() throws IOException;


    /**
     * Returns the list of event types.
     *
     * @return event types as XML
     */
    public String getEventTypesXML() throws IOException;


    /**
     * Returns event type details by class for infrastructure objects.
     *
     * @param className is the class name
     * @return infrastructure object type information
     */
    public String getEventTypeDescriptorXML(String className) throws IOException;
}
