package com.espertech.esper.jmx.agent;

import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.UpdateListener;
import com.espertech.esper.jmx.agent.notif.NotificationThreadPool;
import com.espertech.esper.jmx.mbean.StmtStreamNotifierType1MBean;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.management.MBeanNotificationInfo;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;
import javax.management.StandardEmitterMBean;

/**
 * Statement stream notifier: listens to a statement and emits one JMX notification per event of its
 * insert stream (type {@link #TYPE_INSERT}) and remove stream (type {@link #TYPE_REMOVE}), with the
 * event's property values as a map in the user data. Notifications are sent from the notification
 * thread pool.
 */
public class StmtStreamNotifierType1MBeanImpl extends StandardEmitterMBean implements StmtStreamNotifierType1MBean
{
	/** Notification type of an insert-stream event. */
	public static final String TYPE_INSERT = "esper.statement.insertstream";
	/** Notification type of a remove-stream event. */
	public static final String TYPE_REMOVE = "esper.statement.removestream";

	private final ObjectName objectName;
	private final EPStatement statement;
	private final NotificationThreadPool threadPool;
	private final UpdateListener listener;
	private final AtomicLong sequence = new AtomicLong();
	private volatile boolean notifyInsertStream;
	private volatile boolean notifyRemoveStream;

	/**
	 * Ctor.
	 * @param objectName name the mbean is registered under, the source of its notifications
	 * @param statement statement to listen to
	 * @param attach whether to attach to the statement now
	 * @param threadPool sends the notifications
	 * @param notifyInsertStream whether insert-stream events are sent
	 * @param notifyRemoveStream whether remove-stream events are sent
	 */
	public StmtStreamNotifierType1MBeanImpl(ObjectName objectName, EPStatement statement, boolean attach, NotificationThreadPool threadPool, boolean notifyInsertStream, boolean notifyRemoveStream)
	{
		super(StmtStreamNotifierType1MBean.class, false, new NotificationBroadcasterSupport(new MBeanNotificationInfo(
				new String[] {TYPE_INSERT, TYPE_REMOVE}, Notification.class.getName(), "Statement stream events")));
		this.objectName = objectName;
		this.statement = statement;
		this.threadPool = threadPool;
		this.notifyInsertStream = notifyInsertStream;
		this.notifyRemoveStream = notifyRemoveStream;
		this.listener = new UpdateListener() {
			public void update(EventBean[] newEvents, EventBean[] oldEvents) {
				if (StmtStreamNotifierType1MBeanImpl.this.notifyInsertStream) {
					send(TYPE_INSERT, newEvents);
				}
				if (StmtStreamNotifierType1MBeanImpl.this.notifyRemoveStream) {
					send(TYPE_REMOVE, oldEvents);
				}
			}
		};
		if (attach)
		{
			statement.addListener(listener);
		}
	}

	private void send(String type, EventBean[] events)
	{
		if (events == null)
		{
			return;
		}
		for (EventBean event : events)
		{
			Map<String, Object> values = new LinkedHashMap<String, Object>();
			for (String property : event.getEventType().getPropertyNames())
			{
				values.put(property, event.get(property));
			}
			final Notification notification = new Notification(type, objectName, sequence.incrementAndGet(), statement.getName());
			notification.setUserData(values);
			threadPool.submit(new Runnable() {
				public void run() {
					sendNotification(notification);
				}
			});
		}
	}

	public boolean isNotifyInsertStream()
	{
		return notifyInsertStream;
	}

	public void setNotifyInsertStream(boolean notifyInsertStream)
	{
		this.notifyInsertStream = notifyInsertStream;
	}

	public boolean isNotifyRemoveStream()
	{
		return notifyRemoveStream;
	}

	public void setNotifyRemoveStream(boolean notifyRemoveStream)
	{
		this.notifyRemoveStream = notifyRemoveStream;
	}

	public ObjectName getObjectName()
	{
		return objectName;
	}

	/**
	 * Detaches from the statement.
	 */
	public void destroy()
	{
		statement.removeListener(listener);
	}
}
