package com.espertech.esper.jmx.agent;

import com.espertech.esper.jmx.agent.notif.NotificationThreadPool;

import javax.management.MBeanServer;
import javax.management.remote.JMXConnectorServer;

/**
 * Service handles shared by the mbeans of one engine.
 */
public class ServiceContext
{
	private final String domainName;
	private final MBeanServer mbs;
	private final boolean notificationsEnabled;
	private final NotificationThreadPool notificationThreadPool;
	private final JMXConnectorServer connectorServer;
	private final boolean releaseMBeanServerWhenDone;
	private final ServiceConfig serviceConfig;

	/**
	 * Ctor.
	 * @param domainName mbean domain name
	 * @param mbs mbean server
	 * @param notificationsEnabled whether notifications are sent
	 * @param notificationThreadPool pool sending notifications
	 * @param connectorServer connector server or null if none was started
	 * @param releaseMBeanServerWhenDone whether the mbean server is released at destroy
	 * @param serviceConfig which mbeans to create
	 */
	public ServiceContext(String domainName, MBeanServer mbs, boolean notificationsEnabled, NotificationThreadPool notificationThreadPool, JMXConnectorServer connectorServer, boolean releaseMBeanServerWhenDone, ServiceConfig serviceConfig)
	{
		this.domainName = domainName;
		this.mbs = mbs;
		this.notificationsEnabled = notificationsEnabled;
		this.notificationThreadPool = notificationThreadPool;
		this.connectorServer = connectorServer;
		this.releaseMBeanServerWhenDone = releaseMBeanServerWhenDone;
		this.serviceConfig = serviceConfig;
	}

	public String getDomainName()
	{
		return domainName;
	}

	public MBeanServer getMbs()
	{
		return mbs;
	}

	public boolean isNotificationsEnabled()
	{
		return notificationsEnabled;
	}

	public NotificationThreadPool getNotificationThreadPool()
	{
		return notificationThreadPool;
	}

	public JMXConnectorServer getConnectorServer()
	{
		return connectorServer;
	}

	public boolean isReleaseMBeanServerWhenDone()
	{
		return releaseMBeanServerWhenDone;
	}

	public ServiceConfig getServiceConfig()
	{
		return serviceConfig;
	}
}
