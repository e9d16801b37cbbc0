/*
 * Exposes the current event count of one named window to JMX by querying its processor each time
 * the count is read. It keeps no counts of its own.
 */
package com.espertech.esper.jmx.agent;

import com.espertech.esper.epl.named.NamedWindowProcessor;
import com.espertech.esper.epl.named.NamedWindowProcessorInstance;
import com.espertech.esper.jmx.mbean.NamedWindowMBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements collecting statistics of named windows using MBeans.
 */
public class NamedWindowMBeanImpl implements NamedWindowMBean
{
    private static Log log = LogFactory.getLog(NamedWindowMBeanImpl.class);
    private final NamedWindowProcessor processor;
    
    /**
     * Ctor.
     * @param processor provides named window information
     */
    public NamedWindowMBeanImpl(NamedWindowProcessor processor) {
        this.processor = processor;
    }

    public long getEventCount() {
        // Uses the processor instance that is not tied to a context. When there is none, the count
        // is reported as 0 instead of failing.
        NamedWindowProcessorInstance instance = processor.getProcessorInstanceNoContext();
        if (instance == null) {
            return 0;
        }
        return instance.getCountDataWindow();
    }

}
