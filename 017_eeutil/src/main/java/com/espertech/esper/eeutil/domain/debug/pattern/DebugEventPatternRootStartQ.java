/*
 * Carries one DebugPatternMatchEventDetail as a DebugEventQ value; the getter and setter read and
 * replace that one field, storing the reference as given with no copying or checks.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugPatternMatchEventDetail;

public class DebugEventPatternRootStartQ implements DebugEventQ
{
    private DebugPatternMatchEventDetail beginState;

    /**
     * Leaves beginState null, so callers of getBeginState must expect null until the setter runs.
     */
    public DebugEventPatternRootStartQ()
    {
    }

    public DebugEventPatternRootStartQ(DebugPatternMatchEventDetail beginState)
    {
        this.beginState = beginState;
    }

    public DebugPatternMatchEventDetail getBeginState()
    {
        return beginState;
    }

    public void setBeginState(DebugPatternMatchEventDetail beginState)
    {
        this.beginState = beginState;
    }
}
