/*
 * Creates daemon threads in one named thread group, so pool threads do not keep the JVM alive.
 * Each thread gets a numbered name built from the given name.
 */
package com.espertech.esper.ceppushsvc.publish;

import java.util.concurrent.ThreadFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PublisherWorkQueueThreadFactory implements ThreadFactory {
    private static Log log = LogFactory.getLog(PublisherWorkQueueThreadFactory.class);
    private final String name;
    private final ThreadGroup threadGroup;
    private int currThreadCount;

    public PublisherWorkQueueThreadFactory(String name) {
        this.name = name;
        String threadGroupName = "com.espertech.esperhq" + "-workq-" + name + "-" + "-ThreadGroup";
        this.threadGroup = new ThreadGroup(threadGroupName);
    }

    public Thread newThread(Runnable runnable) {
        // The counter starts at 0; for the name "EsperPushSvc" the first thread is
        // "com.espertech.esperhq-workq-EsperPushSvc--Thread-0", with the double dash as written.
        String threadName = "com.espertech.esperhq" + "-workq-" + name + "-" + "-Thread-" + currThreadCount;
        currThreadCount++;
        Thread t = new Thread(threadGroup, runnable, threadName);
        t.setDaemon(true);
        if (log.isDebugEnabled()) {
            log.debug(".newThread Creating thread '" + threadName + " : " + t);
        }
        return t;
    }
}
