/*
 * Holds one where-clause evaluation record: an event detail, an integer index, an insert-or-remove
 * flag and a text label derived from that flag. It implements DebugEventQ and can be built at once
 * through the three-argument constructor or empty and then filled through the setters.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventWhereClauseEvalQ implements DebugEventQ {

    private DebugEventDetail event;
    private int eventIndexInArray;
    private boolean insertStream;
    private String insertRemove;

    public DebugEventWhereClauseEvalQ() {
    }

    public DebugEventWhereClauseEvalQ(DebugEventDetail event, int eventIndexInArray, boolean insertStream) {
        this.event = event;
        this.eventIndexInArray = eventIndexInArray;
        this.insertStream = insertStream;
        // The label is computed here only, so the setters change the flag and the event without
        // touching it; for example, a true flag gives "insert" and a false flag gives "remove".
        this.insertRemove = insertStream ? "insert" : "remove";
    }

    public DebugEventDetail getEvent() {
        return event;
    }

    public void setEvent(DebugEventDetail event) {
        this.event = event;
    }

    public int getEventIndexInArray() {
        return eventIndexInArray;
    }

    public void setEventIndexInArray(int eventIndexInArray) {
        this.eventIndexInArray = eventIndexInArray;
    }

    public boolean isInsertStream() {
        return insertStream;
    }

    public void setInsertStream(boolean insertStream) {
        this.insertStream = insertStream;
    }
}
