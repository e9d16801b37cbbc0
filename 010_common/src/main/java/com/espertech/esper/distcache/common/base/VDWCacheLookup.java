/*
 * Adapts a CacheLookup to the engine's virtual data window lookup hook. Each lookup is delegated
 * to the wrapped lookup. The result is then passed, with the factory and lookup contexts, to an
 * optional completion observer, and is returned unchanged. The contexts are fixed at construction
 * and are used only for the observer and for debug logging.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookup;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.distcache.common.context.CacheLookupCompletedContext;
import com.espertech.esper.distcache.common.observer.CacheLookupCompletedObserver;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VDWCacheLookup implements VirtualDataWindowLookup {
    private static Log log = LogFactory.getLog(VDWCacheLookup.class);

    private final CacheLookup lookup;
    private final CacheLookupCompletedObserver cacheLookupCompletedObserver;
    private final VirtualDataWindowLookupContext lookupContext;
    private final VirtualDataWindowFactoryContext vdwContext;

    public VDWCacheLookup(CacheLookup lookup, CacheLookupCompletedObserver cacheLookupCompletedObserver, VirtualDataWindowLookupContext lookupContext, VirtualDataWindowFactoryContext vdwContext) {
        this.lookup = lookup;
        this.cacheLookupCompletedObserver = cacheLookupCompletedObserver;
        this.lookupContext = lookupContext;
        this.vdwContext = vdwContext;
    }

    /**
     * Delegates to the wrapped lookup with the same keys and events, so key order and meaning
     * follow whatever that lookup expects.
     */
    public Set<EventBean> lookup(Object[] keys, EventBean[] eventsPerStream) {
        if (log.isDebugEnabled()) {
            log.debug("Performing lookup for statement name '" + CommonCacheUtil.getQueryStatementInfo(lookupContext) + "'");
        }
        Set<EventBean> result = lookup.lookup(keys, eventsPerStream);
        // The observer is optional; when it is null the result passes straight through. When it is
        // present it runs on the calling thread before the result is returned, and it receives the
        // same set object, which may be null.
        if (cacheLookupCompletedObserver != null) {
            cacheLookupCompletedObserver.handleLookup(new CacheLookupCompletedContext(vdwContext, lookupContext, result));
        }
        if (log.isDebugEnabled()) {
            // A null result is logged as zero rows, so debug logging does not fail on a lookup
            // that found nothing.
            int numRows = result != null ? result.size() : 0;
            log.debug("Lookup for statement name '" + CommonCacheUtil.getQueryStatementInfo(lookupContext) + "' returned " + numRows + " rows");
        }
        return result;
    }
}
