/*
 * Immutable bundle built by VDWCacheLookup after each lookup and passed to
 * CacheLookupCompletedObserver. It carries the window's factory context, the lookup's context and
 * the rows that the lookup returned.
 */
package com.espertech.esper.distcache.common.context;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;

import java.util.Set;

public class CacheLookupCompletedContext {
    private final VirtualDataWindowFactoryContext vdwContext;
    private final VirtualDataWindowLookupContext lookupContext;
    /**
     * The same set that the lookup returned and the engine receives. It may be null, and changes
     * an observer makes to it are seen by the engine.
     */
    private final Set<EventBean> results;

    public CacheLookupCompletedContext(VirtualDataWindowFactoryContext vdwContext, VirtualDataWindowLookupContext lookupContext, Set<EventBean> results) {
        this.vdwContext = vdwContext;
        this.lookupContext = lookupContext;
        this.results = results;
    }

    public VirtualDataWindowFactoryContext getVdwContext() {
        return vdwContext;
    }

    public VirtualDataWindowLookupContext getLookupContext() {
        return lookupContext;
    }

    public Set<EventBean> getResults() {
        return results;
    }
}
