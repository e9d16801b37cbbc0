/*
 * Records one pass flag, set through the constructor or setPass.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventHavingClauseJoinA implements DebugEventA
{
    /**
     * A boxed Boolean, so besides true and false it can be null, which is its value after the
     * empty constructor.
     */
    private Boolean pass;

    public DebugEventHavingClauseJoinA(Boolean pass)
    {
        this.pass = pass;
    }

    public DebugEventHavingClauseJoinA()
    {
    }

    public Boolean getPass()
    {
        return pass;
    }

    public void setPass(Boolean pass)
    {
        this.pass = pass;
    }
}
