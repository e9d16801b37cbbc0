/*
 * Holds one int, numExpressions, as a DebugEventQ; with no setter it is fixed at construction, and
 * it is 0 when the no-argument constructor is used.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventRegExPartitionQ implements DebugEventQ
{
    private int numExpressions;

    public DebugEventRegExPartitionQ()
    {
    }

    public DebugEventRegExPartitionQ(int numExpressions)
    {
        this.numExpressions = numExpressions;
    }

    public int getNumExpressions()
    {
        return numExpressions;
    }
}
