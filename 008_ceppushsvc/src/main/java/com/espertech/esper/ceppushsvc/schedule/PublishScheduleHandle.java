/*
 * Contract for a scheduled callback and its priority.
 */
package com.espertech.esper.ceppushsvc.schedule;

public interface PublishScheduleHandle
{
    public void call();
    public int priority();
}
