/*
 * Holds one event detail and implements DebugEventA, assigned either by the constructor or by
 * setEvent.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventExprStreamUndSelectA implements DebugEventA {

    /**
     * Null after the empty constructor until setEvent is called, so readers of getEvent must allow
     * for null.
     */
    private DebugEventDetail event;

    public DebugEventExprStreamUndSelectA(DebugEventDetail event) {
        this.event = event;
    }

    public DebugEventExprStreamUndSelectA() {
    }

    public DebugEventDetail getEvent() {
        return event;
    }

    public void setEvent(DebugEventDetail event) {
        this.event = event;
    }
}
