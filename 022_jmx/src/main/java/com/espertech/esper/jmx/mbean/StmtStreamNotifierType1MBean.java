package com.espertech.esper.jmx.mbean;

import javax.management.NotificationBroadcaster;

/**
 * MBean representing a NotificationBroadcaster in a statement.
 */
public interface StmtStreamNotifierType1MBean extends NotificationBroadcaster {

}
