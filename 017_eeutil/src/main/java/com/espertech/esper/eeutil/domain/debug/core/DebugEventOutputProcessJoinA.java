/*
 * Carries one boolean, buffered, for a join output-processing record; it is false after the
 * no-argument constructor and otherwise whatever the constructor or setBuffered last stored.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

/**
 * join
 */
public class DebugEventOutputProcessJoinA implements DebugEventA {
    private boolean buffered;

    public DebugEventOutputProcessJoinA(boolean buffered) {
        this.buffered = buffered;
    }

    public DebugEventOutputProcessJoinA() {
    }

    public boolean isBuffered() {
        return buffered;
    }

    public void setBuffered(boolean buffered) {
        this.buffered = buffered;
    }
}
