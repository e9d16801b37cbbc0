/*
 * Holds an Object array of assignment values as a DebugEventA entry. The array is kept by
 * reference, so later changes the caller makes to its elements show through getAssignmentValues.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventUpdateIStreamApplyAssignmentsA implements DebugEventA
{
    public DebugEventUpdateIStreamApplyAssignmentsA(Object[] assignmentValues)
    {
        this.assignmentValues = assignmentValues;
    }

    public DebugEventUpdateIStreamApplyAssignmentsA()
    {
    }

    private Object[] assignmentValues;

    public Object[] getAssignmentValues()
    {
        return assignmentValues;
    }

    public void setAssignmentValues(Object[] assignmentValues)
    {
        this.assignmentValues = assignmentValues;
    }
}
