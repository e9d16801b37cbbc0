/*
 * Holds the insert-stream and remove-stream arrays of DebugEventJoinRow for a join result, each
 * with a getter and setter. The fields are filled either by the two-argument constructor or by the
 * empty constructor followed by the setters. The arrays are kept as the references given and are
 * not copied, so later changes the caller makes to them show through the getters.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventJoinRow;

public class DebugEventGenericJoinResultIRA implements DebugEventA
{
    private DebugEventJoinRow[] joinResultInsertStream;
    private DebugEventJoinRow[] joinResultRemoveStream;
    
    public DebugEventGenericJoinResultIRA(DebugEventJoinRow[] joinResultInsertStream, DebugEventJoinRow[] joinResultRemoveStream)
    {
        this.joinResultInsertStream = joinResultInsertStream;
        this.joinResultRemoveStream = joinResultRemoveStream;
    }

    /**
     * Leaves both arrays null, so each getter returns null until its setter runs.
     */
    public DebugEventGenericJoinResultIRA()
    {

    }

    public DebugEventJoinRow[] getJoinResultInsertStream()
    {
        return joinResultInsertStream;
    }

    public void setJoinResultInsertStream(DebugEventJoinRow[] joinResultInsertStream)
    {
        this.joinResultInsertStream = joinResultInsertStream;
    }

    public DebugEventJoinRow[] getJoinResultRemoveStream()
    {
        return joinResultRemoveStream;
    }

    public void setJoinResultRemoveStream(DebugEventJoinRow[] joinResultRemoveStream)
    {
        this.joinResultRemoveStream = joinResultRemoveStream;
    }
}
