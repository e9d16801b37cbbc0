/*
 * Shard that binds a variable name to its matched event details and reports the REGEXNFAV tag.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

public class DebugRegExStateVar implements DebugSharedMarker {
    /**
     * Ordinal of REGEXNFAV, which uses the same summary text as REGEXNFAST, filled from
     * variableName.
     */
    private final int _st = DebugShardEnum.REGEXNFAV.ordinal();
    private String variableName;
    /**
     * Stored by reference and null until set.
     */
    private DebugEventDetail[] events;

    public DebugRegExStateVar(String variableName, DebugEventDetail[] events) {
        this.variableName = variableName;
        this.events = events;
    }

    public DebugRegExStateVar() {
    }

    @Override
    public int get_st() {
        return _st;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public DebugEventDetail[] getEvents() {
        return events;
    }

    public void setEvents(DebugEventDetail[] events) {
        this.events = events;
    }
}
