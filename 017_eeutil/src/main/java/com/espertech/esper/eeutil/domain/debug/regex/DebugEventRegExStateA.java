/*
 * Holds an array of DebugRegExStateEntry, nextStateEntries, as a mutable DebugEventA value.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;
import com.espertech.esper.eeutil.domain.debug.shard.DebugRegExStateEntry;

public class DebugEventRegExStateA implements DebugEventA
{
    private DebugRegExStateEntry[] nextStateEntries;

    public DebugEventRegExStateA()
    {
    }

    /**
     * Keeps the passed array by reference, with no copy or null check, so a null array, an empty
     * one and later edits by the caller all reach getNextStateEntries as they are.
     */
    public DebugEventRegExStateA(DebugRegExStateEntry[] nextStateEntries)
    {
        this.nextStateEntries = nextStateEntries;
    }

    public DebugRegExStateEntry[] getNextStateEntries()
    {
        return nextStateEntries;
    }

    public void setNextStateEntries(DebugRegExStateEntry[] nextStateEntries)
    {
        this.nextStateEntries = nextStateEntries;
    }
}
