/*
 * Wraps a single DebugEventDetail, held in measured, as a mutable DebugEventA value.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventRegExMeasureA implements DebugEventA
{
    private DebugEventDetail measured;

    /**
     * Leaves measured null until setMeasured is called, so readers of getMeasured must handle
     * null.
     */
    public DebugEventRegExMeasureA()
    {
    }

    public DebugEventRegExMeasureA(DebugEventDetail measured)
    {
        this.measured = measured;
    }

    public DebugEventDetail getMeasured()
    {
        return measured;
    }

    public void setMeasured(DebugEventDetail measured)
    {
        this.measured = measured;
    }
}
