/*
 * Abstract base that stores one Object result for the many value records, which add only
 * constructors that pass it through.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public abstract class DebugEventExprValueBaseA implements DebugEventA {

    /**
     * Shared by every subclass through getResult and setResult, so a change here reaches them all.
     */
    private Object result;

    protected DebugEventExprValueBaseA(Object result) {
        this.result = result;
    }

    protected DebugEventExprValueBaseA() {
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
