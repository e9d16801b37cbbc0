/*
 * Exposes engine administration to JMX clients by passing each operation to the engine's
 * administrator and turning any EPException into a plain RuntimeException that carries only the
 * engine's message. The start, stop, destroy and state operations share one pattern: look the
 * statement up by name, fail if it is absent, then act on it. getStatementDetailsXML takes a
 * snapshot of every statement's name, state, text, last state-change time, pattern flag and
 * statement type, and marshals the list to XML. The only state is the engine reference passed to
 * the constructor.
 */
package com.espertech.esper.jmx.agent;

import com.espertech.esper.client.ConfigurationInformation;
import com.espertech.esper.client.EPException;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.core.service.EPStatementSPI;
import com.espertech.esper.jmx.agent.xml.StatementDetailCollection;
import com.espertech.esper.jmx.agent.xml.StatementDetailDesc;
import com.espertech.esper.jmx.agent.xml.XMLMarshaller;
import com.espertech.esper.jmx.mbean.AdministratorMBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AdministratorMBeanImpl implements AdministratorMBean {

    private static final Log log = LogFactory.getLog(AdministratorMBeanImpl.class);
	
	/**
	 * Engine that every operation goes through; assigned once in the constructor.
	 */
	private EPServiceProviderSPI epService;

    /**
     * Ctor.
     * @param epService is the engine
     */
    public AdministratorMBeanImpl(EPServiceProviderSPI epService)
	{
		this.epService = epService;
	}

	public String[] getStatementNames() {
		return epService.getEPAdministrator().getStatementNames();		
	}

	public String getURI() {
		// A null engine URI is reported as "default-provider", so callers never receive null here.
		if (epService.getURI() == null)
		{
			return "default-provider";
		}
		return epService.getURI();
	}
	
	public void createPattern(String onExpression, String statementName) {
        if (log.isInfoEnabled())
		{
			log.info("Creating pattern '" + onExpression + "' by name " + statementName);
		}
        
		try {
			epService.getEPAdministrator().createPattern(onExpression, statementName);
		}
		catch (EPException ex) {
			// Only the message text is kept. The EPException is not attached as the cause, so its
			// stack trace does not travel with the RuntimeException.
			throw new RuntimeException("Error creating pattern: " + ex.getMessage());
		}
	}

	public void createEPL(String eplStatement, String statementName) {
        if (log.isInfoEnabled())
		{
			log.info("Creating EPL '" + eplStatement + "' by name " + statementName);
		}
        
		try {
			epService.getEPAdministrator().createEPL(eplStatement, statementName);
		}
		catch (EPException ex) {
			throw new RuntimeException("Error creating EPL statement: " + ex.getMessage());
		}
	}

	public void compileEPL(String eplExpression) {
		if (log.isInfoEnabled())
		{
			log.info("Compiling EPL '" + eplExpression + "'");
		}
		
		try {
			epService.getEPAdministrator().compileEPL(eplExpression);
		}
		catch (EPException ex) {
			throw new RuntimeException("Error compiling EPL: " + ex.getMessage());
		}
	}


	public ConfigurationInformation getConfigurationInformation() {
		return epService.getConfigurationInformation();
	}

	public void startStatement(String statementName) {
        if (log.isInfoEnabled())
		{
			log.info("Starting statement '" + statementName + "'");
		}
		
		EPStatement stmt = epService.getEPAdministrator().getStatement(statementName);
		// A null lookup means no statement has this name. It is reported as a RuntimeException
		// before start() would fail on a null reference.
		if (stmt == null)
		{
			throw new RuntimeException("Statement by name '" + statementName + "' could not be found");
		}
		try
		{
			stmt.start();
		}
		catch (EPException ex)
		{
			// The failure is logged with its full stack trace here, because the rethrown exception
			// carries only the combined message text.
			String message = "Error starting statement by name '" + stmt.getName() + "'";
			log.error(message, ex);
			throw new RuntimeException(message + " :" + ex.getMessage());
		}
	}

	public void stopStatement(String statementName) {
        if (log.isInfoEnabled())
		{
			log.info("Stopping statement '" + statementName + "'");
		}
		
		EPStatement stmt = epService.getEPAdministrator().getStatement(statementName);
		if (stmt == null)
		{
			throw new RuntimeException("Statement by name '" + statementName + "' could not be found");
		}
		try
		{
			stmt.stop();
		}
		catch (EPException ex)
		{
			String message = "Error stopping statement by name '" + stmt.getName() + "'";
			log.error(message, ex);
			throw new RuntimeException(message + " :" + ex.getMessage());
		}
	}

	public void destroyStatement(String statementName) {
        if (log.isInfoEnabled())
		{
			log.info("Destroying statement '" + statementName + "'");
		}
		
		EPStatement stmt = epService.getEPAdministrator().getStatement(statementName);
		if (stmt == null)
		{
			throw new RuntimeException("Statement by name '" + statementName + "' could not be found");
		}
		try
		{
			stmt.destroy();
		}
		catch (EPException ex)
		{
			String message = "Error destroying statement by name '" + stmt.getName() + "'";
			log.error(message, ex);
			throw new RuntimeException(message + " :" + ex.getMessage());
		}
	}

	public String getStatementState(String statementName) {
		EPStatement stmt = epService.getEPAdministrator().getStatement(statementName);
		if (stmt == null)
		{
			throw new RuntimeException("Statement by name '" + statementName + "' could not be found");
		}
		// Returns the state enum's toString(), for example "DESTROYED" for
		// EPStatementState.DESTROYED.
		return stmt.getState().toString();
	}

	public String getStatementDetailsXML() throws IOException {
		// Each name is looked up again below. A lookup that returns null, for example for a
		// statement destroyed in between, is skipped rather than failing the whole report.
		String[] statementNames = epService.getEPAdministrator().getStatementNames();
		List<StatementDetailDesc> details = new ArrayList<StatementDetailDesc>();
		for (int i = 0; i < statementNames.length; i++)
		{
			EPStatement stmt = epService.getEPAdministrator().getStatement(statementNames[i]);
			if (stmt == null)
			{
				continue;
			}
			// The cast assumes every statement returned by the administrator implements
			// EPStatementSPI. It is used only to read the statement type from its metadata.
			EPStatementSPI spi = (EPStatementSPI) stmt;
			details.add(new StatementDetailDesc(
					statementNames[i], 
					stmt.getState().toString(), 
					stmt.getText(), 
					stmt.getTimeLastStateChange(), 
					stmt.isPattern(),
					spi.getStatementMetadata().getStatementType().toString()));
		}
		
		// An IOException from marshalling propagates to the JMX caller.
		return XMLMarshaller.marshal(new StatementDetailCollection(details));
	}


}
