/*
 * Holds a boxed Boolean pass value as a DebugEventA entry. isPass returns that Boolean as is, so
 * it yields null when nothing has been set.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventWhereClauseEvalA implements DebugEventA
{
    public DebugEventWhereClauseEvalA()
    {
    }

    public DebugEventWhereClauseEvalA(Boolean pass)
    {
        this.pass = pass;
    }

    private Boolean pass;

    public Boolean isPass()
    {
        return pass;
    }

    public void setPass(Boolean pass)
    {
        this.pass = pass;
    }
}
