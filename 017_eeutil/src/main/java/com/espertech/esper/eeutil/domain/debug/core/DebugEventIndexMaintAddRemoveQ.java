/*
 * Groups the events added, the events removed and the DebugEventIndexData they apply to into one
 * DebugEventQ. The constructor takes all three at once, while the empty constructor leaves every
 * field null for the setters to fill. The arrays are stored by reference, so the caller and this
 * object share them.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventIndexData;

public class DebugEventIndexMaintAddRemoveQ implements DebugEventQ
{
    /**
     * Either array may be null or empty; nothing here checks or replaces it.
     */
    private DebugEventDetail[] addEvents;
    private DebugEventDetail[] removeEvents;
    private DebugEventIndexData index;

    public DebugEventIndexMaintAddRemoveQ(DebugEventDetail[] addEvents, DebugEventDetail[] removeEvents, DebugEventIndexData index)
    {
        this.addEvents = addEvents;
        this.removeEvents = removeEvents;
        this.index = index;
    }

    public DebugEventIndexMaintAddRemoveQ()
    {
    }

    public DebugEventDetail[] getAddEvents()
    {
        return addEvents;
    }

    public void setAddEvents(DebugEventDetail[] addEvents)
    {
        this.addEvents = addEvents;
    }

    public DebugEventDetail[] getRemoveEvents()
    {
        return removeEvents;
    }

    public void setRemoveEvents(DebugEventDetail[] removeEvents)
    {
        this.removeEvents = removeEvents;
    }

    public DebugEventIndexData getIndex()
    {
        return index;
    }

    public void setIndex(DebugEventIndexData index)
    {
        this.index = index;
    }
}
