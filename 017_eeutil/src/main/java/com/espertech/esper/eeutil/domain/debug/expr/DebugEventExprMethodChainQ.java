/*
 * Records a target object and an integer count of chain elements, and implements DebugEventQ. Both
 * values come from the two-argument constructor or from the setters after the empty constructor.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventExprMethodChainQ implements DebugEventQ {

    private Object target;
    /**
     * Stored as given: the code does not check it against any list, and it can be zero or
     * negative.
     */
    private int numChainElements;

    public DebugEventExprMethodChainQ() {
    }

    public DebugEventExprMethodChainQ(Object target, int numChainElements) {
        this.target = target;
        this.numChainElements = numChainElements;
    }

    public Object getTarget() {
        return target;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public int getNumChainElements() {
        return numChainElements;
    }

    public void setNumChainElements(int numChainElements) {
        this.numChainElements = numChainElements;
    }
}
