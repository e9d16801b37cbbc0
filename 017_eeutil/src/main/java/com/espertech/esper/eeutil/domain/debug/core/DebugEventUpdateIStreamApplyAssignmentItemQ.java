/*
 * Holds a single int, numAssignment, as a DebugEventQ entry. The no-argument constructor leaves it
 * at 0, and setNumAssignment replaces it with no range check, so negative values are stored as
 * given.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventUpdateIStreamApplyAssignmentItemQ implements DebugEventQ
{
    public DebugEventUpdateIStreamApplyAssignmentItemQ(int numAssignment)
    {
        this.numAssignment = numAssignment;
    }

    public DebugEventUpdateIStreamApplyAssignmentItemQ()
    {
    }

    private int numAssignment;

    public int getNumAssignment()
    {
        return numAssignment;
    }

    public void setNumAssignment(int numAssignment)
    {
        this.numAssignment = numAssignment;
    }
}
