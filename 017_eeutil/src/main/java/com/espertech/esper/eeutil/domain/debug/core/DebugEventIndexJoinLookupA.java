/*
 * Adds a keys value of any type to the lookup result and row count that DebugEventIndexLookupABase
 * keeps.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventIndexJoinLookupA extends DebugEventIndexLookupABase
{
    private Object keys;

    public DebugEventIndexJoinLookupA(DebugEventDetail[] result, Object keys)
    {
        // The base constructor stores result and counts its rows, so three details give
        // getNumRows() 3.
        super(result);
        this.keys = keys;
    }

    public DebugEventIndexJoinLookupA()
    {
    }

    public Object getKeys()
    {
        return keys;
    }

    public void setKeys(Object keys)
    {
        this.keys = keys;
    }
}
