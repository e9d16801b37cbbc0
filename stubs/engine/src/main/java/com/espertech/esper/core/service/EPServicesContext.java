// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.core.context.mgr.ContextManagementService;
import com.espertech.esper.epl.core.EngineImportService;
import com.espertech.esper.epl.metric.MetricReportingService;
import com.espertech.esper.epl.named.NamedWindowMgmtService;
import com.espertech.esper.epl.spec.PluggableObjectCollection;
import com.espertech.esper.epl.table.mgmt.TableService;
import com.espertech.esper.epl.variable.VariableService;
import com.espertech.esper.event.EventAdapterService;
import com.espertech.esper.event.vaevent.ValueAddEventService;
import com.espertech.esper.filter.FilterService;
import com.espertech.esper.schedule.SchedulingService;

/** The services one engine is made of. */
public class EPServicesContext {
    private final String engineURI;
    private final EventAdapterService eventAdapterService;
    private final SchedulingService schedulingService;
    private final EngineImportService engineImportService;
    private final VariableService variableService;
    private final NamedWindowMgmtService namedWindowMgmtService = new NamedWindowMgmtService();
    private final TableService tableService = new TableService();
    private final PluggableObjectCollection plugInViews = new PluggableObjectCollection();
    private final FilterService filterService = new FilterService();
    private final MetricReportingService metricReportingService = new MetricReportingService();
    private final StatementLifecycleSvc statementLifecycleSvc = new StatementLifecycleSvc();
    private final StatementEventTypeRef statementEventTypeRef = new StatementEventTypeRef();
    private final TimerServiceStats timerService = new TimerServiceStats();
    private final ContextManagementService contextManagementService = new ContextManagementService();
    private final StatementContextFactory statementContextFactory = new StatementContextFactory();
    private final ManagedReadWriteLock eventProcessingRWLock = new ManagedReadWriteLock();
    /**
     * Every name gives null and the name list is always empty, so no revision or variant stream is
     * ever found through this stub, unlike Esper, where the configured value-add processors are
     * registered and returned.
     */
    private final ValueAddEventService valueAddEventService = new ValueAddEventService() {
        public com.espertech.esper.event.vaevent.ValueAddEventProcessor getValueAddProcessor(String name) { return null; }
        public String[] getNames() { return new String[0]; }
    };

    public EPServicesContext(String engineURI, EventAdapterService eventAdapterService, SchedulingService schedulingService,
                             EngineImportService engineImportService, VariableService variableService) {
        this.engineURI = engineURI;
        this.eventAdapterService = eventAdapterService;
        this.schedulingService = schedulingService;
        this.engineImportService = engineImportService;
        this.variableService = variableService;
    }

    public String getEngineURI() { return engineURI; }
    public EventAdapterService getEventAdapterService() { return eventAdapterService; }
    public SchedulingService getSchedulingService() { return schedulingService; }
    public EngineImportService getEngineImportService() { return engineImportService; }
    public VariableService getVariableService() { return variableService; }
    public NamedWindowMgmtService getNamedWindowMgmtService() { return namedWindowMgmtService; }
    public TableService getTableService() { return tableService; }
    public PluggableObjectCollection getPlugInViews() { return plugInViews; }
    public FilterService getFilterService() { return filterService; }
    public MetricReportingService getMetricReportingService() { return metricReportingService; }
    public StatementLifecycleSvc getStatementLifecycleSvc() { return statementLifecycleSvc; }
    public StatementEventTypeRef getStatementEventTypeRef() { return statementEventTypeRef; }
    public TimerServiceStats getTimerService() { return timerService; }
    public ContextManagementService getContextManagementService() { return contextManagementService; }
    public StatementContextFactory getStatementContextFactory() { return statementContextFactory; }
    public ManagedReadWriteLock getEventProcessingRWLock() { return eventProcessingRWLock; }
    public ValueAddEventService getValueAddEventService() { return valueAddEventService; }
}
