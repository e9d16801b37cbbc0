/*
 * Mutable record for one action within a DebugDetail. It holds an input event id, a
 * DebugEventQAEnum tag, three payload slots of different types (event, time, mgmt) and its list of
 * steps. The full constructor sets every field, while the no-arg constructor leaves references
 * null and internalFilePosition at 0 until setters run.
 */
package com.espertech.esper.eeutil.domain.debug.common;

import com.espertech.esper.eeutil.debug.DebugEventQAEnum;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantEventQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantMgmtQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantTimeQ;

import java.util.List;

public class DebugDetailAction {

    /**
     * The same field name appears in DebugInputEvent, DebugInputTime and DebugOutputEvent, but
     * none of these classes links to another through it, so any matching by id is left to callers.
     */
    private String inputEventId;

    /**
     * Stored independently of which payload slots are filled; nothing here checks that this tag
     * and the filled slot agree.
     */
    private DebugEventQAEnum type;

    private DebugEventStimulantEventQ event;

    private DebugEventStimulantTimeQ time;

    private DebugEventStimulantMgmtQ mgmt;

    /**
     * Held by reference: the constructor, getter and setter neither copy nor wrap the list, so
     * changes made through any holder are seen by all.
     */
    private List<DebugDetailActionStep> steps;

    private String positionId;
    /**
     * A primitive, so an action built with the no-arg constructor reports 0 here rather than an
     * absent value.
     */
    private long internalFilePosition;

    public DebugDetailAction(String inputEventId, DebugEventQAEnum type, DebugEventStimulantEventQ event, DebugEventStimulantTimeQ time, DebugEventStimulantMgmtQ mgmt, List<DebugDetailActionStep> steps, String positionId, long internalFilePosition) {
        this.inputEventId = inputEventId;
        this.type = type;
        this.event = event;
        this.time = time;
        this.mgmt = mgmt;
        this.steps = steps;
        this.positionId = positionId;
        this.internalFilePosition = internalFilePosition;
    }

    public DebugDetailAction() {
    }

    public String getInputEventId() {
        return inputEventId;
    }

    public void setInputEventId(String inputEventId) {
        this.inputEventId = inputEventId;
    }

    public DebugEventStimulantEventQ getEvent() {
        return event;
    }

    public void setEvent(DebugEventStimulantEventQ event) {
        this.event = event;
    }

    public DebugEventStimulantTimeQ getTime() {
        return time;
    }

    public void setTime(DebugEventStimulantTimeQ time) {
        this.time = time;
    }

    public List<DebugDetailActionStep> getSteps() {
        return steps;
    }

    public void setSteps(List<DebugDetailActionStep> steps) {
        this.steps = steps;
    }

    public long getInternalFilePosition() {
        return internalFilePosition;
    }

    public void setInternalFilePosition(long internalFilePosition) {
        this.internalFilePosition = internalFilePosition;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public DebugEventQAEnum getType() {
        return type;
    }

    public void setType(DebugEventQAEnum type) {
        this.type = type;
    }

    public DebugEventStimulantMgmtQ getMgmt() {
        return mgmt;
    }

    public void setMgmt(DebugEventStimulantMgmtQ mgmt) {
        this.mgmt = mgmt;
    }
}
