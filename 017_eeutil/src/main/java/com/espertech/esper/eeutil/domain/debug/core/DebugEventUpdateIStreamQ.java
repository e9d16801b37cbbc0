/*
 * Holds one int count, numUpdates, as a DebugEventQ entry. It starts at 0 with the no-argument
 * constructor and is otherwise stored unchecked.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventUpdateIStreamQ implements DebugEventQ
{
    public DebugEventUpdateIStreamQ(int numUpdates)
    {
        this.numUpdates = numUpdates;
    }

    public DebugEventUpdateIStreamQ()
    {
    }

    private int numUpdates;

    public int getNumUpdates()
    {
        return numUpdates;
    }

    public void setNumUpdates(int numUpdates)
    {
        this.numUpdates = numUpdates;
    }
}
