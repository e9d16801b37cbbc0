/*
 * Builds the push service components from a ConfigurationPushSvc and controls their lifecycle. The
 * constructor validates the provider, connects and starts JMS, and picks a time source. It then
 * creates the schedule, directory, audit, publisher and session maintenance services, bundles them
 * in a PushApiServiceContext and, if the timer is enabled, starts a daemon timer that runs the
 * schedule task. initialize then initializes the services, start publishes the context through
 * PushApiSingleton, and destroy cancels the timer and releases resources through EsperPushSvc.
 */
package com.espertech.esper.ceppushsvc.endpoint;

import com.espertech.esper.ceppushsvc.client.config.ConfigurationException;
import com.espertech.esper.ceppushsvc.client.config.ConfigurationPushSvc;
import com.espertech.esper.ceppushsvc.client.config.Provider;
import com.espertech.esper.ceppushsvc.publish.PublisherService;
import com.espertech.esper.ceppushsvc.publish.PublisherServiceImpl;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleService;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleServiceImpl;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleTimerTask;
import com.espertech.esper.ceppushsvc.schedule.TimeSource;
import com.espertech.esper.ceppushsvc.schedule.TimeSourceSupport;
import com.espertech.esper.ceppushsvc.schedule.TimeSourceVM;
import com.espertech.esper.ceppushsvc.subscription.AuditService;
import com.espertech.esper.ceppushsvc.subscription.DirectoryServiceImpl;
import com.espertech.esper.ceppushsvc.subscription.SessionMaintenanceService;
import com.espertech.esper.eeutil.jms.JMSConnectionContext;
import com.espertech.esper.eeutil.jms.JMSConnectionContextFactory;

import java.util.Timer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Push service endpoint, allows for starting and destroying the push services.
 */
public class EsperPushSvcEndpoint implements EsperPushSvcEndpointSPI
{
    private static Log log = LogFactory.getLog(EsperPushSvcEndpoint.class);
    private final ConfigurationPushSvc config;
    private JMSConnectionContext connContext;
    private PushApiServiceContext serviceContext;
    /**
     * Null until start and again after destroy; both methods test it to detect repeated calls.
     */
    private EsperPushSvc esperPushServices;
    private Timer timer;

    /**
     * Ctor.
     * @param config configuration
     */
    public EsperPushSvcEndpoint(ConfigurationPushSvc config)
    {
        this.config = config;

        String providerName = config.getSettings().getPushProvider().getProviderName();
        // A null or blank provider name is rejected before any lookup, and an unknown name just
        // below, both with ConfigurationException.
        if ((providerName == null) || (providerName.trim().length() == 0))
        {
            throw new ConfigurationException("No value has been provided for provider name for control bus");
        }

        Provider provider = config.getProviders().get(providerName);
        if (provider == null)
        {
            throw new ConfigurationException("No provider has been configured for provider name '" + providerName + "'");
        }

        // A failure obtaining or starting the JMS connection is rethrown as RuntimeException, and
        // no services are built.
        try
        {
            connContext = JMSConnectionContextFactory.getConnection(provider.getObjectName(), provider.getContext());
            connContext.start();
        }
        catch (Exception e)
        {
            throw new RuntimeException("Error connecting to JMS provider: " + e.getMessage(), e);
        }

        // Without the timer a TimeSourceSupport starting at 0 is used, which setTimeAndEvaluate
        // advances by hand.
        TimeSource timeSource;
        if (config.getSettings().getTimerSettings().isTimerEnabled())
        {
            timeSource = new TimeSourceVM();
        }
        else
        {
            timeSource = new TimeSourceSupport(0);
        }

        // The schedule service is seeded with the chosen source's current time; the same time
        // source is shared by the timer task, directory service and session maintenance service.
        PublishScheduleService scheduleService = new PublishScheduleServiceImpl(timeSource.getTimeInMillis());
        PublishScheduleTimerTask timerTask = new PublishScheduleTimerTask(scheduleService, timeSource);
        AuditService auditService = new AuditService();
        DirectoryServiceImpl directorySvc = new DirectoryServiceImpl(timeSource, auditService);

        PublisherService publisherService = new
                PublisherServiceImpl(connContext, config.getSubjectSpaces(), config.getChannels(), scheduleService,
                    config.getSettings().getWorkQueue());

        SessionMaintenanceService sessionMaintenanceService = new SessionMaintenanceService(
                publisherService, directorySvc, scheduleService, timeSource, config.getSettings().getSessionMgmt().getIntervalMSec(),
                config.getSettings().getSessionMgmt().getExpiryMSec(), config.getSettings().getSessionMgmt().isEnabled());

        serviceContext = new PushApiServiceContext(directorySvc, timeSource, publisherService, scheduleService, timerTask, sessionMaintenanceService, config, auditService);

        if (config.getSettings().getTimerSettings().isTimerEnabled())
        {
            // Seconds become whole milliseconds by truncation, with a floor of 10: 0.05 gives 50,
            // while 0.004 gives 4 and is raised to 10.
            long resolution = (long) (config.getSettings().getTimerSettings().getTimerResolutionSec() * 1000);
            if (resolution < 10)
            {
                resolution = 10;
            }
            log.debug("Starting scheduler execution every " + resolution + " milliseconds");

            // A daemon timer does not keep the JVM alive; the task first runs after one resolution
            // period, then repeats with that fixed delay.
            timer = new Timer("SchedulerTimerTask", true);
            timer.schedule(timerTask, resolution, resolution);
        }
    }

    /**
     * Initialize.
     */
    public void initialize()
    {
        // Without the timer, the clock is set to 0 and the schedule evaluated once before the
        // services are initialized.
        if (!config.getSettings().getTimerSettings().isTimerEnabled())
        {
            setTimeAndEvaluate(0);
        }
        serviceContext.getPublisherService().initialize();
        serviceContext.getSessionMaintenanceService().initialize();
        serviceContext.getAuditService().initialize();
        serviceContext.getDirectoryService().initialize();
    }

    /**
     * The cast to TimeSourceSupport means this works only when the timer is disabled. The same
     * time goes to the time source and the schedule service, then the timer task runs
     * synchronously on the caller's thread.
     */
    public void setTimeAndEvaluate(long time)
    {
        TimeSourceSupport timeSupport = (TimeSourceSupport) serviceContext.getTimeSource();
        timeSupport.setTime(time);
        serviceContext.getScheduleService().setTime(time);
        serviceContext.getTimerTask().run();
    }

    public synchronized void start()
    {
        // A second start only logs a warning, so the singleton keeps the context set by the first
        // call.
        if (esperPushServices != null)
        {
            log.warn("Endpoint already started");
            return;
        }

        esperPushServices = new EsperPushSvc(connContext, serviceContext.getPublisherService());
        if (log.isInfoEnabled())
        {
            log.info("Started push services.");
        }

        // Assign service context to singleton
        PushApiSingleton.getInstance().setContext(serviceContext);
    }

    /**
     * Destroys the push services.
     */
    public synchronized void destroy()
    {
        if (log.isDebugEnabled())
        {
            log.debug("Disconnecting JMX connector");
        }

        // The timer is cancelled before the started check, so scheduling stops even if start was
        // never called.
        if (timer != null)
        {
            timer.cancel();
        }

        if (esperPushServices == null)
        {
            log.warn("Connector already destroyed");
            return;
        }

        log.debug("Unregistering push services");
        esperPushServices.destroy();

        // With esperPushServices cleared, a repeated destroy logs a warning and returns.
        serviceContext = null;
        esperPushServices = null;
    }
}
