package com.espertech.esper.jmx.mbean;

import java.io.IOException;

import javax.management.ObjectName;

/**
 * MBean for JMX.
 */
public interface ListenerMBean {

    /**
     * Returns the listener class name or listener group name.
     */
    public String getClassName() throws IOException;

    /**
     * Returns a tooltip containing the target object or an instance name created from the passed String.
     */
    public String getTooltip() throws IOException ;

    /**
     * Returns true if statement-aware, or false if not statement-aware.
     */
    public boolean isStatementAwareListener() throws IOException;

    /**
     * Returns the object names of statements governed by the listener.
     */
    public ObjectName[] getStatements() throws IOException;

    /**
     * Adds a statement to register with the listener.
     */
    public void addStatement(ObjectName statementMBeanObjectName) throws IOException;

    /**
     * Removes a statement from the register with the listener.
     */
    public void removeStatement(ObjectName statementMBeanObjectName) throws IOException;
}
