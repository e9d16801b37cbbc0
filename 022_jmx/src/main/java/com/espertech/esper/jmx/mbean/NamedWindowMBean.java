package com.espertech.esper.jmx.mbean;

import java.io.IOException;

/**
 * MBean for JMX.
 */
public interface NamedWindowMBean {

    /**
     * Returns the number of events in the window.
     * @return long number of events
     */
    public long getEventCount() throws IOException;
}
