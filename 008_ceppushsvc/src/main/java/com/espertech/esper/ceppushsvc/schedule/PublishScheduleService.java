package com.espertech.esper.ceppushsvc.schedule;

import java.util.Collection;

/**
 * Interface for the scheduling service tracking time and handing out callbacks when schedules have been reached. 
 */
public interface PublishScheduleService
{
    public void setTime(long currentTime);

    /**
     * Returns false without rescheduling when the handle is already scheduled.
     */
    public boolean add(long afterMSec, PublishScheduleHandle handle);

    public void evaluate(Collection<PublishScheduleHandle> handles);

    public void remove(PublishScheduleHandle handle);

    public void destroy();
}
