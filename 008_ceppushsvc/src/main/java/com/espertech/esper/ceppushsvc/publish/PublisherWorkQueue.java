/*
 * Runs publishing tasks either on a fixed thread pool or inline. When the configured thread count
 * is above zero, an unbounded queue feeds that many threads, which are all started at once.
 * Otherwise submit runs each task on the caller's thread. destroy is final: after it, submit
 * refuses every task.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.ceppushsvc.client.config.WorkQueue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PublisherWorkQueue {
    private static Log log = LogFactory.getLog(PublisherWorkQueue.class);

    private WorkQueue config;
    private BlockingQueue<Runnable> workQueue;
    private ThreadPoolExecutor threadpool;
    private boolean isDestroyed;

    public PublisherWorkQueue(WorkQueue config) {
        this.config = config;

        if (config.getNumThreads() > 0) {
            workQueue = new LinkedBlockingQueue<Runnable>();

            ThreadFactory threadFactory = new PublisherWorkQueueThreadFactory("EsperPushSvc");
            // The core and maximum sizes are equal and core threads do not time out by default, so
            // the keep-alive value has no effect and the pool stays at exactly numThreads.
            threadpool = new ThreadPoolExecutor(config.getNumThreads(), config.getNumThreads(), 60000, TimeUnit.SECONDS, workQueue, threadFactory);
            // This is required because submit puts tasks straight into the queue without calling
            // execute, which never starts a worker; without threads already running, queued tasks
            // would never be taken.
            threadpool.prestartAllCoreThreads();
        }
    }

    public void destroy() {
        log.debug("Shutting down threadpool and queue");
        isDestroyed = true;
        // Pending tasks are discarded, not run, before shutdown.
        if (workQueue != null) {
            workQueue.clear();
        }
        if (threadpool != null) {
            threadpool.shutdown();
            try {
                // Waits at most 2 seconds and ignores the result; shutdownNow then interrupts any
                // task still running.
                threadpool.awaitTermination(2, TimeUnit.SECONDS);
                threadpool.shutdownNow();
            } catch (InterruptedException e) {
                log.info(e);
            }
        }
        threadpool = null;
        workQueue = null;
    }

    public void submit(Runnable runnable) {
        if (isDestroyed) {
            log.warn("Service has been destroyed, not accepting runnable " + runnable.getClass().toString());
            return;
        }

        // With no threads configured, an exception from the task propagates to the caller of
        // submit.
        if (config.getNumThreads() <= 0) {
            log.debug("Executing inline task " + runnable.getClass());
            runnable.run();
            return;
        }

        if (workQueue == null) {
            log.warn("Queue has been destroyed, not accepting runnable " + runnable.getClass().toString());
            return;
        }

        // Adding to an unbounded LinkedBlockingQueue does not block.
        workQueue.add(runnable);
    }
}
