/*
 * Runs as a java.util.TimerTask that, on each run, reads the time from a TimeSource, hands it to
 * the PublishScheduleService, and collects the handles that are now due through evaluate. Due
 * handles are then called in two passes over the same list, first those with priority 0 and then
 * those with priority 1, each pass keeping the order evaluate gave. A RuntimeException from one
 * handle is logged and the next handle still runs.
 */
package com.espertech.esper.ceppushsvc.schedule;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Timer task checks the schedule service every interval.
 */

public class PublishScheduleTimerTask extends TimerTask
{
    private static final Log log = LogFactory.getLog(PublishScheduleTimerTask.class);
    private final PublishScheduleService schedulingService;
    private final TimeSource timeSource;

    /**
     * Ctor.
     * @param scheduleService callback service
     * @param timeSource time source
     */
    public PublishScheduleTimerTask(PublishScheduleService scheduleService, TimeSource timeSource)
    {
        this.schedulingService = scheduleService;
        this.timeSource = timeSource;
    }

    public void run()
    {
        long currentTime = timeSource.getTimeInMillis();

        // Set before evaluate so due schedules are judged against this tick's time.
        schedulingService.setTime(currentTime);

        List<PublishScheduleHandle> handles = new ArrayList<PublishScheduleHandle>();
        schedulingService.evaluate(handles);

        // Execute each callback in the order received, there may be multiple callbacks per schedule slot
        // Evaluate priority regular & high
        for (PublishScheduleHandle handle : handles)
        {
            try
            {
                if (handle.priority() == 0)
                {
                    handle.call();
                }
            }
            catch (RuntimeException ex)
            {
                log.error("Unexpected error calling schedule: " + ex.getMessage(), ex);
            }
        }
        // Handles of any priority other than 0 or 1 are collected but called in neither pass.
        for (PublishScheduleHandle handle : handles)
        {
            try
            {
                if (handle.priority() == 1)
                {
                    handle.call();
                }
            }
            catch (RuntimeException ex)
            {
                log.error("Unexpected error calling schedule: " + ex.getMessage(), ex);
            }
        }
    }
}
