/*
 * Holds one assigned value of any type, including null or a boxed primitive, as a DebugEventA
 * entry. The constructor and setter store the reference without copying it.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventUpdateIStreamApplyAssignmentItemA implements DebugEventA
{
    public DebugEventUpdateIStreamApplyAssignmentItemA(Object assignedValue)
    {
        this.assignedValue = assignedValue;
    }

    public DebugEventUpdateIStreamApplyAssignmentItemA()
    {
    }

    private Object assignedValue;

    public Object getAssignedValue()
    {
        return assignedValue;
    }

    public void setAssignedValue(Object assignedValue)
    {
        this.assignedValue = assignedValue;
    }
}
