/*
 * Wraps one optional filter String in a DebugEventQ. Null is a permitted value, and it is what the
 * no-argument constructor leaves in place until setOptionalFilter is called.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventSubselectAggregationQ implements DebugEventQ
{
    public DebugEventSubselectAggregationQ(String optionalFilter)
    {
        this.optionalFilter = optionalFilter;
    }

    public DebugEventSubselectAggregationQ()
    {
    }

    private String optionalFilter;

    public String getOptionalFilter()
    {
        return optionalFilter;
    }

    public void setOptionalFilter(String optionalFilter)
    {
        this.optionalFilter = optionalFilter;
    }
}
