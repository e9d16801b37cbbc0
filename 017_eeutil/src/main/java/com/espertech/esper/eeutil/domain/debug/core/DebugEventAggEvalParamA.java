/*
 * Holds one untyped result value in a DebugEventA, supplied through the constructor or later
 * through the setter.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventAggEvalParamA implements DebugEventA {
    private Object result;

    public DebugEventAggEvalParamA(Object result) {
        this.result = result;
    }

    /**
     * Leaves result null until setResult is called.
     */
    public DebugEventAggEvalParamA() {

    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
