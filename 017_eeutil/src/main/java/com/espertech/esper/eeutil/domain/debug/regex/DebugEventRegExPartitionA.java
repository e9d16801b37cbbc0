/*
 * Wraps one boolean, existing, as a mutable DebugEventA value; it stays false after the
 * no-argument constructor until setExisting or the one-argument constructor sets it.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventRegExPartitionA implements DebugEventA
{
    private boolean existing;

    public DebugEventRegExPartitionA()
    {
    }

    public DebugEventRegExPartitionA(boolean existing)
    {
        this.existing = existing;
    }

    public boolean isExisting()
    {
        return existing;
    }

    public void setExisting(boolean existing)
    {
        this.existing = existing;
    }
}
