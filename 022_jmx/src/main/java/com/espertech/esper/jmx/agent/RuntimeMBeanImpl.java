/*
 * Exposes engine-wide statistics and state of one Esper service provider to JMX. Every getter
 * reads live values from the provider's scheduling, timer, runtime, named-window and event-adapter
 * services, so no values are cached except two timestamps. The construction time gives the uptime,
 * and the last reset time is the base for the per-second averages. Descriptive results such as
 * named windows and event types are gathered into descriptor collections and marshalled to XML
 * strings. On-demand queries go through one shared executor and come back either as plain arrays
 * or as JMX tabular data.
 */
package com.espertech.esper.jmx.agent;

import com.espertech.esper.client.EPOnDemandQueryResult;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventPropertyGetter;
import com.espertech.esper.client.EventType;
import com.espertech.esper.core.service.EPRuntimeSPI;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.core.service.EPStatementSPI;
import com.espertech.esper.epl.named.NamedWindowProcessor;
import com.espertech.esper.epl.named.NamedWindowProcessorInstance;
import com.espertech.esper.event.vaevent.ValueAddEventProcessor;
import com.espertech.esper.jmx.agent.util.EventTypeRenderer;
import com.espertech.esper.jmx.agent.util.QueryTabularRenderer;
import com.espertech.esper.jmx.agent.xml.EventTypeCollection;
import com.espertech.esper.jmx.agent.xml.EventTypeDesc;
import com.espertech.esper.jmx.agent.xml.EventTypeDetailDesc;
import com.espertech.esper.jmx.agent.xml.NamedWindowCollection;
import com.espertech.esper.jmx.agent.xml.NamedWindowDesc;
import com.espertech.esper.jmx.agent.xml.StatementNameCollection;
import com.espertech.esper.jmx.agent.xml.StatementNameDesc;
import com.espertech.esper.jmx.agent.xml.SupertypeCollection;
import com.espertech.esper.jmx.agent.xml.XMLMarshaller;
import com.espertech.esper.jmx.mbean.RuntimeMBean;
import com.espertech.esper.util.SimpleTypeParser;
import com.espertech.esper.util.SimpleTypeParserFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.openmbean.TabularData;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of a MBean to obtain statistic and state values for the 
 * runtime instance itself.  
 */
public class RuntimeMBeanImpl implements RuntimeMBean
{
	private static final Log log = LogFactory.getLog(RuntimeMBeanImpl.class);
	
	/**
	 * Service provider that every attribute and operation reads from; set once in the constructor.
	 */
	private EPServiceProviderSPI epService;
	/**
	 * Start of the current statistics interval; the constructor sets it and resetStats moves it
	 * forward. The per-second averages divide by the seconds since this time.
	 */
	private long lastResetMillis;
	/**
	 * Construction time of this MBean, which is what getUptime measures from, not engine start.
	 */
	private long startTime;
	
	/**
	 * Ctor.
	 * @param epService - runtime service to query
	 */
	public RuntimeMBeanImpl(EPServiceProviderSPI epService)
	{
		this.epService = epService;
		this.lastResetMillis = System.currentTimeMillis();
		this.startTime = System.currentTimeMillis();
	}

	public long getStartTimeMillis()
	{
		return startTime;
	}
	
	public long getEngineTimeMillis()
	{
		return this.epService.getSchedulingService().getTime();
	}
	
	public int getStatementCount()
	{
		return this.epService.getEPAdministrator().getStatementNames().length;
	}
	
	/**
	 * Walks every statement name and adds both its plain listeners and its statement-aware
	 * listeners to one total.
	 */
	public int getListenerCount()
	{
		int count = 0;
		String[] statementNames = this.epService.getEPAdministrator().getStatementNames();
		for(String stmtName : statementNames)
		{
			// The cast to EPStatementSPI is needed to reach the listener set, which the public
			// statement interface does not expose.
			EPStatementSPI stmtSPI = (EPStatementSPI)this.epService.getEPAdministrator().getStatement(stmtName);
			count += stmtSPI.getListenerSet().getListeners().length;
			count += stmtSPI.getListenerSet().getStmtAwareListeners().length;
		}
		return count;
	}
	
