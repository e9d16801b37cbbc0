/*
 * Adds nothing to DebugEventGenericJoinIRQBase; the constructor forwards the insert and remove
 * join-row arrays to its superclass in that order.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.shard.DebugEventJoinRow;

/**
 * join
 */
public class DebugEventOutputProcessJoinQ extends DebugEventGenericJoinIRQBase {
    public DebugEventOutputProcessJoinQ(DebugEventJoinRow[] insertStream, DebugEventJoinRow[] removeStream) {
        super(insertStream, removeStream);
    }

    public DebugEventOutputProcessJoinQ() {
    }
}
