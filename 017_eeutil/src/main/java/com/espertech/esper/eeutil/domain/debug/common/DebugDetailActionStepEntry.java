/*
 * Mutable leaf of the DebugDetail nesting: one entry within a DebugDetailActionStep. It holds a
 * DebugEventQAEnum tag, three payload slots (eventCP, timeCP, namedWindowCP) and the same
 * positionId and internalFilePosition pair that the action and step classes carry. It has no list
 * of children, so the nesting ends here.
 */
package com.espertech.esper.eeutil.domain.debug.common;

import com.espertech.esper.eeutil.debug.DebugEventQAEnum;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventEventCPQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowCPQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventTimeCPQ;

public class DebugDetailActionStepEntry {
    private DebugEventEventCPQ eventCP;

    private DebugEventTimeCPQ timeCP;

    private DebugEventNamedWindowCPQ namedWindowCP;

    /**
     * Kept separately from the payloads; nothing here ensures that exactly one payload is set or
     * that it matches this tag.
     */
    private DebugEventQAEnum type;

    private String positionId;
    /**
     * Defaults to 0 on a no-arg instance, and the setter accepts any long, including negative
     * values.
     */
    private long internalFilePosition;

    /**
     * The parameters put type first and then the three payloads, which differs from the order in
     * which the fields are declared.
     */
    public DebugDetailActionStepEntry(DebugEventQAEnum type, DebugEventEventCPQ eventCP, DebugEventTimeCPQ timeCP, DebugEventNamedWindowCPQ namedWindowCP, String positionId, long internalFilePosition) {
        this.type = type;
        this.eventCP = eventCP;
        this.timeCP = timeCP;
        this.namedWindowCP = namedWindowCP;
        this.positionId = positionId;
        this.internalFilePosition = internalFilePosition;
    }

    public DebugDetailActionStepEntry() {
    }

    public DebugEventEventCPQ getEventCP() {
        return eventCP;
    }

    public void setEventCP(DebugEventEventCPQ eventCP) {
        this.eventCP = eventCP;
    }

    public DebugEventTimeCPQ getTimeCP() {
        return timeCP;
    }

    public void setTimeCP(DebugEventTimeCPQ timeCP) {
        this.timeCP = timeCP;
    }

    public DebugEventNamedWindowCPQ getNamedWindowCP() {
        return namedWindowCP;
    }

    public void setNamedWindowCP(DebugEventNamedWindowCPQ namedWindowCP) {
        this.namedWindowCP = namedWindowCP;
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
}