	public long getUptime()
	{
		return System.currentTimeMillis() - getStartTimeMillis();
	}

	/**
	 * Bundles the three counters under fixed keys in one call.
	 */
	public Map<String, Object> getEventCountStats()
	{
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("evaluatedCount", getEvaluatedCount());
		result.put("routedInternalCount", getRoutedInternalCount());
		result.put("routedExternalCount", getRoutedExternalCount());
		return result;
	}

	public String[] getNamedWindowNames()
	{
		return this.epService.getNamedWindowMgmtService().getNamedWindows();
	}
	
	/**
	 * Builds one descriptor per named window, holding its row count, EPL, creating statement and
	 * property types, and marshals the collection to XML.
	 */
	public String getNamedWindowDescriptorXML()
	{
		String[] namedWindows = this.epService.getNamedWindowMgmtService().getNamedWindows();
		NamedWindowCollection namedWindowColl = new NamedWindowCollection();
		for(String window : namedWindows)
		{
			NamedWindowProcessor processor;
			try
			{
				processor = this.epService.getNamedWindowMgmtService().getProcessor(window);
			}
			catch(Exception ex)
			{
				// A window whose processor lookup throws is logged and left out of the XML rather
				// than failing the whole listing.
				log.warn("Error getting processor for named window:" + window, ex);
				continue;
			}
			
			long count = 0;
			// The count stays 0 when the window has no context-free processor instance.
			if(processor.getProcessorInstanceNoContext() != null)
			{
				count = processor.getProcessorInstanceNoContext().getCountDataWindow();
			}
			NamedWindowDesc desc = new NamedWindowDesc(window, count, processor.getEplExpression(), processor.getStatementName(),
					EventTypeRenderer.getPropertyNamesAndTypesColl(processor.getNamedWindowType()));
			namedWindowColl.add(desc);
		}
		return XMLMarshaller.marshal(namedWindowColl);
	}
	
	/**
	 * Returns null in three cases: the processor lookup throws (the exception is swallowed), no
	 * processor exists, or there is no context-free instance.
	 */
	public Long getNamedWindowEventCount(String windowName)
	{
		NamedWindowProcessor processor = null;
		try
		{
			processor = this.epService.getNamedWindowMgmtService().getProcessor(windowName);
		}
		catch(Exception ex){
		}
		if(processor == null)
		{
			return null;
		}
		
		NamedWindowProcessorInstance instance = processor.getProcessorInstanceNoContext();
		if(instance == null)
		{
			return null;
		}
		
		return instance.getCountDataWindow();
	}
	
	public Map<String, Object> getVariableValuesAll()
	{
		return this.epService.getEPRuntime().getVariableValueAll();
	}

	public Map<String, Class> getVariableTypesAll()
	{
		return ((EPRuntimeSPI) this.epService.getEPRuntime()).getVariableTypeAll();
	}
	
	public long getEvaluatedCount()
	{
		return this.epService.getEPRuntime().getNumEventsEvaluated();
	}
	
	public long getRoutedInternalCount()
	{
		return ((EPRuntimeSPI) this.epService.getEPRuntime()).getRoutedInternal();
	}
	
	public long getRoutedExternalCount()
	{
		return ((EPRuntimeSPI) this.epService.getEPRuntime()).getRoutedExternal();
	}
	
	/**
	 * Treats everything evaluated but not routed as sent by the application; for example 100
	 * evaluated, 10 routed internally and 5 externally gives 85.
	 */
	public long getSendCount()
	{
		return getEvaluatedCount() - getRoutedInternalCount() - getRoutedExternalCount();
	}
	
	public int getScheduleHandleCount()
	{
		return this.epService.getSchedulingService().getScheduleHandleCount();
	}
	
	public int getTimeHandleCount()
	{
		return this.epService.getSchedulingService().getTimeHandleCount();
	}
	
	public Long getFurthestTimeHandle()
	{
		return this.epService.getSchedulingService().getFurthestTimeHandle();
	}
	
	/**
	 * Integer mean of drift per timer invocation, with 0 returned before any invocation so the
	 * division never sees zero. For example, a total drift of 250 over 4 invocations gives 62.
	 */
	public long getTimerDriftAverage()
	{
		if(this.epService.getTimerService().getInvocationCount() > 0)
		{
			return this.epService.getTimerService().getTotalDrift() / this.epService.getTimerService().getInvocationCount();
		}
		return 0;
	}
	
