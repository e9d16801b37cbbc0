/*
 * Only passes the result array to DebugEventIndexLookupABase, which keeps it and its row count;
 * this class adds no fields of its own.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventInfraLookupA extends DebugEventIndexLookupABase
{
    public DebugEventInfraLookupA(DebugEventDetail[] result)
    {
        super(result);
    }

    public DebugEventInfraLookupA()
    {
    }
}
