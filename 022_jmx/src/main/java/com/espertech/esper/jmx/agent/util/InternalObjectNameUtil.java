package com.espertech.esper.jmx.agent.util;

import com.espertech.esper.client.EPStatement;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * Object names of the engine's mbeans: "domain:type=...,name=..." with quoted names, so that any
 * statement or window name gives a valid and stable object name.
 */
public class InternalObjectNameUtil
{
	public static ObjectName toAdminObjectName(String domainName) throws MalformedObjectNameException
	{
		return new ObjectName(domainName + ":type=administrator");
	}

	public static ObjectName toRuntimeObjectName(String domainName) throws MalformedObjectNameException
	{
		return new ObjectName(domainName + ":type=runtime");
	}

	public static ObjectName toObjectName(String domainName, EPStatement statement) throws MalformedObjectNameException
	{
		return named(domainName, "statement", statement.getName());
	}

	public static ObjectName toObjectNameNamedWindow(String domainName, String namedWindowName) throws MalformedObjectNameException
	{
		return named(domainName, "namedwindow", namedWindowName);
	}

	/**
	 * The same listener object gives the same name for as long as it lives.
	 */
	public static ObjectName toObjectNameListener(String domainName, EPStatement statement, Object listener) throws MalformedObjectNameException
	{
		return new ObjectName(domainName + ":type=listener,statement=" + ObjectName.quote(statement.getName())
				+ ",name=" + ObjectName.quote(listener.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(listener))));
	}

	public static ObjectName toResultObjectName(String domainName, EPStatement statement) throws MalformedObjectNameException
	{
		return named(domainName, "statementresult", statement.getName());
	}

	private static ObjectName named(String domainName, String type, String name) throws MalformedObjectNameException
	{
		return new ObjectName(domainName + ":type=" + type + ",name=" + ObjectName.quote(name));
	}
}
