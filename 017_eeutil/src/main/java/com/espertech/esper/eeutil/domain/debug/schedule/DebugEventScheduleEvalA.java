/*
 * Mutable DebugEventA holder that pairs a flag with a count.
 */
package com.espertech.esper.eeutil.domain.debug.schedule;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventScheduleEvalA implements DebugEventA {
    /**
     * Reads false until set, when the no-argument constructor is used.
     */
    private boolean hasWork;
    private int numHandles;

    public DebugEventScheduleEvalA() {
    }

    public DebugEventScheduleEvalA(boolean hasWork, int numHandles) {
        this.hasWork = hasWork;
        this.numHandles = numHandles;
    }

    public int getNumHandles() {
        return numHandles;
    }

    public void setNumHandles(int numHandles) {
        this.numHandles = numHandles;
    }

    /**
     * The is prefix on a field already named hasWork gives the JavaBeans property name hasWork.
     */
    public boolean isHasWork() {
        return hasWork;
    }

    public void setHasWork(boolean hasWork) {
        this.hasWork = hasWork;
    }
}
