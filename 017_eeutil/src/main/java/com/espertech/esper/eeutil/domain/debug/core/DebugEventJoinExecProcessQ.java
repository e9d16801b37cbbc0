/*
 * Adds nothing to DebugEventGenericJoinIRQBase; its constructor forwards the insert and remove
 * DebugEventJoinRow arrays to that base constructor unchanged.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.shard.DebugEventJoinRow;

public class DebugEventJoinExecProcessQ extends DebugEventGenericJoinIRQBase
{
    public DebugEventJoinExecProcessQ(DebugEventJoinRow[] insertStream, DebugEventJoinRow[] removeStream)
    {
        super(insertStream, removeStream);
    }

    public DebugEventJoinExecProcessQ()
    {
    }
}
