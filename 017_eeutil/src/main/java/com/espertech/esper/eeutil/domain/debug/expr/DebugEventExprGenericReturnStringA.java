/*
 * Keeps one String result and implements DebugEventA; the constructor or setResult assigns it.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventExprGenericReturnStringA implements DebugEventA {

    /**
     * Null when the empty constructor is used and no setter has been called.
     */
    private String result;

    public DebugEventExprGenericReturnStringA(String result) {
        this.result = result;
    }

    public DebugEventExprGenericReturnStringA() {
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