	public long getTimerMaxDrift()
	{
		return this.epService.getTimerService().getMaxDrift();
	}

	public long getTimerLastDrift()
	{
		return this.epService.getTimerService().getLastDrift();
	}
	
	/**
	 * Counts are cumulative since the last reset; for example 600 evaluated over 30 seconds gives
	 * 20.
	 */
	public long getEvaluatedAvgPerSecond()
	{
		return getEvaluatedCount() / getElapsedSecondsSinceLastReset();
	}
	
	public long getRoutedInternalAvgPerSecond()
	{
		return getRoutedInternalCount() / getElapsedSecondsSinceLastReset();
	}
	
	public long getRoutedExternalAvgPerSecond()
	{
		return getRoutedExternalCount() / getElapsedSecondsSinceLastReset();
	}
	
	/**
	 * Whole seconds since the last reset, rounded down and never below 1, so the per-second
	 * averages never divide by zero. For example 2500 ms gives 2 and 400 ms gives 1.
	 */
	public long getElapsedSecondsSinceLastReset()
	{
		long ms = System.currentTimeMillis() - lastResetMillis;
		return Math.max(1, ms / 1000);
	}
	
	public void resetStats()
	{
		// Reset engine statistics
		this.epService.getTimerService().disableStats();
		// Disabling and then re-enabling the timer statistics restarts them, and the runtime
		// counters are reset next. Moving lastResetMillis afterwards makes the averages count from
		// this moment.
		this.epService.getTimerService().enableStats();
		this.epService.getEPRuntime().resetStats();
		
		// Reset MBean statistics
		lastResetMillis = System.currentTimeMillis();
	}

	/**
	 * Returns a two-element array: element 0 is the property name/type table from
	 * EventTypeRenderer, and element 1 is the rows, one Object[] per event with values in getter
	 * order. A negative maxRows means no limit. For example 5 events with maxRows 2 yield 2 rows,
	 * and maxRows 0 yields none.
	 */
	public Object[] fireAndForgetQueryType1(String epl, int maxRows)
	{
		if(log.isInfoEnabled())
		{
			log.info("Running query '" + epl + "' with max rows " + maxRows);
		}
		EPOnDemandQueryResult queryResult = executeQuery(epl);
		
		ArrayList<Object[]> rows = new ArrayList<Object[]>();
		String[] propertyNames = queryResult.getEventType().getPropertyNames();
		EventBean[] events = queryResult.getArray();
		EventPropertyGetter[] getters = GetterUtility.getGetters(queryResult.getEventType());
		
		for(int i = 0; i < events.length; i++)
		{
			EventBean event = events[i];
			if(maxRows >= 0)
			{
				// The limit is checked before the event is read, so exactly maxRows rows are kept
				// when more events exist.
				if(i >= maxRows)
				{
					break;
				}	
			}
			Object[] row = new Object[propertyNames.length];
			for(int j = 0; j < getters.length; j++)
			{
				Object value = getters[j].get(event);
				row[j] = value;
			}
			rows.add(row);
		}
		
		Object[][] rowsArr = rows.toArray(new Object[rows.size()][]);
		String[][] eventType = EventTypeRenderer.getPropertyNamesAndTypes(queryResult.getEventType());
		
		Object[] result = new Object[] {eventType, rowsArr};
		return result;
	}
	
	/**
	 * Same query path as type 1, but rendering into TabularData is delegated to
	 * QueryTabularRenderer with maxRows. A rendering failure is rethrown with its message only.
	 */
	public TabularData fireAndForgetQueryType2(String epl, int maxRows)
	{
		if(log.isInfoEnabled())
		{
			log.info("Running query '" + epl + "' with max rows " + maxRows);
		}
		EPOnDemandQueryResult queryResult = executeQuery(epl);
		try
		{
			EventPropertyGetter[] getters = GetterUtility.getGetters(queryResult.getEventType());
			TabularData data = QueryTabularRenderer.renderTable(queryResult.getEventType(), queryResult.getArray(), getters, maxRows);
			return data;
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Error rendering query results as JMX tabular data :" + ex.getMessage());
		}
	}
	
