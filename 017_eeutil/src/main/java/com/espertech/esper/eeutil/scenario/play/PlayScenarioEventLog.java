/*
 * Collects the input events and time steps of a played scenario. Both lists are final but mutable
 * and returned directly, so callers add to them through the getters.
 */
package com.espertech.esper.eeutil.scenario.play;

import com.espertech.esper.eeutil.domain.debug.common.DebugInputEvent;
import com.espertech.esper.eeutil.domain.debug.common.DebugInputTime;

import java.util.ArrayList;
import java.util.List;

public class PlayScenarioEventLog {
    private final List<DebugInputEvent> events = new ArrayList<DebugInputEvent>();
    private final List<DebugInputTime> schedule = new ArrayList<DebugInputTime>();

    public List<DebugInputEvent> getEvents() {
        return events;
    }

    public List<DebugInputTime> getSchedule() {
        return schedule;
    }
}
