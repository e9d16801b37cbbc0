/*
 * Carries a single int count, numInsertInto, as a DebugEventQ value; the object can be built with
 * the count or empty, with the count set later through setNumInsertInto.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventSplitStreamWhereQ implements DebugEventQ
{
    public DebugEventSplitStreamWhereQ(int numInsertInto)
    {
        this.numInsertInto = numInsertInto;
    }

    public DebugEventSplitStreamWhereQ()
    {
    }

    private int numInsertInto;

    public int getNumInsertInto()
    {
        return numInsertInto;
    }

    public void setNumInsertInto(int numInsertInto)
    {
        this.numInsertInto = numInsertInto;
    }
}
