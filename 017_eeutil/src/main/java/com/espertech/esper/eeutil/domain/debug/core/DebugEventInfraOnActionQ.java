/*
 * Holds an on-action clause string, the trigger events, the matching events and a count of the
 * matching events. The constructor derives that count from the matching array, while the setters
 * change each field independently.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventInfraOnActionQ implements DebugEventQ
{
    private String onActionClause;
    private DebugEventDetail[] triggerEvents;
    private DebugEventDetail[] matchingEvents;
    private int numMatchingEvents;


    public DebugEventInfraOnActionQ(String onActionClause, DebugEventDetail[] triggerEvents, DebugEventDetail[] matchingEvents)
    {
        this.onActionClause = onActionClause;
        this.triggerEvents = triggerEvents;
        this.matchingEvents = matchingEvents;
        // A null array counts as 0, so an absent array and an empty one give the same count; a
        // 5-element array gives 5.
        this.numMatchingEvents = matchingEvents == null ? 0 : matchingEvents.length;
    }

    /**
     * The count starts at 0 and every reference starts at null.
     */
    public DebugEventInfraOnActionQ()
    {
    }

    public String getOnActionClause()
    {
        return onActionClause;
    }

    public void setOnActionClause(String onActionClause)
    {
        this.onActionClause = onActionClause;
    }

    public DebugEventDetail[] getTriggerEvents()
    {
        return triggerEvents;
    }

    public void setTriggerEvents(DebugEventDetail[] triggerEvents)
    {
        this.triggerEvents = triggerEvents;
    }

    public DebugEventDetail[] getMatchingEvents()
    {
        return matchingEvents;
    }

    /**
     * Does not update numMatchingEvents, so after replacing the array also call
     * setNumMatchingEvents, or the count keeps the old length.
     */
    public void setMatchingEvents(DebugEventDetail[] matchingEvents)
    {
        this.matchingEvents = matchingEvents;
    }

    public int getNumMatchingEvents()
    {
        return numMatchingEvents;
    }

    public void setNumMatchingEvents(int numMatchingEvents)
    {
        this.numMatchingEvents = numMatchingEvents;
    }
}
