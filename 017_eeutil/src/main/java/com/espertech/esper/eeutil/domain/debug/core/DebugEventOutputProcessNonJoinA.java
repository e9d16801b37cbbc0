/*
 * Carries one boolean, buffered, for a non-join output-processing record; it is false after the
 * no-argument constructor and otherwise whatever the constructor or setBuffered last stored.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

/**
 * non-join
 */
public class DebugEventOutputProcessNonJoinA implements DebugEventA {
    private boolean buffered;

    public DebugEventOutputProcessNonJoinA(boolean buffered) {
        this.buffered = buffered;
    }

    public DebugEventOutputProcessNonJoinA() {
    }

    public boolean isBuffered() {
        return buffered;
    }

    public void setBuffered(boolean buffered) {
        this.buffered = buffered;
    }
}
