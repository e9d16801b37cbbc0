/*
 * Bundles the seven service objects and the configuration that the endpoint builds together, so
 * code holding the context, such as StaleCallbackHandler or callers of PushApiSingleton, reaches
 * the same shared instances. Every reference sits in a final field set once in the constructor,
 * and each getter only returns its field.
 */
package com.espertech.esper.ceppushsvc.endpoint;

import com.espertech.esper.ceppushsvc.client.config.ConfigurationPushSvc;
import com.espertech.esper.ceppushsvc.publish.PublisherService;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleService;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleTimerTask;
import com.espertech.esper.ceppushsvc.schedule.TimeSource;
import com.espertech.esper.ceppushsvc.subscription.AuditService;
import com.espertech.esper.ceppushsvc.subscription.DirectoryService;
import com.espertech.esper.ceppushsvc.subscription.SessionMaintenanceService;

/**
 * Holds all service instances.
 */
public class PushApiServiceContext
{
    /**
     * Shared with the schedule, directory and session maintenance services; the endpoint's
     * setTimeAndEvaluate casts it to TimeSourceSupport.
     */
    private final TimeSource timeSource;
    private final DirectoryService directoryService;
    private final PublisherService publisherService;
    private final PublishScheduleService scheduleService;
    /**
     * The same task object the endpoint's Timer schedules, so running it through the context
     * evaluates the same schedule service.
     */
    private final PublishScheduleTimerTask timerTask;
    private final SessionMaintenanceService sessionMaintenanceService;
    private final ConfigurationPushSvc configuration;
    private final AuditService auditService;

    /**
     * Ctor.
     */
    public PushApiServiceContext(DirectoryService directoryService,
                                 TimeSource timeSource,
                                 PublisherService publisherService,
                                 PublishScheduleService scheduleService,
                                 PublishScheduleTimerTask timerTask,
                                 SessionMaintenanceService sessionMaintenanceService,
                                 ConfigurationPushSvc configuration, AuditService auditService)
    {
        // Parameter order differs from field order: the directory service comes first, the time
        // source second, and the audit service last after the configuration, which is the order
        // the endpoint passes them.
        this.directoryService = directoryService;
        this.timeSource = timeSource;
        this.publisherService = publisherService;
        this.scheduleService = scheduleService;
        this.timerTask = timerTask;
        this.sessionMaintenanceService = sessionMaintenanceService;
        this.configuration = configuration;
        this.auditService = auditService;
    }

    public PublisherService getPublisherService()
    {
        return publisherService;
    }

    public DirectoryService getDirectoryService()
    {
        return directoryService;
    }

    public TimeSource getTimeSource()
    {
        return timeSource;
    }

    public PublishScheduleService getScheduleService()
    {
        return scheduleService;
    }

    public PublishScheduleTimerTask getTimerTask()
    {
        return timerTask;
    }

    public SessionMaintenanceService getSessionMaintenanceService()
    {
        return sessionMaintenanceService;
    }

    public ConfigurationPushSvc getConfiguration()
    {
        return configuration;
    }

    public AuditService getAuditService()
    {
        return auditService;
    }
}
