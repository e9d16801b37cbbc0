// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.schedule;

/** Something the scheduler calls back when its time comes. */
public interface ScheduleHandle {
    int getStatementId();
    int getAgentInstanceId();
}
