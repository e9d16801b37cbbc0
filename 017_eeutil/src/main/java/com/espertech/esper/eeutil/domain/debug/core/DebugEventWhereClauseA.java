/*
 * Holds filtered insert stream and remove stream DebugEventDetail arrays as a DebugEventA entry.
 * Each array is kept by reference and is null until set.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventWhereClauseA implements DebugEventA
{
    /**
     * The parameters are named filteredNewData and filteredOldData but are stored in
     * filteredInsertStream and filteredRemoveStream: new data maps to the insert stream and old
     * data to the remove stream.
     */
    public DebugEventWhereClauseA(DebugEventDetail[] filteredNewData, DebugEventDetail[] filteredOldData)
    {
        this.filteredInsertStream = filteredNewData;
        this.filteredRemoveStream = filteredOldData;
    }

    public DebugEventWhereClauseA()
    {
    }

    private DebugEventDetail[] filteredInsertStream;
    private DebugEventDetail[] filteredRemoveStream;

    public DebugEventDetail[] getFilteredInsertStream()
    {
        return filteredInsertStream;
    }

    public void setFilteredInsertStream(DebugEventDetail[] filteredInsertStream)
    {
        this.filteredInsertStream = filteredInsertStream;
    }

    public DebugEventDetail[] getFilteredRemoveStream()
    {
        return filteredRemoveStream;
    }

    public void setFilteredRemoveStream(DebugEventDetail[] filteredRemoveStream)
    {
        this.filteredRemoveStream = filteredRemoveStream;
    }
}
