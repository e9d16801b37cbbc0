/*
 * Wraps one listener object for JMX. It reports the listener's class name, its toString() text and
 * whether it is a StatementAwareUpdateListener, and it keeps the set of statement ObjectNames
 * bound to it. EsperJMX changes that set through addStatement and removeStatement, and reads its
 * size to decide when the MBean goes away.
 */
package com.espertech.esper.jmx.agent;

import com.espertech.esper.client.StatementAwareUpdateListener;
import com.espertech.esper.jmx.mbean.ListenerMBean;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.management.ObjectName;

public class ListenerMBeanImpl implements ListenerMBean {

	private Object listener;
    /**
     * A CopyOnWriteArraySet ignores duplicate names, and iteration or toArray works on a snapshot
     * without locking while other threads add or remove.
     */
    private Set<ObjectName> statements;

    /**
     * Ctor.
     * @param listener to create MBean for
     */
	public ListenerMBeanImpl(Object listener) {
		this.listener = listener;
        this.statements = new CopyOnWriteArraySet<ObjectName>();
	}

	public String getClassName() {
		return listener.getClass().getName();
	}

	public String getTooltip() {
		return listener.toString();
	}

	public boolean isStatementAwareListener() {
		return listener instanceof StatementAwareUpdateListener;
	}

    public ObjectName[] getStatements() {
        // Returns an array copy, which is empty when no statement is bound. EsperJMX reads this as
        // the "Statements" attribute.
        return statements.toArray(new ObjectName[0]);
    }

    /**
     * Unlike getStatements, this returns the live set itself rather than a copy.
     */
    protected Set<ObjectName> getStatementsObjectName() {
        return statements;
    }

    public void addStatement(ObjectName statement)
    {
        statements.add(statement);
    }

    public void removeStatement(ObjectName statement)
    {
        statements.remove(statement);
    }
}
