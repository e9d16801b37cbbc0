/*
 * Wraps one boolean flag, scheduled, as a mutable DebugEventA value.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventRegExIntervalStateA implements DebugEventA
{
    private boolean scheduled;

    /**
     * Leaves scheduled at Java's default of false until the setter or the other constructor
     * supplies a value.
     */
    public DebugEventRegExIntervalStateA() {
    }

    public DebugEventRegExIntervalStateA(boolean scheduled) {
        this.scheduled = scheduled;
    }

    public boolean isScheduled()
    {
        return scheduled;
    }

    public void setScheduled(boolean scheduled)
    {
        this.scheduled = scheduled;
    }
}
