/*
 * Registers management MBeans for one engine in the MBeanServer held by the ServiceContext and
 * keeps them in step with the engine as it changes. The constructor registers the administrator
 * and runtime MBeans, then MBeans for the statements, their listeners and the named windows that
 * already exist. It then subscribes this object as a statement and named-window lifecycle
 * observer, so later creates, listener changes and destroys register or unregister MBeans. Each
 * registered ObjectName is recorded in a field or set so that destroy() can unregister it.
 * Statement and listener MBeans are linked both ways through MBeanServer invoke calls, and a
 * listener MBean is unregistered once no statement refers to it. Registration failures are logged,
 * never thrown.
 */
package com.espertech.esper.jmx.agent;

import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EPStatementState;
import com.espertech.esper.client.StatementAwareUpdateListener;
import com.espertech.esper.client.UpdateListener;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.core.service.StatementLifecycleEvent;
import com.espertech.esper.core.service.StatementLifecycleObserver;
import com.espertech.esper.epl.named.NamedWindowLifecycleEvent;
import com.espertech.esper.epl.named.NamedWindowLifecycleObserver;
import com.espertech.esper.epl.named.NamedWindowProcessor;
import com.espertech.esper.jmx.agent.util.InternalObjectNameUtil;
import com.espertech.esper.jmx.mbean.AdministratorMBean;
import com.espertech.esper.jmx.mbean.ListenerMBean;
import com.espertech.esper.jmx.mbean.NamedWindowMBean;
import com.espertech.esper.jmx.mbean.RuntimeMBean;
import com.espertech.esper.jmx.mbean.StatementMBean;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Corrals Esper administrative MBeans into an MBeanServer.
 */
public class EsperJMX implements StatementLifecycleObserver, NamedWindowLifecycleObserver {
    private static Log log = LogFactory.getLog(EsperJMX.class);

    private final EPServiceProviderSPI epService;
    /**
     * Supplies the MBeanServer, the domain name used in every ObjectName, and the configuration
     * flags that decide which MBean kinds are created.
     */
    private final ServiceContext serviceContext;

    /**
     * Null until registerEngineMBean succeeds, and set back to null by destroy(). A null value
     * makes destroy() skip this name.
     */
    private ObjectName runtimeObjectName;
    private ObjectName administratorObjectName;
    /**
     * Names registered by this instance. Besides driving destroy(), membership decides whether a
     * statement or named-window destroy event unregisters anything.
     */
    private final Set<ObjectName> statementObjectNames;
    private final Set<ObjectName> namedWindowObjectNames;
    private final Set<ObjectName> listenerObjectNames;
    /**
     * Filled and emptied only through addStatementNotifierMBean and removeStatementNotifierMBean.
     * This class only unregisters these names in destroy().
     */
    private final Set<ObjectName> statementNotifierObjectNames;

    /**
     * Ctor - registers engine and existing statement MBeans to the local or remote MBeanServer.
     *
     * @param engine         is the engine to generate MBeans for
     * @param serviceContext service context
     */
    public EsperJMX(EPServiceProviderSPI engine, ServiceContext serviceContext) {
        epService = engine;
        this.serviceContext = serviceContext;

        statementObjectNames = new HashSet<ObjectName>();
        namedWindowObjectNames = new HashSet<ObjectName>();
        listenerObjectNames = new HashSet<ObjectName>();
        statementNotifierObjectNames = new HashSet<ObjectName>();

        // Order matters here. Statement MBeans must exist before their listener MBeans are bound
        // to them, and observers are added only after the existing objects are registered.
        registerEngineMBean(engine);
        registerStatementMBean(engine);
        registerNamedWindowMBean(engine);
        epService.getStatementLifecycleSvc().addObserver(this);
        epService.getNamedWindowMgmtService().addObserver(this);
    }

