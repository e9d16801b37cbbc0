// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.ConfigurationException;
import com.espertech.esper.client.ConfigurationInformation;
import com.espertech.esper.client.ConfigurationPluginLoader;
import com.espertech.esper.client.EPAdministrator;
import com.espertech.esper.client.EPException;
import com.espertech.esper.client.EPRuntime;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.EPServiceStateListener;
import com.espertech.esper.client.EPStatementStateListener;
import com.espertech.esper.client.ConfigurationEngineDefaults;
import com.espertech.esper.core.context.mgr.ContextManagementService;
import com.espertech.esper.epl.core.EngineImportService;
import com.espertech.esper.epl.core.EngineImportServiceImpl;
import com.espertech.esper.epl.metric.MetricReportingServiceSPI;
import com.espertech.esper.epl.named.NamedWindowMgmtService;
import com.espertech.esper.epl.spec.PluggableObjectType;
import com.espertech.esper.epl.table.mgmt.TableService;
import com.espertech.esper.epl.variable.VariableService;
import com.espertech.esper.epl.variable.VariableServiceImpl;
import com.espertech.esper.event.EventAdapterService;
import com.espertech.esper.event.EventAdapterServiceImpl;
import com.espertech.esper.event.vaevent.ValueAddEventService;
import com.espertech.esper.filter.FilterServiceSPI;
import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;
import com.espertech.esper.schedule.SchedulingService;
import com.espertech.esper.schedule.SchedulingServiceImpl;
import com.espertech.esper.schedule.TimeProvider;
import com.espertech.esper.util.JavaClassHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One engine. Starting it builds its services from the configuration (event types, imports, variables,
 * plug-in views and single-row functions), then makes each configured plug-in loader, calls init on each and
 * then postInitialize on each, and tells the service state listeners. Destroying it tells the listeners first,
 * cancels running data flows, destroys the loaders in reverse order and then the statements.
 */
public class EPServiceProviderImpl implements EPServiceProviderSPI {
    private static final Logger log = LoggerFactory.getLogger(EPServiceProviderImpl.class);

    private final String uri;
    private final Configuration configuration;
    private final List<EPServiceStateListener> serviceListeners = new CopyOnWriteArrayList<EPServiceStateListener>();
    private final List<EPStatementStateListener> statementListeners = new CopyOnWriteArrayList<EPStatementStateListener>();
    private final List<PluginLoader> pluginLoaders = new ArrayList<PluginLoader>();
    private final EPServicesContext services;
    private final EPRuntimeImpl runtime;
    private final EPAdministratorImpl administrator;
    private volatile boolean destroyed;

    public EPServiceProviderImpl(String uri, Configuration configuration) {
        this.uri = uri;
        this.configuration = configuration;
        EventAdapterServiceImpl eventAdapterService = new EventAdapterServiceImpl();
        SchedulingServiceImpl schedulingService = new SchedulingServiceImpl(configuration.getEngineDefaults().getThreading().isInternalTimerEnabled());
        // The import service gets fixed arguments here (all four flags false, the JVM's default
        // time zone, the NORMAL threading profile), so the configuration's engine defaults for
        // these settings are ignored, unlike Esper, which builds this service from the configured
        // defaults.
        EngineImportService engineImportService = new EngineImportServiceImpl(false, false, false, false, null, TimeZone.getDefault(),
                ConfigurationEngineDefaults.ThreadingProfile.NORMAL);
        VariableService variableService = new VariableServiceImpl(0L, schedulingService, eventAdapterService, null);
        this.services = new EPServicesContext(uri, eventAdapterService, schedulingService, engineImportService, variableService);
        this.runtime = new EPRuntimeImpl(this, services);
        this.administrator = new EPAdministratorImpl(this, services, runtime, configuration.getImports());
        runtime.setAdministrator(administrator);
    }

