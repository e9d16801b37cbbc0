/*
 * Creates daemon threads for cache listener dispatch, all in one thread group named by joining a
 * fixed prefix with the engine URI, named window and cache name. Each new thread is named after
 * the group plus a counter that starts at zero and rises by one per call, so the threads end in
 * "-0", "-1", and so on.
 */
package com.espertech.esper.distcache.common.base;

import java.util.concurrent.ThreadFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VDWCacheListenerDispatchThreadFactory implements ThreadFactory {
    private static Log log = LogFactory.getLog(VDWCacheListenerDispatchThreadFactory.class);

    private final ThreadGroup threadGroup;
    private int currThreadCount;

    public VDWCacheListenerDispatchThreadFactory(String engineURI, String namedWindow, String cacheName) {
        String threadGroupName = "com.espertech.esper.distcache." + engineURI + "-" + namedWindow + "-" + cacheName;
        threadGroup = new ThreadGroup(threadGroupName);
    }

    public Thread newThread(Runnable runnable) {
        String name = threadGroup.getName() + "-" + currThreadCount;
        currThreadCount++;
        Thread t = new Thread(threadGroup, runnable, name);
        // As daemon threads, these threads do not keep the JVM running once all non-daemon threads
        // have ended.
        t.setDaemon(true);
        if (log.isDebugEnabled()) {
            log.debug(".newThread Creating thread '" + name + "' : " + t);
        }
        return t;
    }
}