    /**
     * Bulk registration of the named windows that exist at construction time. Later windows arrive
     * through observe(NamedWindowLifecycleEvent).
     */
    private void registerNamedWindowMBean(EPServiceProviderSPI epService) {
        try {
            String[] windowNames = epService.getNamedWindowMgmtService().getNamedWindows();
            for (String name : windowNames) {
                NamedWindowProcessor processor = null;
                // A failing lookup for one window is logged and that window is skipped, so the
                // loop continues.
                try {
                    processor = epService.getNamedWindowMgmtService().getProcessor(name);
                } catch (RuntimeException ex) {
                    log.error("Error obtaining processor for named window " + name + ": " + ex.getMessage(), ex);
                    continue;
                }
                registerNamedWindowMBean(processor, name);
            }
        }
        catch (Exception e) {
            // Reached when listing the window names itself fails. No window MBean is registered in
            // that case.
            log.error("Error registering named window MBeans: " +  e.getMessage(), e);
        }
    }

    /**
     * Bulk registration for statements that exist at construction time. Each statement MBean is
     * registered before its listeners, because registerListenerMBean binds each listener to the
     * statement's MBean.
     */
    private void registerStatementMBean(EPServiceProviderSPI epService)
    {
        try
        {
            String[] statementNames = epService.getEPAdministrator().getStatementNames();
            for (String name : statementNames) {
                EPStatement stmt = epService.getEPAdministrator().getStatement(name);
                registerStatementMBean(stmt);

                // Statement-aware and plain update listeners go through the same
                // registerListenerMBean, which accepts any Object.
                Iterator<StatementAwareUpdateListener> it = stmt.getStatementAwareListeners();
                while(it.hasNext())
                {
                    registerListenerMBean(stmt, it.next());
                }

                Iterator<UpdateListener> it1 = stmt.getUpdateListeners();
                while(it1.hasNext())
                {
                    registerListenerMBean(stmt, it1.next());
                }
            }
        }
        catch (Exception e)
        {
            // Any exception aborts the loop, so statements after the failing one get no MBeans
            // here.
            log.error("Error registering statement MBeans: " +  e.getMessage(), e);
        }
    }

    private void registerEngineMBean(EPServiceProviderSPI epService)
    {
        try
        {
            // Enable timer stats for the runtime
            epService.getTimerService().enableStats();

            // The administrator and runtime names depend only on the domain name, so one domain
            // holds one pair of them.
            administratorObjectName = InternalObjectNameUtil.toAdminObjectName(serviceContext.getDomainName());
            AdministratorMBean mbean = new AdministratorMBeanImpl(epService);
            // StandardMBean wraps the implementation with an explicit interface. This is required
            // because the class name AdministratorMBeanImpl does not follow the standard JMX X /
            // XMBean naming pattern.
            serviceContext.getMbs().registerMBean(new StandardMBean(mbean, AdministratorMBean.class), administratorObjectName);
            log.info("Registered administrator mbean with object name " + administratorObjectName);

            runtimeObjectName = InternalObjectNameUtil.toRuntimeObjectName(serviceContext.getDomainName());
            RuntimeMBean runtimeMBean = new RuntimeMBeanImpl(epService);
            serviceContext.getMbs().registerMBean(new StandardMBean(runtimeMBean, RuntimeMBean.class), runtimeObjectName);
            log.info("Registered runtime mbean with object name " + runtimeObjectName);
        }
        catch (Exception e)
        {
            log.error("Error registering engine MBeans: " +  e.getMessage(), e);
        }
    }

