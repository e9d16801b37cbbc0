/*
 * Carries one boolean, generate, for an output-rate condition record; it defaults to false and is
 * set only through the constructor or setGenerate.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

/**
 * output rate
 */
public class DebugEventOutputRateConditionOutputA implements DebugEventA {
    private boolean generate;

    public DebugEventOutputRateConditionOutputA(boolean generate) {
        this.generate = generate;
    }

    public DebugEventOutputRateConditionOutputA() {
    }

    public boolean isGenerate() {
        return generate;
    }

    public void setGenerate(boolean generate) {
        this.generate = generate;
    }
}
