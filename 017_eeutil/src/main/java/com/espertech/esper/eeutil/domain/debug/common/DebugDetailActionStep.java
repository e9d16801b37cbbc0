/*
 * Mutable record for one step inside a DebugDetailAction. It holds a DebugEventQAEnum tag, four
 * payload slots of different types (event, time, namedwindow, update) and its own list of
 * DebugDetailActionStepEntry objects, which forms the middle level of the action, step and entry
 * nesting. A no-arg instance starts with null references and internalFilePosition at 0.
 */
package com.espertech.esper.eeutil.domain.debug.common;

import com.espertech.esper.eeutil.debug.DebugEventQAEnum;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventEventQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowDispatchQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventTimeQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventUpdateIStreamApplyQ;

import java.util.List;

public class DebugDetailActionStep {

    private DebugEventEventQ event;

    private DebugEventTimeQ time;

    private DebugEventNamedWindowDispatchQ namedwindow;

    private DebugEventUpdateIStreamApplyQ update;

    /**
     * The constructor takes this first even though it is declared after the payloads, so callers
     * passing arguments by position must follow the constructor order.
     */
    private DebugEventQAEnum type;

    /**
     * Stored and returned without copying, so the caller's list and this step share one instance.
     * It is null until set when the no-arg constructor is used.
     */
    private List<DebugDetailActionStepEntry> entries;

    /**
     * Carried as plain data together with internalFilePosition; this class never reads or derives
     * either value.
     */
    private String positionId;
    private long internalFilePosition;

    public DebugDetailActionStep(DebugEventQAEnum type, DebugEventEventQ event, DebugEventTimeQ time, DebugEventNamedWindowDispatchQ namedwindow, DebugEventUpdateIStreamApplyQ update, List<DebugDetailActionStepEntry> entries, String positionId, long internalFilePosition) {
        this.type = type;
        this.event = event;
        this.time = time;
        this.namedwindow = namedwindow;
        this.update = update;
        this.entries = entries;
        this.positionId = positionId;
        this.internalFilePosition = internalFilePosition;
    }

    public DebugDetailActionStep() {
    }

    public DebugEventEventQ getEvent() {
        return event;
    }

    public void setEvent(DebugEventEventQ event) {
        this.event = event;
    }

    public DebugEventTimeQ getTime() {
        return time;
    }

    public void setTime(DebugEventTimeQ time) {
        this.time = time;
    }

    public DebugEventNamedWindowDispatchQ getNamedwindow() {
        return namedwindow;
    }

    public void setNamedwindow(DebugEventNamedWindowDispatchQ namedwindow) {
        this.namedwindow = namedwindow;
    }

    public List<DebugDetailActionStepEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<DebugDetailActionStepEntry> entries) {
        this.entries = entries;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public long getInternalFilePosition() {
        return internalFilePosition;
    }

    public void setInternalFilePosition(long internalFilePosition) {
        this.internalFilePosition = internalFilePosition;
    }

    public DebugEventQAEnum getType() {
        return type;
    }

    public void setType(DebugEventQAEnum type) {
        this.type = type;
    }

    public DebugEventUpdateIStreamApplyQ getUpdate() {
        return update;
    }

    public void setUpdate(DebugEventUpdateIStreamApplyQ update) {
        this.update = update;
    }
}