    /**
     * Unregisters in this order: administrator, runtime, listeners, statements, named windows,
     * statement notifiers. Each set entry has its own try, so one failed unregister does not stop
     * the rest. The sets are cleared afterwards and the engine names are nulled, so a second call
     * does nothing.
     */
    public void destroy()
    {
        try {
            if (administratorObjectName != null) {
                log.info("Unregistering administrator mbean with object name " + administratorObjectName);
                serviceContext.getMbs().unregisterMBean(administratorObjectName);
                administratorObjectName = null;
            }
            if (runtimeObjectName != null) {
                log.info("Unregistering runtime mbean with object name " + runtimeObjectName);
                serviceContext.getMbs().unregisterMBean(runtimeObjectName);
                runtimeObjectName = null;
            }
            for (ObjectName name : listenerObjectNames)
            {
                try {
                    log.info("Unregistering listener mbean with object name " + name);
                    serviceContext.getMbs().unregisterMBean(name);
                }
                catch (Exception ex)
                {
                    log.info("Exception unregistering listener mbean " + name);
                }
            }
            listenerObjectNames.clear();
            for (ObjectName name : statementObjectNames) {
                try {
                    log.info("Unregistering named statement mbean with object name " + name);
                    serviceContext.getMbs().unregisterMBean(name);
                }
                catch (Exception ex)
                {
                    log.info("Exception unregistering statement mbean " + name);
                }
            }
            statementObjectNames.clear();
            for (ObjectName name : namedWindowObjectNames) {
                try {
                    log.info("Unregistering named window mbean with object name " + name);
                    serviceContext.getMbs().unregisterMBean(name);
                }
                catch (Exception ex)
                {
                    log.info("Exception unregistering named window mbean " + name);
                }
            }
            namedWindowObjectNames.clear();
            for (ObjectName name : statementNotifierObjectNames) {
                try {
                    log.info("Unregistering statement notifier with object name " + name);
                    serviceContext.getMbs().unregisterMBean(name);
                }
                catch (Exception ex)
                {
                    log.info("Exception unregistering named statement notifier mbean " + name);
                }
            }
            statementNotifierObjectNames.clear();
        }
        catch (Exception e)
        {
            // Only a failure in unregistering the administrator or runtime MBean reaches here.
            // Once that happens, the listener, statement, window and notifier sets are left
            // untouched.
            log.warn("Could not stop agent connector", e);
        }
    }

    /**
     * Dispatches statement lifecycle events. For LISTENER_ADD and LISTENER_REMOVE the first event
     * parameter is treated as the listener object. Event types not listed are ignored.
     */
    public void observe(StatementLifecycleEvent event)
    {
        log.debug(".observe " + event.getEventType() + " " + event.getStatement().getName());

        switch (event.getEventType())
        {
            case CREATE:
                registerStatementMBean(event.getStatement());
                break;

            case LISTENER_ADD:
                registerListenerMBean(event.getStatement(), event.getParameters()[0]);
                break;

            case LISTENER_REMOVE_ALL:
                unregisterAllListenerMBeans(event.getStatement());
                break;

            case LISTENER_REMOVE:
                unregisterListenerMBean(event.getStatement(), event.getParameters()[0]);
                break;

            case STATECHANGE:
                handleStatementStateChange(event.getStatement());
                break;

            default:
                break;
        }
    }

    /**
     * Only CREATE and DESTROY of named windows change MBeans. Any other event type is ignored.
     */
    public void observe(NamedWindowLifecycleEvent event)
    {
        log.debug(".observe Named window " + event.getEventType() + " " + event.getName());

        switch (event.getEventType())
        {
            case CREATE:
                registerNamedWindowMBean(event.getProcessor(), event.getName());
                break;

            case DESTROY:
                handleNamedWindowDestroy(event.getName());
                break;
            default:
                break;
        }
    }

    /**
     * Acts only when the statement has reached DESTROYED; other state changes leave the MBeans as
     * they are. Listeners are unbound first because unregisterAllListenerMBeans reads the
     * "Listeners" attribute of the statement MBean, which must still be registered at that point.
     */
    private void handleStatementStateChange(EPStatement statement)
    {
        try
        {
            if (statement.getState() == EPStatementState.DESTROYED)
            {
                unregisterAllListenerMBeans(statement);

                ObjectName statementObjectName = InternalObjectNameUtil.toObjectName(serviceContext.getDomainName(), statement);
                // Only names this instance registered are unregistered. When statement MBeans are
                // turned off in configuration, nothing is recorded and nothing is removed.
                if (statementObjectNames.contains(statementObjectName))
                {
                    log.info("Unregistering for statement " + statement.getName() + " objectname '" + statementObjectName + "'");
                    serviceContext.getMbs().unregisterMBean(statementObjectName);
                    statementObjectNames.remove(statementObjectName);
                }
            }
        }
        catch (Exception e)
        {
            log.error("Error handling destroy event for statement " + statement.getName(), e);
        }
    }

