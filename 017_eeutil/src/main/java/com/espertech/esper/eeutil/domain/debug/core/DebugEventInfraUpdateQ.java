/*
 * Records a count of update expressions, a target DebugEventDetail, an array of per-stream details
 * and a copy flag. The constructor sets all four together, or the setters change them one at a
 * time.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventInfraUpdateQ implements DebugEventQ
{
    /**
     * A plain int count, 0 by default; nothing here ties it to the length of eventsPerStream.
     */
    private int numUpdateExpressions;
    private DebugEventDetail targetEvent;
    private DebugEventDetail[] eventsPerStream;
    /**
     * A primitive boolean, so it is false after the empty constructor; it is read through isCopy,
     * the bean form for booleans.
     */
    private boolean copy;

    public DebugEventInfraUpdateQ(int numUpdateExpressions, DebugEventDetail targetEvent, DebugEventDetail[] eventsPerStream, boolean copy)
    {
        this.numUpdateExpressions = numUpdateExpressions;
        this.targetEvent = targetEvent;
        this.eventsPerStream = eventsPerStream;
        this.copy = copy;
    }

    public DebugEventInfraUpdateQ()
    {
    }

    public int getNumUpdateExpressions()
    {
        return numUpdateExpressions;
    }

    public void setNumUpdateExpressions(int numUpdateExpressions)
    {
        this.numUpdateExpressions = numUpdateExpressions;
    }

    public DebugEventDetail getTargetEvent()
    {
        return targetEvent;
    }

    public void setTargetEvent(DebugEventDetail targetEvent)
    {
        this.targetEvent = targetEvent;
    }

    public DebugEventDetail[] getEventsPerStream()
    {
        return eventsPerStream;
    }

    public void setEventsPerStream(DebugEventDetail[] eventsPerStream)
    {
        this.eventsPerStream = eventsPerStream;
    }

    public boolean isCopy()
    {
        return copy;
    }

    public void setCopy(boolean copy)
    {
        this.copy = copy;
    }
}
