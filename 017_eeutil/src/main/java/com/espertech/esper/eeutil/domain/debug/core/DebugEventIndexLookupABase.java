/*
 * Base class for the lookup classes: it keeps the DebugEventDetail array that was found and that
 * array's length. It has no setters, so both values stay fixed once constructed.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public abstract class DebugEventIndexLookupABase implements DebugEventA
{
    private DebugEventDetail[] result;
    private int numRows;

    public DebugEventIndexLookupABase(DebugEventDetail[] result)
    {
        this.result = result;
        // The count is taken once, here: null gives 0 and a 4-element array gives 4. The empty
        // constructor skips this step, leaving result null and numRows 0.
        this.numRows = result == null ? 0 : result.length;
    }

    public DebugEventIndexLookupABase()
    {
    }

    public DebugEventDetail[] getResult()
    {
        return result;
    }

    public int getNumRows()
    {
        return numRows;
    }
}
