/*
 * Holds a Boolean result as a DebugEventA entry. Because it is boxed, it can be null as well as
 * true or false, and null is what the no-argument constructor leaves.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventUpdateIStreamApplyWhereA implements DebugEventA
{
    public DebugEventUpdateIStreamApplyWhereA(Boolean result)
    {
        this.result = result;
    }

    public DebugEventUpdateIStreamApplyWhereA()
    {
    }

    private Boolean result;

    public Boolean getResult()
    {
        return result;
    }

    public void setResult(Boolean result)
    {
        this.result = result;
    }
}
