/*
 * Wraps one DebugEventDetail, named row, as a DebugEventQ.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventGenericEventQ implements DebugEventQ {
    /**
     * Held by reference as passed.
     */
    private DebugEventDetail row;

    /**
     * With this constructor, row stays null until setRow is called.
     */
    public DebugEventGenericEventQ() {

    }

    public DebugEventGenericEventQ(DebugEventDetail row) {
        this.row = row;
    }

    public DebugEventDetail getRow() {
        return row;
    }

    public void setRow(DebugEventDetail row) {
        this.row = row;
    }
}
