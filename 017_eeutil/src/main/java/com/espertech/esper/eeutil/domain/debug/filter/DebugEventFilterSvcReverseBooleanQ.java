/*
 * Carries an int count of expressions in a DebugEventQ bean. The no-arg constructor leaves it at 0
 * until setNumExpressions is called.
 */
package com.espertech.esper.eeutil.domain.debug.filter;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventFilterSvcReverseBooleanQ implements DebugEventQ {
    private int numExpressions;

    public DebugEventFilterSvcReverseBooleanQ(int numExpressions) {
        this.numExpressions = numExpressions;
    }

    public DebugEventFilterSvcReverseBooleanQ() {
    }

    public int getNumExpressions() {
        return numExpressions;
    }

    public void setNumExpressions(int numExpressions) {
        this.numExpressions = numExpressions;
    }
}
