/*
 * Holds a single view name String as a DebugEventQ entry. The name is null after the no-argument
 * constructor until setViewName is called.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventViewScheduledEvalQ implements DebugEventQ
{
    public DebugEventViewScheduledEvalQ(String viewName)
    {
        this.viewName = viewName;
    }

    public DebugEventViewScheduledEvalQ()
    {
    }

    private String viewName;

    public String getViewName()
    {
        return viewName;
    }

    public void setViewName(String viewName)
    {
        this.viewName = viewName;
    }
}
