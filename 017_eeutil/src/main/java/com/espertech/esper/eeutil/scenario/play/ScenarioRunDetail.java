/*
 * Read-only carrier of the three inputs of a scenario run: statement details, input events and
 * input time steps.
 */
package com.espertech.esper.eeutil.scenario.play;

import com.espertech.esper.eeutil.domain.debug.common.DebugDetailStmt;
import com.espertech.esper.eeutil.domain.debug.common.DebugInputEvent;
import com.espertech.esper.eeutil.domain.debug.common.DebugInputTime;

import java.util.List;

public class ScenarioRunDetail {
    private final List<DebugDetailStmt> statements;
    private final List<DebugInputEvent> inputEvents;
    private final List<DebugInputTime> inputTime;

    /**
     * Keeps the given list references without copying or null checks, so changes made through
     * those lists afterwards show through the getters.
     */
    public ScenarioRunDetail(List<DebugDetailStmt> statements, List<DebugInputEvent> inputEvents, List<DebugInputTime> inputTime) {
        this.statements = statements;
        this.inputEvents = inputEvents;
        this.inputTime = inputTime;
    }

    public List<DebugDetailStmt> getStatements() {
        return statements;
    }

    public List<DebugInputEvent> getInputEvents() {
        return inputEvents;
    }

    public List<DebugInputTime> getInputTime() {
        return inputTime;
    }
}