    private void handleNamedWindowDestroy(String namedWindow)
    {
        try
        {
            ObjectName namedWindowObjectName = InternalObjectNameUtil.toObjectNameNamedWindow(serviceContext.getDomainName(), namedWindow);
            // Windows registered while the named-window flag was off were never recorded, so their
            // destroy events do nothing here.
            if (namedWindowObjectNames.contains(namedWindowObjectName))
            {
                log.info("Unregistering for named window " + namedWindow + " objectname '" + namedWindowObjectName + "'");
                serviceContext.getMbs().unregisterMBean(namedWindowObjectName);
                namedWindowObjectNames.remove(namedWindowObjectName);
            }
        }
        catch (Exception e)
        {
            log.error(e);
        }
    }

    private void registerStatementMBean(EPStatement statement)
    {
        // With the configuration flag off, no MBean is created and no name is recorded.
        if (!serviceContext.getServiceConfig().isCreateStmtMBean())
        {
            return;
        }
        
        try
        {
            // The MBean receives this instance as well as the statement and the service context.
            StatementMBeanImpl mbean = new StatementMBeanImpl(statement, serviceContext, this);
            ObjectName objectName = InternalObjectNameUtil.toObjectName(serviceContext.getDomainName(), statement);
            log.info("Registering for statement " + statement.getName() + " objectname '" + objectName + "'");
            serviceContext.getMbs().registerMBean(new StandardMBean(mbean, StatementMBean.class), objectName);
            statementObjectNames.add(objectName);
        }
        catch (Exception e)
        {
            log.error("Error registering statement MBean: " +  e.getMessage(), e);
        }
    }

    /**
     * Registers one named-window MBean whose name is built from the domain and the window name. It
     * is gated by its own configuration flag.
     */
    private void registerNamedWindowMBean(NamedWindowProcessor processor, String name)
    {
        if (!serviceContext.getServiceConfig().isCreateNamedWindowMBean())
        {
            return;
        }
        try
        {
            NamedWindowMBeanImpl mbean = new NamedWindowMBeanImpl(processor);
            ObjectName objectName = InternalObjectNameUtil.toObjectNameNamedWindow(serviceContext.getDomainName(), name);
            log.info("Registering for named window " + name + " objectname '" + objectName + "'");
            serviceContext.getMbs().registerMBean(new StandardMBean(mbean, NamedWindowMBean.class), objectName);
            namedWindowObjectNames.add(objectName);
        }
        catch (Exception e)
        {
            // A failure is only logged and the name is not recorded, so destroy() will not try to
            // unregister it.
            log.error("Error registering statement MBean: " +  e.getMessage(), e);
        }
    }

    /**
     * One listener object may be attached to several statements, and its ObjectName is derived
     * from both the statement and the listener. When that name is already registered, only the
     * bind step runs and no second MBean is created.
     */
    private void registerListenerMBean(EPStatement statement, Object listener)
    {
        if (!serviceContext.getServiceConfig().isCreateStmtListenerMBean())
        {
            return;
        }
        try
        {
            // create listener
            ObjectName on = InternalObjectNameUtil.toObjectNameListener(serviceContext.getDomainName(), statement, listener);
            if (!serviceContext.getMbs().isRegistered(on))
            {
                ListenerMBean listenerMBean = new ListenerMBeanImpl(listener);
                log.info("Registering for listener " + listener + " objectname '" + on + "'");
                serviceContext.getMbs().registerMBean(new StandardMBean(listenerMBean, ListenerMBean.class), on);
                // The name is recorded only when this instance registered it, so destroy()
                // unregisters only its own listener MBeans.
                listenerObjectNames.add(on);
            }

            // Add the statement to the listener
            bind(InternalObjectNameUtil.toObjectName(serviceContext.getDomainName(), statement), on);
        }
        catch (Exception e)
        {
            log.error("Error registering listener MBean: " +  e.getMessage(), e);
        }
    }

