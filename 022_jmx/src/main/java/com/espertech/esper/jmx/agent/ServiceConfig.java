package com.espertech.esper.jmx.agent;

/**
 * Defines configuration values for this EsperJMX implementation.
 */
public class ServiceConfig
{
	/**
	 * All three flags are set only in the constructor and have no setters, so they never change
	 * after construction.
	 */
	private boolean createStmtMBean;
	private boolean createStmtListenerMBean;
	private boolean createNamedWindowMBean;
	
	/**
	 * Ctor.
	 * @param createStmtMBean indicates whether whether to create statement mbeans for the jmx console to interact with at statement create and stop.
	 * @param createStmtListenerMBean indicates whether to create statement listener mbeans
	 * @param createNamedWindowMBean indicates whether to create named window mbeans
	 */
	public ServiceConfig(boolean createStmtMBean, boolean createStmtListenerMBean, boolean createNamedWindowMBean)
	{
		this.createStmtMBean = createStmtMBean;
		this.createStmtListenerMBean = createStmtListenerMBean;
		this.createNamedWindowMBean = createNamedWindowMBean;
	}
	
	/**
	 * Returns indicator whether create statement mbeans.
	 * @return indicator
	 */
	public boolean isCreateStmtMBean()
	{
		return this.createStmtMBean;
	}
	
	/**
	 * Returns indicator whether create listener mbeans
	 * @return indicator
	 */
	public boolean isCreateStmtListenerMBean()
	{
		return createStmtListenerMBean;
	}

	/**
	 * Returns true to indicate to create named window mbeans
	 * @return indicator
	 */
	public boolean isCreateNamedWindowMBean()
	{
		return createNamedWindowMBean;
	}
}
