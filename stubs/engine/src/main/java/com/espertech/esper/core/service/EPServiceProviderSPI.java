// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.client.ConfigurationInformation;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.core.context.mgr.ContextManagementService;
import com.espertech.esper.epl.core.EngineImportService;
import com.espertech.esper.epl.metric.MetricReportingServiceSPI;
import com.espertech.esper.epl.named.NamedWindowMgmtService;
import com.espertech.esper.epl.table.mgmt.TableService;
import com.espertech.esper.epl.variable.VariableService;
import com.espertech.esper.event.EventAdapterService;
import com.espertech.esper.event.vaevent.ValueAddEventService;
import com.espertech.esper.filter.FilterServiceSPI;
import com.espertech.esper.schedule.SchedulingService;
import com.espertech.esper.schedule.TimeProvider;

/** The engine's internal view; every provider the manager hands out is one. */
public interface EPServiceProviderSPI extends EPServiceProvider {
    EPServicesContext getServicesContext();
    EventAdapterService getEventAdapterService();
    SchedulingService getSchedulingService();
    TimeProvider getTimeProvider();
    EngineImportService getEngineImportService();
    VariableService getVariableService();
    NamedWindowMgmtService getNamedWindowMgmtService();
    TableService getTableService();
    FilterServiceSPI getFilterService();
    MetricReportingServiceSPI getMetricReportingService();
    StatementLifecycleSvc getStatementLifecycleSvc();
    StatementEventTypeRef getStatementEventTypeRef();
    TimerServiceStats getTimerService();
    ValueAddEventService getValueAddEventService();
    ContextManagementService getContextManagementService();
    StatementContextFactory getStatementContextFactory();
    ConfigurationInformation getConfigurationInformation();
}
