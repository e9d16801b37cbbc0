/*
 * A concrete form of DebugEventGenericIRQBase that adds nothing of its own, forwarding both stream
 * arrays to the base so the counts are derived there.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventGenericIRQ extends DebugEventGenericIRQBase {
    public DebugEventGenericIRQ(DebugEventDetail[] insertStream, DebugEventDetail[] removeStream) {
        super(insertStream, removeStream);
    }

    public DebugEventGenericIRQ() {

    }
}
