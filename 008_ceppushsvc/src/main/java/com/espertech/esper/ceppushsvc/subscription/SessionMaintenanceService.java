/*
 * Periodically expires sessions whose last renewal is older than the configured expiry and
 * releases the publishers of resources they leave unused. When enabled, the constructor schedules
 * call after msecResolution, and call schedules itself again at its end, so each run queues the
 * next one. initialize removes that schedule and adds it again. Each run reads sessions from the
 * DirectoryService, removes the expired ones there, and passes each released resource id to
 * PublisherService.removePublished.
 */
package com.espertech.esper.ceppushsvc.subscription;

import com.espertech.esper.ceppushsvc.publish.PublisherService;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleHandle;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleService;
import com.espertech.esper.ceppushsvc.schedule.TimeSource;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.eeutil.domain.message.PublisherResourceDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Service that checks sessions for expiry and removes expired sessions.
 */
public class SessionMaintenanceService implements PublishScheduleHandle
{
    private static Log log = LogFactory.getLog(SessionMaintenanceService.class);

    private final PublisherService publisherService;
    private final DirectoryService directoryService;
    private final PublishScheduleService scheduleService;
    private final TimeSource timeSource;
    private final long msecResolution;
    private final long msecExpirySession;
    private final boolean enabled;

    /**
     * Ctor.
     * @param publisherService publisher service allows removing/adding publishers
     * @param directoryService manages subscriptions that need to be removed/added
     * @param schedulingService scheduleing of this process itself
     * @param timeSource for determining the current time
     * @param msecResolution interval between session evaluation
     * @param msecExpirySession time from last renew to session expiry
     * @param enabled indicator to disable or enable support
     */
    public SessionMaintenanceService(PublisherService publisherService,
                              DirectoryService directoryService,
                              PublishScheduleService schedulingService,
                              TimeSource timeSource,
                              long msecResolution,
                              long msecExpirySession,
                              boolean enabled)
    {
        this.publisherService = publisherService;
        this.directoryService = directoryService;
        this.scheduleService = schedulingService;
        this.timeSource = timeSource;
        this.msecResolution = msecResolution;
        this.msecExpirySession = msecExpirySession;
        this.enabled = enabled;

        if (enabled)
        {
            // Disabled instances are never scheduled by this class.
            scheduleService.add(msecResolution, this);
        }
    }

    public void initialize()
    {
        if (enabled)
        {
            scheduleService.remove(this);
            scheduleService.add(msecResolution, this);
        }
    }

    public int priority()
    {
        return 1;
    }

    public void call()
    {
        log.debug("Evaluating session expiry");
        // Every session is compared against the same current time, read once at the start.
        long current = timeSource.getTimeInMillis();
        List<String> expired = new ArrayList<String>();

        List<SessionEntry> sessions = directoryService.getSessions();
        for (SessionEntry session : sessions)
        {
            long renewed = session.getRenewedDate().getTimeInMillis();
            long goodTil = renewed + msecExpirySession;
            // Expiry is inclusive: renewed at 10,000 with msecExpirySession 30,000 gives goodTil
            // 40,000, and a run at 40,000 expires the session.
            if (current >= goodTil)
            {
                expired.add(session.getSessionId());
            }
        }

        if (!expired.isEmpty())
        {
            log.info("Found expired sessions: " + Arrays.toString(expired.toArray()));
        }

        // Ids are collected first and removed afterwards, so the directory changes only after the
        // scan is complete.
        for (String session : expired)
        {
            Pair<SessionEntry, List<Pair<PublisherResourceDescriptor, Integer>>> handles = directoryService.removeSession(session);
            for (Pair<PublisherResourceDescriptor, Integer> handle : handles.getSecond())
            {
                // Only the resource id of each pair is passed on; the descriptor is not used here.
                publisherService.removePublished(handle.getSecond());
            }
        }

        // Adding the schedule again here keeps the check periodic, one run every msecResolution
        // milliseconds after the previous run.
        scheduleService.add(msecResolution, this);
    }
}