    /** Applies the configuration, starts the plug-in loaders and tells the state listeners; a failure destroys what was started. */
    public void initialize() {
        EventAdapterService eventAdapter = services.getEventAdapterService();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        for (Map.Entry<String, String> entry : configuration.getEventTypeNames().entrySet()) {
            Class clazz = loadClass(entry.getValue(), cl, "event type '" + entry.getKey() + "'");
            eventAdapter.addBeanType(entry.getKey(), clazz, true, true, true);
        }
        for (Map.Entry<String, Map<String, Object>> entry : configuration.getEventTypesMapEvents().entrySet()) {
            eventAdapter.addNestableMapType(entry.getKey(), entry.getValue(), true);
        }
        for (Map.Entry<String, Object[]> entry : configuration.getVariables().entrySet()) {
            Object typeSpec = entry.getValue()[0];
            Class type = typeSpec instanceof Class ? (Class) typeSpec : JavaClassHelper.getClassForSimpleName(String.valueOf(typeSpec));
            if (type == null) {
                throw new ConfigurationException("Failed to resolve type '" + typeSpec + "' of variable '" + entry.getKey() + "'");
            }
            Object value = entry.getValue()[1];
            if (value instanceof String && type != String.class) {
                value = EPAdministratorImpl.parseValue((String) value, type, null);
            }
            services.getVariableService().createNewVariable(entry.getKey(), type, null, false, value);
        }
        for (String[] view : configuration.getPlugInViews()) {
            services.getPlugInViews().addObject(view[0], view[1], loadClass(view[2], cl, "plug-in view"), PluggableObjectType.VIRTUALDW, null);
        }
        for (String[] function : configuration.getPlugInSingleRowFunctions()) {
            services.getEngineImportService().addSingleRow(function[0], function[1], function[2]);
        }
        try {
            for (ConfigurationPluginLoader config : new ArrayList<ConfigurationPluginLoader>(configuration.getPluginLoaders())) {
                Object loader;
                try {
                    loader = loadClass(config.getClassName(), cl, "plug-in loader '" + config.getLoaderName() + "'").getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new ConfigurationException("Failed to instantiate plug-in loader class '" + config.getClassName() + "': " + e.getMessage(), e);
                }
                if (!(loader instanceof PluginLoader)) {
                    throw new ConfigurationException("Plug-in loader class '" + config.getClassName() + "' does not implement the PluginLoader interface");
                }
                Properties props = config.getConfigProperties() == null ? new Properties() : config.getConfigProperties();
                ((PluginLoader) loader).init(new PluginLoaderInitContext(config.getLoaderName(), props, null, this));
                pluginLoaders.add((PluginLoader) loader);
            }
            for (PluginLoader loader : pluginLoaders) {
                loader.postInitialize();
            }
        } catch (RuntimeException e) {
            destroyLoaders();
            administrator.destroyAllStatements();
            destroyed = true;
            throw e;
        }
        for (EPServiceStateListener listener : serviceListeners) {
            listener.onEPServiceInitialized(this);
        }
    }

    private static Class loadClass(String name, ClassLoader cl, String what) {
        try {
            return Class.forName(name, true, cl == null ? EPServiceProviderImpl.class.getClassLoader() : cl);
        } catch (ClassNotFoundException | LinkageError e) {
            throw new ConfigurationException("Failed to load class '" + name + "' for " + what + ": " + e.getMessage(), e);
        }
    }

    List<EPStatementStateListener> getStatementStateListeners() { return statementListeners; }

    public String getURI() { return uri; }
    public EPAdministrator getEPAdministrator() { checkDestroyed(); return administrator; }
    public EPRuntime getEPRuntime() { checkDestroyed(); return runtime; }
    public boolean isDestroyed() { return destroyed; }

    private void checkDestroyed() {
        if (destroyed) {
            throw new EPException("EPServiceProvider has already been destroyed for engine URI '" + uri + "'");
        }
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        for (EPServiceStateListener listener : serviceListeners) {
            try {
                listener.onEPServiceDestroyRequested(this);
            } catch (RuntimeException e) {
                log.error("Exception in service state listener on destroy of engine '" + uri + "': " + e.getMessage(), e);
            }
        }
        runtime.getDataFlowRuntimeImpl().cancelAll();
        destroyLoaders();
        administrator.destroyAllStatements();
        destroyed = true;
        EPServiceProviderManager.removeProvider(uri, this);
    }

    private void destroyLoaders() {
        for (int i = pluginLoaders.size() - 1; i >= 0; i--) {
            try {
                pluginLoaders.get(i).destroy();
            } catch (RuntimeException e) {
                log.error("Exception destroying plug-in loader of engine '" + uri + "': " + e.getMessage(), e);
            }
        }
        pluginLoaders.clear();
    }

    public void addServiceStateListener(EPServiceStateListener listener) { serviceListeners.add(listener); }
    public boolean removeServiceStateListener(EPServiceStateListener listener) { return serviceListeners.remove(listener); }
    public void addStatementStateListener(EPStatementStateListener listener) { statementListeners.add(listener); }
    public boolean removeStatementStateListener(EPStatementStateListener listener) { return statementListeners.remove(listener); }

    public EPServicesContext getServicesContext() { return services; }
    public EventAdapterService getEventAdapterService() { return services.getEventAdapterService(); }
    public SchedulingService getSchedulingService() { return services.getSchedulingService(); }
    public TimeProvider getTimeProvider() { return services.getSchedulingService(); }
    public EngineImportService getEngineImportService() { return services.getEngineImportService(); }
    public VariableService getVariableService() { return services.getVariableService(); }
    public NamedWindowMgmtService getNamedWindowMgmtService() { return services.getNamedWindowMgmtService(); }
    public TableService getTableService() { return services.getTableService(); }
    public FilterServiceSPI getFilterService() { return services.getFilterService(); }
    public MetricReportingServiceSPI getMetricReportingService() { return services.getMetricReportingService(); }
    public StatementLifecycleSvc getStatementLifecycleSvc() { return services.getStatementLifecycleSvc(); }
    public StatementEventTypeRef getStatementEventTypeRef() { return services.getStatementEventTypeRef(); }
    public TimerServiceStats getTimerService() { return services.getTimerService(); }
    public ValueAddEventService getValueAddEventService() { return services.getValueAddEventService(); }
    public ContextManagementService getContextManagementService() { return services.getContextManagementService(); }
    public StatementContextFactory getStatementContextFactory() { return services.getStatementContextFactory(); }
    public ConfigurationInformation getConfigurationInformation() { return configuration; }
}
