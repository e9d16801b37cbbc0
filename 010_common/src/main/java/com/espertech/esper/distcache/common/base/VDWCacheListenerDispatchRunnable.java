/*
 * Carries one batch of cache-listener added and removed events from the dispatch queue into the
 * engine on a pool thread. It performs the same update, work-queue processing and dispatch as the
 * inline path in VDWCacheBase.cacheListenerDispatch.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runnable for use with threaded cache listener event generation.
 */
public class VDWCacheListenerDispatchRunnable implements Runnable {

    private static Log log = LogFactory.getLog(VDWCacheListenerDispatchRunnable.class);

    private final VDWCacheBase vdw;
    private final EventBean[] added;
    private final EventBean[] removed;

    public VDWCacheListenerDispatchRunnable(VDWCacheBase vdw, EventBean[] added, EventBean[] removed) {
        this.vdw = vdw;
        this.added = added;
        this.removed = removed;
    }

    /**
     * A RuntimeException from the engine is logged and swallowed here, so a failing batch does not
     * escape the pool task.
     */
    public void run() {
        try {
            vdw.getOutputStream().update(added, removed);
            vdw.getEngineRuntimeSPI().processThreadWorkQueue();
            vdw.getEngineRuntimeSPI().dispatch();
        }
        catch (RuntimeException ex) {
            log.error("Exception processing cache-listener originated event: " + ex.getMessage(), ex);
        }
    }
}
