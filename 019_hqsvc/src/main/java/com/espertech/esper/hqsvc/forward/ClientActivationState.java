package com.espertech.esper.hqsvc.forward;

/**
 * Entries start in NEW and move on only through setClientActivationState.
 */
public enum ClientActivationState {
    /**
     * Initial state of a new activation.
     */
    NEW,
    /**
     * Active state.
     */
    ACTIVE,
    /**
     * Completion state.
     */
    COMPLETE;
}