	/**
	 * Shared by both query operations; a runtime failure is rethrown with the EPL text added to
	 * the message, without chaining the original exception.
	 */
	private EPOnDemandQueryResult executeQuery(String epl)
	{
		EPRuntimeSPI runtimeSPI = (EPRuntimeSPI)this.epService.getEPRuntime();
		try
		{
			EPOnDemandQueryResult queryResult = runtimeSPI.executeQuery(epl);
			return queryResult;
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Error executing query '" + epl + "' :" + ex.getMessage());
		}
	}

	/**
	 * Converts the string to the variable's declared type using a parser chosen for that type,
	 * then sets it. A null value skips parsing and sets the variable to null. An unknown variable,
	 * a type with no parser, a parse error or a set error each ends in a RuntimeException naming
	 * the variable.
	 */
	public void setVariableValue(String variable, String value)
	{
		if(log.isInfoEnabled())
		{
			log.info("Setting variable '" + variable + "' to value " + value);
		}
		
		Class type = ((EPRuntimeSPI)this.epService.getEPRuntime()).getVariableType(variable);
		if(type == null)
		{
			throw new RuntimeException("Variable by name '" + variable + "' was not found");
		}
		
		SimpleTypeParser parser = SimpleTypeParserFactory.getParser(type);
		if(parser == null)
		{
			throw new RuntimeException("Failed to find parser for value '" + value + "' for variable by name '" + variable + "'");
		}

		Object valueToSet = null;
		if(value != null)
		{
			try
			{
				valueToSet = parser.parse(value);
			}
			catch(RuntimeException ex)
			{
				throw new RuntimeException("Failed to parse value '" + value + "' for variable '" + variable + "' :" + ex.getMessage());
			}
		}
		
		try
		{
			this.epService.getEPRuntime().setVariableValue(variable, valueToSet);
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Failed to set value '" + value + "' for variable '" + variable + "' :" + ex.getMessage());
		}
	}

	/**
	 * Lists every event type known to the event adapter service; types for which getTypeDesc
	 * returns null are left out of the XML.
	 */
	public String getEventTypesXML()
	{
		EventType[] basicTypes = this.epService.getEventAdapterService().getAllTypes();
		List<EventTypeDesc> result = new ArrayList<EventTypeDesc>();
		for(EventType basicType : basicTypes)
		{
			EventTypeDesc metadata = EventTypeRenderer.getTypeDesc(basicType);
			if(metadata != null)
			{
				result.add(metadata);
			}
		}
		return XMLMarshaller.marshal(new EventTypeCollection(result));
	}

	/**
	 * Looks the name up first among event adapter types and then among value-add
	 * (revision/variant) processors. It throws if neither one knows the name.
	 */
	public String getEventTypeDescriptorXML(String alias) throws IOException
	{
		EventType type = this.epService.getEventAdapterService().getExistsTypeByName(alias);
		if(type == null)
		{
			ValueAddEventProcessor processor = this.epService.getValueAddEventService().getValueAddProcessor(alias);
			if(processor != null)
			{
		        type = processor.getValueAddEventType();
			}
		}
		
		if(type == null)
		{
			throw new RuntimeException("Event type by name '" + alias + "' could not be found");
		}
		
		Set<String> statementNames = this.epService.getStatementEventTypeRef().getStatementNamesForType(alias);
		List<StatementNameDesc> names = new ArrayList<StatementNameDesc>();
		// A null set of referencing statements results in an empty name collection in the XML.
		if(statementNames != null)
		{
			for(String name : statementNames)
			{
				names.add(new StatementNameDesc(name));
			}
		}
		
		EventTypeDetailDesc detail = new EventTypeDetailDesc(alias, EventTypeRenderer.getTypeDesc(type), 
		                new SupertypeCollection(EventTypeRenderer.getSupertypeAliases(type)),
				        type.getUnderlyingType().getName(), EventTypeRenderer.getPropertyNamesAndTypesColl(type),
				        new StatementNameCollection(names)
				);
		return XMLMarshaller.marshal(detail);
	}
}