    /**
     * Does not unregister directly. It unbinds the pair, and unbind decides whether the listener
     * MBean is now unused.
     */
    private void unregisterListenerMBean(EPStatement statement, Object listener)
    {
        try
        {
            ObjectName statementON = InternalObjectNameUtil.toObjectName(serviceContext.getDomainName(), statement);
            ObjectName listenerON = InternalObjectNameUtil.toObjectNameListener(serviceContext.getDomainName(), statement, listener);

            unbind(statementON, listenerON);
        }
        catch (Exception e)
        {
            log.error("Error unregistering listener MBean: " +  e.getMessage(), e);
        }
    }

    /**
     * Links a statement MBean and a listener MBean in both directions through the MBeanServer. The
     * signature array names ObjectName so the server selects the operations that take one
     * ObjectName argument. If the first invoke throws, the second is skipped and the error is only
     * logged.
     */
    private void bind(ObjectName statement, ObjectName listener) {
        try
        {
            // Add the listener to the statement
            log.info("Adding listener " + listener + " to statement " + statement);
            serviceContext.getMbs().invoke(statement, "addListener", new Object[] {listener}, new String[] {ObjectName.class.getName()});

            // Add the statement to the listener
            log.info("Adding statement " + statement + " to listener " + listener);
            serviceContext.getMbs().invoke(listener, "addStatement", new Object[] {statement}, new String[] {ObjectName.class.getName()});
        }
        catch (Exception e)
        {
            log.error("Error binding MBean: " +  e.getMessage(), e);
        }
    }

    /**
     * Undoes bind(). If the listener MBean has no statements left afterwards, it is unregistered
     * and its name is dropped. Example: a listener bound to two statements is kept after the first
     * unbind (one statement left) and removed after the second (zero left).
     */
    private void unbind(ObjectName statement, ObjectName listener) {
        try
        {
            // Check if the listener is registered
            if (serviceContext.getMbs().queryNames(listener, null).isEmpty())
            {
                return;
            }

            // Remove the listener from the statement
            log.info("Removing listener " + listener + " from statement " + statement);
            serviceContext.getMbs().invoke(statement, "removeListener", new Object[] {listener}, new String[] {ObjectName.class.getName()});

            // Remove the statement from the listener
            log.info("Removing statement " + statement + " from listener " + listener);
            serviceContext.getMbs().invoke(listener, "removeStatement", new Object[] {statement}, new String[] {ObjectName.class.getName()});

            // Unregister the listener if it is now orphaned.
            ObjectName[] stmts = (ObjectName[]) serviceContext.getMbs().getAttribute(listener, "Statements");
            if (stmts.length == 0)
            {
                serviceContext.getMbs().unregisterMBean(listener);
                listenerObjectNames.remove(listener);
            }
        }
        catch (Exception e)
        {
            log.error("Error unbinding MBean: " +  e.getMessage(), e);
        }
    }

    /**
     * Unbinds every listener the statement MBean reports through its "Listeners" attribute.
     * Statements without a recorded MBean are skipped, since that attribute could not be read.
     */
    private void unregisterAllListenerMBeans(EPStatement statement)
    {
        try
        {
            ObjectName statementON = InternalObjectNameUtil.toObjectName(serviceContext.getDomainName(), statement);
            if (statementObjectNames.contains(statementON))
            {
                // Unbind each listener; orphaned listeners get unregistered
                ObjectName[] listeners = (ObjectName[]) serviceContext.getMbs().getAttribute(statementON, "Listeners");
                for (ObjectName listenerON : listeners)
                {
                    unbind(statementON, listenerON);
                }
            }
        }
        catch (Exception e)
        {
            log.error("Error unregistering listener MBeans: " +  e.getMessage(), e);
        }
    }

    /** Remove statement notifier Mbean for unregistration on service destroy. */
    public void removeStatementNotifierMBean(ObjectName objectName) {
        statementNotifierObjectNames.remove(objectName);
    }

    /** Add statement notifier Mbean for unregistration on service destroy. */
    public void addStatementNotifierMBean(ObjectName objectName) {
        statementNotifierObjectNames.add(objectName);
    }
}
