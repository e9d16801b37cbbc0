/*
 * Keeps one int count of filter matches in a DebugEventA bean. The no-arg constructor leaves it at
 * 0 until setNumFilterMatches is called.
 */
package com.espertech.esper.eeutil.domain.debug.filter;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventFilterSvcEvalA implements DebugEventA {
    private int numFilterMatches;

    public DebugEventFilterSvcEvalA(int numFilterMatches) {
        this.numFilterMatches = numFilterMatches;
    }

    public DebugEventFilterSvcEvalA() {
    }

    public int getNumFilterMatches() {
        return numFilterMatches;
    }

    public void setNumFilterMatches(int numFilterMatches) {
        this.numFilterMatches = numFilterMatches;
    }
}
