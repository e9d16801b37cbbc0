package com.espertech.esper.jmx.mbean;

import java.io.IOException;

import javax.management.ObjectName;
import javax.management.openmbean.TabularData;

/**
 * MBean for statement instance.
 */
public interface StatementMBean
{
    /**
     * Returns statement-name.
     * @return name
     */
    public String getName() throws IOException;

    /**
     * Returns EPL text of statement.
     * @return EPL
     */
    public String getText() throws IOException;

    /**
     * Returns true if statement is a pattern-only expression.
     * @return flag
     */
    public boolean isPattern() throws IOException;

    /**
     * Returns statement state.
     * @return state STARTED, STOPPED or DESTROYED.
     */
    public String getState() throws IOException;

    /**
     * Returns the time of the last state change, or 0 if no state change has occured.
     * @return time of last state change
     */
    public long getTimeLastStateChange() throws IOException;

    /**
     * Returns event type.
     *
     * @return events
     */
    public String[][] getEventType() throws IOException;

    /**
     * Returns listeners
     *
     * @return listener object names
     */
    public ObjectName[] getListeners() throws IOException;

    /**
     * Returns subscriber object name (if not null)
     * @return subscriber
     */
    public String getSubscriber() throws IOException;

    /**
     * Adds a listener, and performs sanity checking for statement type.
     *
     * @param objectName of listener to add
     */
    public void addListener(ObjectName objectName)
            throws IOException;

    /**
     * Removes a listener.
     *
     * @param objectName of listener to remove
     */
    public void removeListener(ObjectName objectName)
            throws IOException;

    /**
     * Adds a notifier.
     *
     * @param objectName of notifier to add
     * @param notifyOnInsertStream when insert stream is to notify
     * @param notifyOnRemoveStream when remove stream is to notify
     */
    public void addStreamNotifierType1(String objectName, boolean notifyOnInsertStream, boolean notifyOnRemoveStream)
            throws IOException;

    /**
     * Remove the notifier matching by the objectName.
     *
     * @param objectName of notifier to remove
     */
    public void removeStreamNotifierType1(String objectName)
            throws IOException;

    /**
     * Safe-iterate type 1 getting arrays of values.
     * @param numberOfRows rows to fetch
     * @return array of arrays
     */
    public Object[][] safeIterateType1(int numberOfRows)
            throws IOException;

    /**
     * Safe-iterate type 2 getting tabular data.
     * @param numberOfRows rows to fetch
     * @return tabular data
     */
    public TabularData safeIterateType2(int numberOfRows)
            throws IOException;
}
