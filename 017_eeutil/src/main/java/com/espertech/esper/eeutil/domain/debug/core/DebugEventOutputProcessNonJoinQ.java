/*
 * Forwards the insert and remove event-detail arrays, in that order, to DebugEventGenericIRQBase
 * and adds no members of its own.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

/**
 * non-join
 */
public class DebugEventOutputProcessNonJoinQ extends DebugEventGenericIRQBase {
    public DebugEventOutputProcessNonJoinQ(DebugEventDetail[] insertStream, DebugEventDetail[] removeStream) {
        super(insertStream, removeStream);
    }

    public DebugEventOutputProcessNonJoinQ() {
    }
}
