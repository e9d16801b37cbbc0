/*
 * Immutable argument object describing a single cache lookup. It names the cache and the cache
 * instance to query, and carries the window and lookup contexts, the key values and the events per
 * stream.
 */
package com.espertech.esper.distcache.common.context;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;

public class CacheLookupContext {
    private final String cacheName;
    /**
     * Typed as Object, so this holder does not tie callers to any particular cache API.
     */
    private final Object cacheInstance;
    private final VirtualDataWindowFactoryContext cacheContext;
    private final VirtualDataWindowLookupContext lookupContext;
    /**
     * Key values for this lookup, held as the caller's array rather than a copy.
     */
    private final Object[] values;
    /**
     * Events per stream supplied with the lookup, also held by reference.
     */
    private final EventBean[] eventsPerStream;

    public CacheLookupContext(String cacheName, Object cacheInstance, VirtualDataWindowFactoryContext cacheContext,
                              VirtualDataWindowLookupContext lookupContext, Object[] values, EventBean[] eventsPerStream)
    {
        this.cacheName = cacheName;
        this.cacheInstance = cacheInstance;
        this.cacheContext = cacheContext;
        this.lookupContext = lookupContext;
        this.values = values;
        this.eventsPerStream = eventsPerStream;
    }

    public Object[] getValues() {
        return values;
    }

    public EventBean[] getEventsPerStream() {
        return eventsPerStream;
    }

    public VirtualDataWindowLookupContext getLookupContext() {
        return lookupContext;
    }

    public String getCacheName() {
        return cacheName;
    }

    public Object getCacheInstance() {
        return cacheInstance;
    }

    public VirtualDataWindowFactoryContext getCacheContext() {
        return cacheContext;
    }
}
