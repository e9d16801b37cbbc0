/*
 * Stores a single Object result and implements DebugEventA, with a constructor and a setter that
 * each assign it.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventExprMethodChainElementA implements DebugEventA {

    /**
     * Typed as Object, so any value, including null, can be stored.
     */
    private Object result;

    public DebugEventExprMethodChainElementA(Object result) {
        this.result = result;
    }

    public DebugEventExprMethodChainElementA() {
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
