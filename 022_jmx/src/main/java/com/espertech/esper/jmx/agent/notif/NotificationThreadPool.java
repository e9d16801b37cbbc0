package com.espertech.esper.jmx.agent.notif;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Daemon threads that send JMX notifications, so that statement listeners don't wait for the
 * notification listeners. A notification submitted while the queue holds the high-water number of
 * tasks is dropped with a warning.
 */
public class NotificationThreadPool
{
	private static Log log = LogFactory.getLog(NotificationThreadPool.class);
	private final ThreadPoolExecutor executor;
	private final int highWaterMark;

	/**
	 * Ctor.
	 * @param name prefix of the thread names
	 * @param coreThreads number of core threads
	 * @param maxThreads maximum number of threads
	 * @param queueCapacity capacity of the queue of pending notifications
	 * @param keepAliveMSec time an idle thread above the core number lives
	 * @param highWaterMark number of pending notifications above which new ones are dropped
	 */
	public NotificationThreadPool(final String name, int coreThreads, int maxThreads, int queueCapacity, int keepAliveMSec, int highWaterMark)
	{
		this.highWaterMark = highWaterMark;
		final AtomicInteger count = new AtomicInteger();
		ThreadFactory factory = new ThreadFactory() {
			public Thread newThread(Runnable runnable) {
				Thread thread = new Thread(runnable, name + "-notification-" + count.incrementAndGet());
				thread.setDaemon(true);
				return thread;
			}
		};
		executor = new ThreadPoolExecutor(coreThreads, maxThreads, keepAliveMSec, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(queueCapacity), factory, new ThreadPoolExecutor.DiscardPolicy());
		if (keepAliveMSec > 0)
		{
			executor.allowCoreThreadTimeOut(true);
		}
	}

	/**
	 * Queues a notification task.
	 * @param task sends the notification
	 */
	public void submit(Runnable task)
	{
		if (executor.getQueue().size() >= highWaterMark)
		{
			log.warn("Notification queue reached " + highWaterMark + " pending notifications, dropping notification");
			return;
		}
		executor.execute(task);
	}

}
