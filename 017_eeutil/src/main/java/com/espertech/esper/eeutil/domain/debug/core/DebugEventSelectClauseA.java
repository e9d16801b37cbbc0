/*
 * Holds the outcome of one select-clause record: a single output event detail, plus the parameters
 * for a subscriber as an Object array.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

/**
 * select-clause
 */
public class DebugEventSelectClauseA implements DebugEventA {
    private DebugEventDetail output;
    /**
     * Stored as the caller's array reference, not copied. Nothing here checks its length or
     * element types, and it is null after the no-argument constructor, as is output.
     */
    private Object[] subscriberParameters;

    public DebugEventSelectClauseA(DebugEventDetail output, Object[] subscriberParameters) {
        this.output = output;
        this.subscriberParameters = subscriberParameters;
    }

    public DebugEventSelectClauseA() {
    }

    public DebugEventDetail getOutput() {
        return output;
    }

    public void setOutput(DebugEventDetail output) {
        this.output = output;
    }

    public Object[] getSubscriberParameters() {
        return subscriberParameters;
    }

    public void setSubscriberParameters(Object[] subscriberParameters) {
        this.subscriberParameters = subscriberParameters;
    }
}
