/*
 * Abstract DebugEventQ carrying insert and remove arrays of DebugEventJoinRow; unlike
 * DebugEventGenericIRQBase, it keeps no element counts, so callers take lengths from the arrays
 * and must allow for null.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventJoinRow;

public abstract class DebugEventGenericJoinIRQBase implements DebugEventQ {
    private DebugEventJoinRow[] insertStream;
    private DebugEventJoinRow[] removeStream;

    /**
     * Protected, so only subclasses can pass both arrays at once; the arrays are kept by
     * reference, not copied.
     */
    protected DebugEventGenericJoinIRQBase(DebugEventJoinRow[] insertStream, DebugEventJoinRow[] removeStream) {
        this.insertStream = insertStream;
        this.removeStream = removeStream;
    }

    public DebugEventGenericJoinIRQBase() {

    }

    public DebugEventJoinRow[] getInsertStream() {
        return insertStream;
    }

    public void setInsertStream(DebugEventJoinRow[] insertStream) {
        this.insertStream = insertStream;
    }

    public DebugEventJoinRow[] getRemoveStream() {
        return removeStream;
    }

    public void setRemoveStream(DebugEventJoinRow[] removeStream) {
        this.removeStream = removeStream;
    }
}
