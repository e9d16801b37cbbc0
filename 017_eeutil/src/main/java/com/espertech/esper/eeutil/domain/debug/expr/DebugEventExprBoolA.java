/*
 * Keeps a single Boolean result and implements DebugEventA; it can be set at construction or
 * through setResult.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventExprBoolA implements DebugEventA {

    /**
     * Boxed Boolean, so null can be held as a result.
     */
    private Boolean result;

    public DebugEventExprBoolA(Boolean result) {
        this.result = result;
    }

    public DebugEventExprBoolA() {
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
}
