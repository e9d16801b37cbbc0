/*
 * Stores an int index count in a DebugEventQ bean. The no-arg constructor leaves it at 0 until
 * setNumIndexes assigns a value.
 */
package com.espertech.esper.eeutil.domain.debug.filter;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventFilterSvcHandleSetIndexesQ implements DebugEventQ {
    private int numIndexes;

    public DebugEventFilterSvcHandleSetIndexesQ(int numIndexes) {
        this.numIndexes = numIndexes;
    }

    public DebugEventFilterSvcHandleSetIndexesQ() {
    }

    public int getNumIndexes() {
        return numIndexes;
    }

    public void setNumIndexes(int numIndexes) {
        this.numIndexes = numIndexes;
    }
}
