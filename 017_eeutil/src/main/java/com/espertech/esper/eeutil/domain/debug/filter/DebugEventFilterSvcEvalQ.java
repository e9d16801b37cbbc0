/*
 * Wraps one DebugEventDetail in a DebugEventQ bean, held by reference. The no-arg constructor
 * leaves it null until setEvent runs.
 */
package com.espertech.esper.eeutil.domain.debug.filter;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventFilterSvcEvalQ implements DebugEventQ {
    private DebugEventDetail event;

    public DebugEventFilterSvcEvalQ(DebugEventDetail event) {
        this.event = event;
    }

    public DebugEventFilterSvcEvalQ() {
    }

    public DebugEventDetail getEvent() {
        return event;
    }

    public void setEvent(DebugEventDetail event) {
        this.event = event;
    }
}
