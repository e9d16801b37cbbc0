/*
 * Holds one int count, numAssignments, as a DebugEventQ entry. It is 0 after the no-argument
 * constructor and is stored unchecked by both the other constructor and setNumAssignments.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventUpdateIStreamApplyAssignmentsQ implements DebugEventQ
{
    public DebugEventUpdateIStreamApplyAssignmentsQ(int numAssignments)
    {
        this.numAssignments = numAssignments;
    }

    public DebugEventUpdateIStreamApplyAssignmentsQ()
    {
    }

    private int numAssignments;

    public int getNumAssignments()
    {
        return numAssignments;
    }

    public void setNumAssignments(int numAssignments)
    {
        this.numAssignments = numAssignments;
    }
}
