/*
 * Abstract DebugEventQ holding insert and remove arrays of DebugEventDetail along with their
 * lengths. The two-array constructor computes each count once from its array, but the setters for
 * arrays and counts are independent, so replacing an array later does not update its count.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public abstract class DebugEventGenericIRQBase implements DebugEventQ {
    private DebugEventDetail[] insertStream;
    private DebugEventDetail[] removeStream;
    private int numInsertStream;
    private int numRemoveStream;

    public DebugEventGenericIRQBase(DebugEventDetail[] insertStream, DebugEventDetail[] removeStream) {
        this.insertStream = insertStream;
        this.removeStream = removeStream;
        // Null counts as empty: with three insert details and a null remove array, the counts
        // become 3 and 0.
        this.numInsertStream = insertStream == null ? 0 : insertStream.length;
        this.numRemoveStream = removeStream == null ? 0 : removeStream.length;
    }

    /**
     * Leaves the arrays null and the counts 0 for subclasses that fill them through setters.
     */
    public DebugEventGenericIRQBase() {

    }

    public DebugEventDetail[] getInsertStream() {
        return insertStream;
    }

    public void setInsertStream(DebugEventDetail[] insertStream) {
        this.insertStream = insertStream;
    }

    public DebugEventDetail[] getRemoveStream() {
        return removeStream;
    }

    public void setRemoveStream(DebugEventDetail[] removeStream) {
        this.removeStream = removeStream;
    }

    public int getNumInsertStream() {
        return numInsertStream;
    }

    public void setNumInsertStream(int numInsertStream) {
        this.numInsertStream = numInsertStream;
    }

    public int getNumRemoveStream() {
        return numRemoveStream;
    }

    public void setNumRemoveStream(int numRemoveStream) {
        this.numRemoveStream = numRemoveStream;
    }
}
