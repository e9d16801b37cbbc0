/*
 * Stores one Boolean result and implements DebugEventA, with a constructor and a setter that each
 * assign it.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventExprGenericReturnBoolA implements DebugEventA {

    /**
     * Boxed Boolean, so null is a possible stored result.
     */
    private Boolean result;

    public DebugEventExprGenericReturnBoolA(Boolean result) {
        this.result = result;
    }

    public DebugEventExprGenericReturnBoolA() {
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
}
