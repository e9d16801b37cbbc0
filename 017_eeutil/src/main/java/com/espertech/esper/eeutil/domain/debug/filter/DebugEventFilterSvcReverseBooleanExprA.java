/*
 * Records one boolean result in a DebugEventA bean. As a primitive it is false, never null, until
 * set by the constructor or setResult.
 */
package com.espertech.esper.eeutil.domain.debug.filter;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventFilterSvcReverseBooleanExprA implements DebugEventA {
    private boolean result;

    public DebugEventFilterSvcReverseBooleanExprA(boolean result) {
        this.result = result;
    }

    public DebugEventFilterSvcReverseBooleanExprA() {
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
