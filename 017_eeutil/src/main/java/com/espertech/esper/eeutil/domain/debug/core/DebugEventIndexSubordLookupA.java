/*
 * Same shape as DebugEventIndexJoinLookupA: a keys object on top of the result array and row count
 * from DebugEventIndexLookupABase.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventIndexSubordLookupA extends DebugEventIndexLookupABase
{
    private Object keys;

    /**
     * keys is typed Object, so a single value or an array both fit, and it is stored without
     * inspection.
     */
    public DebugEventIndexSubordLookupA(DebugEventDetail[] result, Object keys)
    {
        super(result);
        this.keys = keys;
    }

    public DebugEventIndexSubordLookupA()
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
