package com.espertech.esper.jmx.mbean;

import com.espertech.esper.client.ConfigurationInformation;

import java.io.IOException;

/**
 * MBean for the {@link EPAdministrator} interface.
 */
public interface AdministratorMBean {
    /** Returns the URI of the engine. */
    public String getURI() throws IOException;
    /** Returns the configuration. */
    public ConfigurationInformation getConfigurationInformation() throws IOException;
    /** creates a pattern with an optional statement name */
    public void createPattern(String pattern, String optionalStatementName) throws IOException;
    /** creates a EPL statement with an optional statement name */
    public void createEPL(String expr, String optionalStatementName) throws IOException;
    /** Compiles an EPL statement, and throws exception if a syntax or semantical error occured */
    public void compileEPL(String epl) throws IOException;
    /** Starts a statement by statement name */
    public void startStatement(String statementName) throws IOException;
    /** Stops a statement by statement name */
    public void stopStatement(String statementName) throws IOException;
    /** Destroys a statement by statement name */
    public void destroyStatement(String statementName) throws IOException;
    /** Gets statement state by name, being STARTED, STOPPED or DESTROYED */
    public String getStatementState(String statementName) throws IOException;
    /** Returns all statement names */
    public String[] getStatementNames() throws IOException;
    /** Returns statement details as XML */
    public String getStatementDetailsXML() throws IOException;
}
