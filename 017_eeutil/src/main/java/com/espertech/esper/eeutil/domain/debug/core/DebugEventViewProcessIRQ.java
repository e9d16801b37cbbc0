/*
 * Holds a view name with inserted and removed DebugEventDetail arrays as a DebugEventQ entry. It
 * has the same fields and accessors as DebugEventViewIndicateQ but is a separate type.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventViewProcessIRQ implements DebugEventQ
{
    public DebugEventViewProcessIRQ(String viewName, DebugEventDetail[] inserted, DebugEventDetail[] removed)
    {
        this.viewName = viewName;
        this.inserted = inserted;
        this.removed = removed;
    }

    /**
     * Leaves viewName and both arrays null, so getInserted and getRemoved return null until their
     * setters or the other constructor supply values.
     */
    public DebugEventViewProcessIRQ()
    {
    }

    private String viewName;
    private DebugEventDetail[] inserted;
    private DebugEventDetail[] removed;

    public String getViewName()
    {
        return viewName;
    }

    public void setViewName(String viewName)
    {
        this.viewName = viewName;
    }

    public DebugEventDetail[] getInserted()
    {
        return inserted;
    }

    public void setInserted(DebugEventDetail[] inserted)
    {
        this.inserted = inserted;
    }

    public DebugEventDetail[] getRemoved()
    {
        return removed;
    }

    public void setRemoved(DebugEventDetail[] removed)
    {
        this.removed = removed;
    }
}
