/*
 * Holds one long interval, named as milliseconds, in a mutable DebugEventA value; the constructor
 * and setter store it unchanged, and the no-argument constructor leaves it at 0.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventRegExIntervalValueA implements DebugEventA
{
    private long intervalMSec;

    public DebugEventRegExIntervalValueA()
    {
    }

    public DebugEventRegExIntervalValueA(long intervalMSec)
    {
        this.intervalMSec = intervalMSec;
    }

    public long getIntervalMSec()
    {
        return intervalMSec;
    }

    public void setIntervalMSec(long intervalMSec)
    {
        this.intervalMSec = intervalMSec;
    }
}
