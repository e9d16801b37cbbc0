/*
 * Holds one lookupStrategy string, given in the constructor or through setLookupStrategy, and null
 * after the empty constructor.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventInfraLookupQ implements DebugEventQ
{
    /**
     * Kept exactly as given; nothing checks it for null or empty.
     */
    private String lookupStrategy;

    public DebugEventInfraLookupQ(String lookupStrategy)
    {
        this.lookupStrategy = lookupStrategy;
    }

    public DebugEventInfraLookupQ()
    {
    }

    public String getLookupStrategy()
    {
        return lookupStrategy;
    }

    public void setLookupStrategy(String lookupStrategy)
    {
        this.lookupStrategy = lookupStrategy;
    }
}
